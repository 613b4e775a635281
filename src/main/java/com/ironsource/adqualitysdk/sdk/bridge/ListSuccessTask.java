/*
 * Passes the events that a ListTask collected to that task's listener, unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ListSuccessTask extends Task {
    private ListTask task;
    private List list;

    ListSuccessTask(ListTask t, List l) {
        task = t;
        list = l;
    }

    @Override
    public final void run() {
        task.callback.onResult(list);
    }
}
