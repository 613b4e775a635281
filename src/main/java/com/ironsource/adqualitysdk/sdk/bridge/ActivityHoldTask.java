package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityHoldTask extends Task {

    private Activity activity;

    ActivityHoldTask(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() throws Exception {
        DeviceMetrics.recordActivityMetrics(activity);
    }
}
