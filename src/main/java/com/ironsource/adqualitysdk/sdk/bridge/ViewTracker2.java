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
final class ViewTracker2 {
    private final List<View> found = new ArrayList<>();
    private final Class viewClass;
    private final Settings settings;
    private volatile List<View> views = new ArrayList<>();

    ViewTracker2(Class viewClass, Settings settings) {
        this.viewClass = viewClass;
        this.settings = settings;
    }

    static List<View> access$30500(ViewTracker2 tracker) {
        return tracker.found;
    }

    static Class access$30600(ViewTracker2 tracker) {
        return tracker.viewClass;
    }

    static Settings access$30400(ViewTracker2 tracker) {
        return tracker.settings;
    }

    /** Collects the matching views below the view, or below the activity's content when there is no view. */
    static void access$30300(Activity activity, View view, Class viewClass, String prefix,
            List<Integer> ids, List<String> excluded, List<View> out) {
        ViewFinder.collectViews(view != null ? view : ViewFinder.getContentView(activity), viewClass, prefix, false, true,
                ids, excluded, out);
    }

    static void access$6200(ViewTracker2 tracker, List<View> views) {
        tracker.views = views;
    }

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

        static String access$6200(Settings settings) {
            return settings.prefix;
        }

        static List<Integer> access$31500(Settings settings) {
            return settings.ids;
        }

        static List<String> access$4500(Settings settings) {
            return settings.excluded;
        }

        static boolean access$31000(Settings settings) {
            return settings.async;
        }
    }
}
