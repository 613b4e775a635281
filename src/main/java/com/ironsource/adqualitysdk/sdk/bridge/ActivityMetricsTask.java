/*
 * Records device metrics for one activity as a deferred task: the constructor captures the
 * activity and execute hands it to DeviceMetrics.recordActivityMetrics.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityMetricsTask extends Task {

    private Activity activity;

    ActivityMetricsTask(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() throws Exception {
        DeviceMetrics.recordActivityMetrics(activity);
    }
}
