/*
 * Runs later to send the stored page name, with the activity in a one-element list, to
 * Environment.dispatchEvent with both flags false, using the owning tracker's environment at run
 * time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class ActivityLoadTask extends Task {
  private ActivityLifecycleTracker owner;
  private String pageName;
  private Activity activity;

  ActivityLoadTask(ActivityLifecycleTracker owner, String pageName, Activity activity) {
    super();
    this.owner = owner;
    this.pageName = pageName;
    this.activity = activity;
  }

  @Override
  public final void run() {
    Environment.dispatchEvent(owner.environment, pageName, false, false, Collections.singletonList(activity));
  }
}
