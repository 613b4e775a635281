package com.ironsource.adqualitysdk.sdk.bridge;

final class DispatchTask extends Task {
  private LoadTaskBase task;

  DispatchTask(LoadTaskBase task) {
    super();
    this.task = task;
  }

  @Override
  public final void run() {
    Dispatcher.postLoad(task);
  }
}
