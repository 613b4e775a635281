package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

final class ViewCollector extends Task {
    private View view;
    final ViewTracker2 outer;
    private Activity activity;

    ViewCollector(ViewTracker2 viewTracker2, Activity activity, View view) {
        this.outer = viewTracker2;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        ViewTracker2.access$30500(this.outer).clear();
        ViewTracker2.access$30300(this.activity, this.view, ViewTracker2.access$30600(this.outer), ViewTracker2.Settings.access$6200(ViewTracker2.access$30400(this.outer)), ViewTracker2.Settings.access$31500(ViewTracker2.access$30400(this.outer)), ViewTracker2.Settings.access$4500(ViewTracker2.access$30400(this.outer)), ViewTracker2.access$30500(this.outer));
        if (ViewFinder.matches(this.view, ViewTracker2.access$30600(this.outer), null, ViewTracker2.Settings.access$31500(ViewTracker2.access$30400(this.outer)), ViewTracker2.Settings.access$4500(ViewTracker2.access$30400(this.outer)))) {
            ViewTracker2.access$30500(this.outer).add(this.view);
        }
        ArrayList arrayList = new ArrayList(ViewTracker2.access$30500(this.outer));
        if (ViewTracker2.Settings.access$31000(ViewTracker2.access$30400(this.outer))) {
            Dispatcher.dispatch(new ViewCollectorTask(this, arrayList));
            return;
        }
        ViewTracker2.access$6200(this.outer, arrayList);
    }
}
