package com.ironsource.adqualitysdk.sdk.bridge;

/** For a session whose version isn't checked, reports that its network needs a newer SDK, unless a failure was already reported. */
final class NewerSdkCheckStep extends Task {
    final AdInitializer initializer;
    final SessionManager session;

    NewerSdkCheckStep(AdInitializer initializer, SessionManager session) {
        this.initializer = initializer;
        this.session = session;
    }

    @Override
    public final void execute() {
        // Does no work itself; the check runs later as its own dispatched task.
        Dispatcher.post(new NewerSdkCheckAction(this));
    }
}
