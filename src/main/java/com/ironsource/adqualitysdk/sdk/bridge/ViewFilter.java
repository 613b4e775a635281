package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Collections;

final class ViewFilter implements ViewPredicate {
  private Environment environment;
  private BridgeFunction function;

  ViewFilter(Environment environment, BridgeFunction function) {
    this.environment = environment;
    this.function = function;
  }

  @Override
  public final boolean test(View view) {
    return (function.invoke(Environment.getContext(environment), environment, Collections.singletonList(view)).isTrue());
  }
}
