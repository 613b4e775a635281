package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/** Records the activity the app paused on, as ActivityLifecycleReporter describes it, in the session's event log. */
final class AppPausedTask extends Task {
    private final ActivityLifecycleReporter reporter;
    private final Activity activity;

    AppPausedTask(ActivityLifecycleReporter reporter, Activity activity) {
        this.reporter = reporter;
        this.activity = activity;
    }

    @Override
    public void execute() {
        // The event log is looked up through the reporter's manager when the task runs, not when
        // it is created.
        AdSessionManager.getEventLog(reporter.manager).record(ActivityLifecycleReporter.describeActivity(activity));
    }
}
