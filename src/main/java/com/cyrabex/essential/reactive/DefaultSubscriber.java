/*
 * Subscriber base whose onCompleted and onError both end in onFinally, so subclasses override that
 * one hook for cleanup; errors are also logged through NearLogger.
 */
package com.cyrabex.essential.reactive;

import android.content.Context;

import com.cyrabex.base.lib.utils.NearLogger;

import rx.Subscriber;

public class DefaultSubscriber<T> extends Subscriber<T> {

    public DefaultSubscriber(Context context) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onCompleted() {
        onFinally();
    }

    @Override
    public void onError(Throwable e) {
        NearLogger.d("subscriber error: %s", e);
        onFinally();
    }

    protected void onFinally() {
    }
}
