package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/** An ActionHandler for the touches of a view in an activity: subclasses turn each ad event into one of these calls. */
abstract class BaseTouchHandler implements ActionHandler {
    /**
     * Here the activity always comes last, and in the item variants the item comes before it;
     * BaseWebHandler orders its arguments differently.
     */
    abstract void onView(JSONObject event, View view, Activity activity);

    abstract void onClick(JSONObject event, View view, Activity activity);

    abstract void onLoad(JSONObject event, View view, Activity activity);

    abstract void onError(JSONObject event, View view, Activity activity);

    abstract void onInit(JSONObject event, View view, Activity activity);

    abstract void onViewWithArg(JSONObject event, View view, Object item, Activity activity);

    abstract void onRequest(JSONObject event, View view, Object item, Activity activity);

    abstract void onImpression(JSONObject event, View view, Object item, Activity activity);
}
