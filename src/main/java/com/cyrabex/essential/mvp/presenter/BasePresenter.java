/*
 * Holds the Interaction and a CompositeSubscription; create must run before addSubscription or
 * destroy, which would otherwise hit a null field.
 */
package com.cyrabex.essential.mvp.presenter;

import com.cyrabex.essential.mvp.Interaction;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter {

    protected Interaction interaction;
    private CompositeSubscription subscriptions;

    public void create() {
        subscriptions = new CompositeSubscription();
    }

    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void destroy() {
        // After unsubscribe the composite also cancels any subscription added later, until create
        // makes a new one.
        subscriptions.unsubscribe();
    }
}
