/*
 * Fans each result out three times: an immediate dispatchEvent with the third argument true, then
 * two scheduled LoadTasks, one with refresh false scheduled with false, and one with refresh true
 * scheduled with true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ResultListener implements CallContext {
  final Environment environment;

  ResultListener(Environment environment) {
    this.environment = environment;
  }

  @Override
  public final void onResult(String eventName, List<Object> arguments) {
    Environment.dispatchEvent(environment, eventName, true, false, arguments);
    Environment.scheduleTask(environment, new LoadTask(this, eventName, false, arguments), false);
    Environment.scheduleTask(environment, new LoadTask(this, eventName, true, arguments), true);
  }
}
