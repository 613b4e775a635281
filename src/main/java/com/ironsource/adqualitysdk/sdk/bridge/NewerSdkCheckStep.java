package com.ironsource.adqualitysdk.sdk.bridge;

/** Checks, for a session whose version isn't checked, whether its network needs a newer SDK than this one. */
final class NewerSdkCheckStep extends Task {
    final AdInitializer initializer;
    final SessionManager session;

    NewerSdkCheckStep(AdInitializer initializer, SessionManager session) {
        this.initializer = initializer;
        this.session = session;
    }

    @Override
    public final void execute() {
        Dispatcher.post(new NewerSdkCheckAction(this));
    }
}
