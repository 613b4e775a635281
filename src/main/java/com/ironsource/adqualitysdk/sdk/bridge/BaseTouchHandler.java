package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/** An ActionHandler for the touches of a view in an activity: subclasses turn each ad event into one of these calls. */
abstract class BaseTouchHandler implements ActionHandler {
    abstract void onClickView(JSONObject event, View view, Activity activity);

    abstract void onTouchView(JSONObject event, View view, Activity activity);

    abstract void onLongClickView(JSONObject event, View view, Activity activity);

    abstract void onScrollView(JSONObject event, View view, Activity activity);

    abstract void onFocusView(JSONObject event, View view, Activity activity);

    abstract void onClickItem(JSONObject event, View view, Object item, Activity activity);

    abstract void onTouchItem(JSONObject event, View view, Object item, Activity activity);

    abstract void onFocusItem(JSONObject event, View view, Object item, Activity activity);
}
