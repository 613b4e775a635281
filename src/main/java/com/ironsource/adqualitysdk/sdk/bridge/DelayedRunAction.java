/*
 * Runs the Runnable held by its DelayedRunStep, on whichever thread Dispatcher.post hands it to.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DelayedRunAction extends Task {
    private DelayedRunStep step;

    DelayedRunAction(DelayedRunStep step) {
        this.step = step;
    }

    @Override
    public final void execute() {
        this.step.runnable.run();
    }
}
