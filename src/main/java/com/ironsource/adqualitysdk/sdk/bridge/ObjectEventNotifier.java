/*
 * Carries one event built by ObjectEventTask and, when the dispatcher runs it, hands that event to
 * the listener reached through that task's package-visible field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ObjectEventNotifier extends Task {

    private ObjectEventTask outer;
    private JSONObject event;

    ObjectEventNotifier(final ObjectEventTask outer, final JSONObject event) {
        this.outer = outer;
        this.event = event;
    }

    @Override
    public final void run() {
        outer.listener.onEventGenerated(event);
    }

}
