/*
 * Adapts a plain Runnable to a Task so it can be submitted or posted through Dispatcher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RunnableWrapper extends Task {
    private Runnable runnable;

    RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        this.runnable.run();
    }
}
