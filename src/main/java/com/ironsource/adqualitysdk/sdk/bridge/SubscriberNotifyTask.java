package com.ironsource.adqualitysdk.sdk.bridge;

final class SubscriberNotifyTask extends Task {
    private ConsentManager.ReadyListener subscriber;

    /**
     * @param subscriber the callback instance
     */
    SubscriberNotifyTask(ConsentManager.ReadyListener subscriber) {

        this.subscriber = subscriber;
    }

    @Override
    public final void run() {

        subscriber.onReady();

    }

}
