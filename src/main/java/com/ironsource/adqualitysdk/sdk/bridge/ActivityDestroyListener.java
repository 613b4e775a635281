/*
 * On each destroyed activity, posts a DestroyTask wrapping this listener, and through it its
 * RevenueReporter, to the Dispatcher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityDestroyListener extends ActivityCallbacks {
    final RevenueReporter reporter;

    ActivityDestroyListener(RevenueReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Dispatcher.post(new DestroyTask(this));
    }
}
