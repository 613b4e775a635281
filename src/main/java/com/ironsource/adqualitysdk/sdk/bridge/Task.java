package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

/**
 * A unit of work for a Handler or the Dispatcher. A subclass overrides execute(), whose failure
 * goes to onError(), or run() itself.
 */
public abstract class Task implements Runnable {
    /**
     * This catches Throwable, Errors included, so a failing task does not propagate out of run to
     * the thread running it.
     */
    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable t) {
            onError(t);
        }
    }

    /**
     * This is empty by default. A subclass that overrides run() instead gets no catch at all.
     */
    public void execute() throws Exception {
    }

    /**
     * Override this to handle a failure. By default it only logs under the tag "Task".
     */
    public void onError(Throwable t) {
        Log.e("Task", getClass().getName() + " failed", t);
    }
}
