/*
 * Holds a count read by a CountTask and, when run, passes it to that task's listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CountTaskRun extends Task {
    private int count;
    private CountTask task;

    CountTaskRun(CountTask ctx, int val) {
        task = ctx;
        count = val;
    }

    @Override
    public final void run() {
        task.callback.onCount(count);
    }
}
