/*
 * Scheduled task that, when run, sends the stored event name and arguments to
 * Environment.dispatchEvent through the listener's environment, passing false third and the stored
 * refresh value fourth.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class LoadTask extends Task {
  private ResultListener parent;
  private String pageName;
  private boolean refresh;
  private List params;

  LoadTask(ResultListener resultListener, String eventName, boolean refresh, List arguments) {
    super();
    parent = resultListener;
    pageName = eventName;
    this.refresh = refresh;
    params = arguments;
  }

  @Override
  public final void run() {
    Environment.dispatchEvent(parent.environment, pageName, false, refresh, params);
  }
}
