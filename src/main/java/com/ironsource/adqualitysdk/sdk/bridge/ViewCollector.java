/*
 * Collects a ViewQuery's matching views when run. It clears the query's shared found list, fills
 * it with matches under the given activity and view, and adds the root view itself if it matches.
 * It then hands a copy of the list to the query through setViews. That happens directly, or
 * through a dispatched ViewCollectorTask when the query's settings ask for async delivery.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

final class ViewCollector extends Task {
    private View view;
    final ViewQuery outer;
    private Activity activity;

    ViewCollector(ViewQuery query, Activity activity, View view) {
        this.outer = query;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        ViewQuery.getFound(this.outer).clear();
        ViewQuery.collectViews(this.activity, this.view, ViewQuery.getViewClass(this.outer), ViewQuery.Settings.getPrefix(ViewQuery.getSettings(this.outer)), ViewQuery.Settings.getIds(ViewQuery.getSettings(this.outer)), ViewQuery.Settings.getExcluded(ViewQuery.getSettings(this.outer)), ViewQuery.getFound(this.outer));
        // The root is checked with null where collectViews received the prefix, using the same
        // class, ids and exclusions.
        if (ViewFinder.matches(this.view, ViewQuery.getViewClass(this.outer), null, ViewQuery.Settings.getIds(ViewQuery.getSettings(this.outer)), ViewQuery.Settings.getExcluded(ViewQuery.getSettings(this.outer)))) {
            ViewQuery.getFound(this.outer).add(this.view);
        }
        // The copy lets a later run clear the found list without changing the list already
        // delivered.
        ArrayList arrayList = new ArrayList(ViewQuery.getFound(this.outer));
        if (ViewQuery.Settings.isAsync(ViewQuery.getSettings(this.outer))) {
            Dispatcher.dispatch(new ViewCollectorTask(this, arrayList));
            return;
        }
        ViewQuery.setViews(this.outer, arrayList);
    }
}
