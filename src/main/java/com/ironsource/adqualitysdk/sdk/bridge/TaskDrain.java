/*
 * Runs the request manager's pending tasks when an action fires. It copies and clears the list
 * while holding this object's lock, then runs the copy outside the lock, so tasks added meanwhile
 * wait for the next drain.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

final class TaskDrain implements ActionListener {
    private RequestManager manager;

    TaskDrain(RequestManager requestManager) {
        this.manager = requestManager;
    }

    @Override
    public final void onAction() {
        List<Runnable> list;
        synchronized (this) {
            list = new ArrayList<>(RequestManager.getPendingTasks(this.manager));
            RequestManager.getPendingTasks(this.manager).clear();
        }
        for (Runnable runnable : list) {
            runnable.run();
        }
    }
}
