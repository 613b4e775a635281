/*
 * Delivers a view list captured at construction to the ViewQuery that owns the given
 * ViewCollector, calling setViews when run; ViewCollector dispatches it for async delivery.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ViewCollectorTask extends Task {
    private ViewCollector outer;
    private List list;

    ViewCollectorTask(ViewCollector viewCollector, List list) {
        this.outer = viewCollector;
        this.list = list;
    }

    @Override
    public final void run() {
        ViewQuery.setViews(this.outer.outer, this.list);
    }
}
