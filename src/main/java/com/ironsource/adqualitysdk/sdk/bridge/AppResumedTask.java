package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/** Records the activity the app resumed on, as ActivityLifecycleReporter describes it, in the session's event log. */
final class AppResumedTask extends Task {
    private final ActivityLifecycleReporter reporter;
    private final Activity activity;

    AppResumedTask(ActivityLifecycleReporter reporter, Activity activity) {
        this.reporter = reporter;
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Writes the same kind of entry as AppPausedTask, so the entry alone does not tell a
        // resume from a pause.
        AdSessionManager.getEventLog(reporter.manager).record(ActivityLifecycleReporter.describeActivity(activity));
    }
}
