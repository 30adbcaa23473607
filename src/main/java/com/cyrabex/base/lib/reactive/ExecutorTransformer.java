/*
 * Gives an Rx transformer that runs upstream work on the io scheduler and delivers results on the
 * Android main thread by posting to a main-looper Handler.
 */
package com.cyrabex.base.lib.reactive;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ExecutorTransformer {

    @Inject
    public ExecutorTransformer() {
    }

    public <T> Observable.Transformer<T, T> transformer() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post));
    }
}
