package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewEventHandler implements ActionHandler {
    public void handleFirstEvent(JSONObject event, WebView webView, Activity activity) {
    }

    public void handleSecondEvent(JSONObject event, WebView webView, Activity activity) {
    }

    public void handleSecondEventWithData(JSONObject event, WebView webView, Object data, Activity activity) {
    }

    public void handleThirdEvent(JSONObject event, WebView webView, Activity activity) {
    }

    public void handleThirdEventWithData(JSONObject event, WebView webView, Object data, Activity activity) {
    }

    public void handleFourthEvent(JSONObject event, WebView webView, Activity activity) {
    }

    public void handleFifthEvent(JSONObject event, WebView webView, Activity activity) {
    }

    public void handleFifthEventWithData(JSONObject event, WebView webView, Object data, Activity activity) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActionHandler
    public void trackViewWithArg(JSONObject actionData, Object contextObj, Object activityObj, Object viewObj) {
        handleFifthEventWithData(actionData, (WebView) contextObj, activityObj, (Activity) viewObj);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActionHandler
    public void trackImpression(JSONObject actionData, Object contextObj, Object permissionsObj, Object messageListenerObj) {
        handleSecondEventWithData(actionData, (WebView) contextObj, permissionsObj, (Activity) messageListenerObj);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActionHandler
    public void trackRequest(JSONObject actionData, Object contextObj, Object permissionsObj, Object handlerObj) {
        handleThirdEventWithData(actionData, (WebView) contextObj, permissionsObj, (Activity) handlerObj);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActionHandler
    public void trackClick(JSONObject actionData, Object contextObj, Object permissionsObj) {
        handleSecondEvent(actionData, (WebView) contextObj, (Activity) permissionsObj);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActionHandler
    public void trackError(JSONObject actionData, Object contextObj, Object handlerObj) {
        handleThirdEvent(actionData, (WebView) contextObj, (Activity) handlerObj);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActionHandler
    public void trackView(JSONObject actionData, Object contextObj, Object handlerObj) {
        handleFifthEvent(actionData, (WebView) contextObj, (Activity) handlerObj);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActionHandler
    public void trackLoad(JSONObject actionData, Object contextObj, Object handlerObj) {
        handleFourthEvent(actionData, (WebView) contextObj, (Activity) handlerObj);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ActionHandler
    public void trackInit(JSONObject actionData, Object contextObj, Object handlerObj) {
        handleFirstEvent(actionData, (WebView) contextObj, (Activity) handlerObj);
    }
}
