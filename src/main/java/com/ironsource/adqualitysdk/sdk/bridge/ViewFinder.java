/*
 * Walks Android view trees depth first for views of a given class, with optional filters on view
 * id, excluded class names and class-name prefix, and appends hits to a list the caller supplies.
 * collectViews does the walking and matches applies the filters; the find methods differ in where
 * the walk starts and in which filters and stop rules they pass. The activity variants can search
 * under a view found by id, then from the top of the hierarchy above the content view.
 * getActivity, getRootView and isVisible relate a single view to its activity, its root and its
 * on-screen area.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewFinder {

    /**
     * Reused by every isVisible call, so isVisible must not run on several threads at once.
     */
    private static Rect hitRect = new Rect();

    /**
     * Stops at the first match in pre-order and returns it, or null when there is none; no id,
     * exclusion or prefix filter is applied.
     */
    public static <E extends View> E findFirstView(View view, Class<E> cls, boolean intoMatches) {
        ArrayList arrayList = new ArrayList();
        findViews(view, cls, true, intoMatches, null, null, arrayList);
        if (!arrayList.isEmpty()) {
            return (E) arrayList.get(0);
        }
        return null;
    }

    public static <E extends View> void findViews(View view, Class<E> cls, boolean firstOnly, boolean intoMatches, List<Integer> ids, List<String> excluded, List<E> out) {
        collectViews(view, cls, null, firstOnly, intoMatches, ids, excluded, out);
    }

    /**
     * Climbs while the parent is a ViewGroup and stops below the first parent that is not one,
     * such as the window root, so siblings of the start view are searched too.
     */
    private static <E extends View> void findViewsFromRoot(View view, Class<E> cls, String prefix, boolean firstOnly, boolean intoMatches, List<Integer> ids, List<String> excluded, List<E> out) {
        View view2 = view;
        while (view2.getParent() != null && (view2.getParent() instanceof ViewGroup)) {
            view2 = (View) view2.getParent();
        }
        collectViews(view2, cls, prefix, firstOnly, intoMatches, ids, excluded, out);
    }

    /**
     * With firstOnly true and intoMatches false, returns the first match found, either from the
     * view with viewId or from the whole hierarchy, or null.
     */
    public static <E extends View> E findFirstViewInActivity(Activity activity, Class<E> cls, int viewId, List<String> excluded, String prefix) {
        ArrayList arrayList = new ArrayList();
        collectViewsInActivity(activity, cls, viewId, prefix, true, false, null, excluded, arrayList);
        if (arrayList.size() > 0) {
            return (E) arrayList.get(0);
        }
        return null;
    }

    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * View.NO_ID skips the id lookup, so only the hierarchy above the content view is searched.
     */
    public static <E extends View> void findViewsInActivity(Activity activity, Class<E> cls, boolean intoMatches, List<Integer> ids, List<String> excluded, List<E> out) {
        collectViewsInActivity(activity, cls, View.NO_ID, null, false, intoMatches, ids, excluded, out);
    }

    /**
     * Only children are tested, so view itself is never added, and a view that is not a ViewGroup
     * yields nothing; with intoMatches false, a matched view's subtree is skipped.
     */
    public static <E extends View> void collectViews(View view, Class<E> cls, String prefix, boolean firstOnly, boolean intoMatches, List<Integer> ids, List<String> excluded, List<E> out) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (matches(child, cls, prefix, ids, excluded)) {
                    out.add((E) child);
                    // Returning here ends only this level; ancestors then stop through the size
                    // check in their else branch.
                    if (firstOnly) {
                        return;
                    }
                    if (intoMatches) {
                        collectViews(child, cls, prefix, firstOnly, intoMatches, ids, excluded, out);
                    }
                } else {
                    collectViews(child, cls, prefix, firstOnly, intoMatches, ids, excluded, out);
                    // With firstOnly, out should be empty on entry, because any earlier entry
                    // makes this return after the first non-matching child's subtree.
                    if (out != null && out.size() > 0 && firstOnly) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Every filter must pass: a null or empty ids list accepts any id, and prefix is tested
     * against the view's runtime class name, not against cls.
     */
    public static <E extends View> boolean matches(View view, Class<E> cls, String prefix, List<Integer> ids, List<String> excluded) {
        return cls.isInstance(view) && (isNullOrEmpty(ids) || ids.contains(Integer.valueOf(view.getId()))) && (!isExcluded(excluded, view)) && (prefix == null || view.getClass().getName().startsWith(prefix));
    }

    public static <E extends View> void collectViewsInActivity(Activity activity, Class<E> cls, int viewId, String prefix, boolean firstOnly, boolean intoMatches, List<Integer> ids, List<String> excluded, List<E> out) {
        // The view found by id is added on a class check alone, without the id, exclusion or
        // prefix filters, and then its subtree is walked; a missing view adds nothing in this
        // step.
        if (viewId != View.NO_ID) {
            View view = activity.findViewById(viewId);
            if (cls.isInstance(view)) {
                out.add((E) view);
                if (firstOnly) {
                    return;
                }
            }
            collectViews(view, cls, prefix, firstOnly, intoMatches, ids, excluded, out);
            if (out.size() > 0 && firstOnly) {
                return;
            }
        }
        // This pass walks the whole hierarchy, so views already collected under viewId are visited
        // again and can be added a second time.
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            findViewsFromRoot(contentView, cls, prefix, firstOnly, intoMatches, ids, excluded, out);
        }
    }

    private static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Climbs to the content view or the top, then unwraps ContextWrapper layers until an Activity
     * appears; as a fallback it looks for a content view inside the given view. A null view, or no
     * Activity found, yields null.
     */
    public static Activity getActivity(View view) {
        View findViewById;
        if (view != null) {
            View view2 = view;
            while (view2.getId() != android.R.id.content && (view2.getParent() instanceof View)) {
                view2 = (View) view2.getParent();
            }
            Context context = view2.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (view != null && (findViewById = view.findViewById(android.R.id.content)) != null && (findViewById.getContext() instanceof Activity)) {
                return (Activity) findViewById.getContext();
            }
        }
        return null;
    }

    /**
     * Returns the topmost ancestor that is a View, or view itself; view must not be null.
     */
    public static View getRootView(View view) {
        View view2 = view;
        while (view2.getParent() instanceof View) {
            view2 = (View) view2.getParent();
        }
        return view2;
    }

    /**
     * getGlobalVisibleRect overwrites the hit rect filled just before it and returns whether any
     * part of the view is visible on screen.
     */
    public static boolean isVisible(View view) {
        view.getHitRect(hitRect);
        return view.getGlobalVisibleRect(hitRect);
    }

    private static boolean isExcluded(List<String> excluded, View view) {
        return excluded != null && excluded.contains(view.getClass().getName());
    }
}
