/*
 * Calls onReady on a single AsyncStore.ReadyListener when run; ResponseHandler dispatches one per
 * ready listener on a 403 reply.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SubscriberNotifyTask extends Task {
    private AsyncStore.ReadyListener subscriber;

    /**
     * @param subscriber the callback instance
     */
    SubscriberNotifyTask(AsyncStore.ReadyListener subscriber) {

        this.subscriber = subscriber;
    }

    @Override
    public final void run() {

        subscriber.onReady();

    }

}
