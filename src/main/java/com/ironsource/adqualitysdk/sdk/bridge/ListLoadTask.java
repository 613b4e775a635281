/*
 * Posted by ActivityLifecycleTracker.dispatchList; when run, it hands the stored tracker, name and
 * list to trackLater for the deferred pass with the flag false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ListLoadTask extends Task {
  private ActivityLifecycleTracker owner;
  private String name;
  private List items;

  ListLoadTask(ActivityLifecycleTracker owner, String name, List items) {
    super();
    this.owner = owner;
    this.name = name;
    this.items = items;
  }

  @Override
  public final void run() {
    ActivityLifecycleTracker.trackLater(owner, name, items);
  }
}
