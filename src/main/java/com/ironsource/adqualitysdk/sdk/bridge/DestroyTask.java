package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * When an activity goes, the revenue reported while it was shown belongs to a closed ad: the
 * reporter's flag is cleared for the next one.
 */
final class DestroyTask extends Task {
    private final ActivityDestroyListener listener;

    DestroyTask(ActivityDestroyListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // Only the flag is cleared; the reporter stays attached to the listener.
        listener.reporter.reported = false;
    }
}
