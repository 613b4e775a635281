package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the views of one class under a view of an activity, narrowed by its settings (a class-name
 * prefix, ids, excluded classes), and keeps the views last found. ViewCollector does the search and
 * reaches these members through the accessors below.
 */
final class ViewQuery {
    /**
     * The list is final and getFound hands out this same instance, so callers fill and clear it in
     * place.
     */
    private final List<View> found = new ArrayList<>();
    private final Class viewClass;
    private final Settings settings;
    /**
     * setViews replaces the list whole, and volatile lets readers on other threads see the latest
     * list without locking.
     */
    private volatile List<View> views = new ArrayList<>();

    ViewQuery(Class viewClass, Settings settings) {
        this.viewClass = viewClass;
        this.settings = settings;
    }

    static List<View> getFound(ViewQuery query) {
        return query.found;
    }

    static Class getViewClass(ViewQuery query) {
        return query.viewClass;
    }

    static Settings getSettings(ViewQuery query) {
        return query.settings;
    }

    /** Collects the matching views below the view, or below the activity's content when there is no view. */
    static void collectViews(Activity activity, View view, Class viewClass, String prefix,
            List<Integer> ids, List<String> excluded, List<View> out) {
        // A null view falls back to the activity's content view. The two fixed flags are passed to
        // ViewFinder as they stand.
        ViewFinder.collectViews(view != null ? view : ViewFinder.getContentView(activity), viewClass, prefix, false, true,
                ids, excluded, out);
    }

    static void setViews(ViewQuery query, List<View> views) {
        query.views = views;
    }

    /**
     * Fixed at construction. The lists are kept as passed, not copied, so later changes by the
     * caller show through.
     */
    static final class Settings {
        private final String prefix;
        private final List<Integer> ids;
        private final List<String> excluded;
        private final boolean async;

        Settings(String prefix, List<Integer> ids, List<String> excluded, boolean async) {
            this.prefix = prefix;
            this.ids = ids;
            this.excluded = excluded;
            this.async = async;
        }

        static String getPrefix(Settings settings) {
            return settings.prefix;
        }

        static List<Integer> getIds(Settings settings) {
            return settings.ids;
        }

        static List<String> getExcluded(Settings settings) {
            return settings.excluded;
        }

        static boolean isAsync(Settings settings) {
            return settings.async;
        }
    }
}
