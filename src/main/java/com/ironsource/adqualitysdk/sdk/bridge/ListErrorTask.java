/*
 * Answers a failed listing by giving the ListTask's listener a new, empty list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class ListErrorTask extends Task {
    private ListTask task;

    ListErrorTask(ListTask ctx) {
        task = ctx;
    }

    @Override
    public final void run() {
        task.callback.onResult(new ArrayList<>());
    }
}
