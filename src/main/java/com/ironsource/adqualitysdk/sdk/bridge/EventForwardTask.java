/*
 * When run, flushes the manager's pending events; EventForwarder creates one for each generated
 * event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventForwardTask extends Task {
    private EventForwarder owner;

    /**
     * @param owner the callback instance
     */
    EventForwardTask(EventForwarder owner) {

        this.owner = owner;
    }

    @Override
    public final void run() {

        AdSessionManager.flushEvents(owner.manager);

    }

}
