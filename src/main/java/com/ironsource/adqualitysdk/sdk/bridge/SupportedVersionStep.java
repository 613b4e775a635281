package com.ironsource.adqualitysdk.sdk.bridge;

/** The network's SDK has a supported version: its start is reported done. */
final class SupportedVersionStep extends Task {
    private final ResultHandlerStep step;

    SupportedVersionStep(ResultHandlerStep step) {
        this.step = step;
    }

    @Override
    public final void execute() {
        // This call does not set the status; it posts a SetStatusTask to the dispatcher, which
        // sets it later.
        Dispatcher.post(new NetworkStartRegistry.SetStatusTask(AdInitializer.getRegistry(step.outer), step.label, NetworkStart.Status.INITIALIZED));
    }
}
