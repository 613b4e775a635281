package com.ironsource.adqualitysdk.sdk.bridge;

/** Checks, for a session whose version isn't checked, whether its network needs a newer SDK than this one. */
final class DuplicateCheckStep extends Task {
    final AdInitializer this$0;
    final SessionManager val$e;

    DuplicateCheckStep(AdInitializer initializer, SessionManager session) {
        this.this$0 = initializer;
        this.val$e = session;
    }

    @Override
    public final void execute() {
        Dispatcher.post(new DuplicateCheckAction(this));
    }
}
