/*
 * When run, re-posts the wrapped task to Dispatcher, so it executes one scheduling hop later.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DispatchTask extends Task {
  private Task task;

  DispatchTask(Task task) {
    super();
    this.task = task;
  }

  @Override
  public final void run() {
    Dispatcher.post(task);
  }
}
