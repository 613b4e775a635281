/*
 * Carries one event built by ArrayEventTask and, when the dispatcher runs it, hands that event to
 * the task's listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ArrayEventNotifier extends Task {

    private ArrayEventTask outer;
    private JSONObject event;

    ArrayEventNotifier(final ArrayEventTask outer, final JSONObject event) {
        this.outer = outer;
        this.event = event;
    }

    @Override
    public final void run() {
        outer.listener.onEventGenerated(event);
    }

}
