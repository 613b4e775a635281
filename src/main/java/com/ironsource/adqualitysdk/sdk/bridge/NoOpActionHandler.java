package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Every tracking call returns at once with no effect; no argument is read, so null is accepted
 * everywhere.
 */
final class NoOpActionHandler implements ActionHandler {
    /**
     * no operation track initialization
     *
     * @param jsonObject the json object
     * @param unit       the unit
     * @param info       the info
     */
    @Override
    public final void trackInit(JSONObject jsonObject, Object unit, Object info) {
    }

    /**
     * no operation track click
     *
     * @param jsonObject the json object
     * @param unit       the unit
     * @param info       the info
     */
    @Override
    public final void trackClick(JSONObject jsonObject, Object unit, Object info) {
    }

    /**
     * no operation track impression
     *
     * @param jsonObject the json object
     * @param unit       the unit
     * @param impression the impression
     * @param info       the info
     */
    @Override
    public final void trackImpression(JSONObject jsonObject, Object unit, Object impression, Object info) {
    }

    /**
     * no operation track error
     *
     * @param jsonObject the json object
     * @param unit       the unit
     * @param info       the info
     */
    @Override
    public final void trackError(JSONObject jsonObject, Object unit, Object info) {
    }

    /**
     * no operation track request
     *
     * @param jsonObject the json object
     * @param unit       the unit
     * @param callback   the callback
     * @param info       the info
     */
    @Override
    public final void trackRequest(JSONObject jsonObject, Object unit, Object callback, Object info) {
    }

    /**
     * no operation track load
     *
     * @param jsonObject the json object
     * @param unit       the unit
     * @param info       the info
     */
    @Override
    public final void trackLoad(JSONObject jsonObject, Object unit, Object info) {
    }

    /**
     * no operation track view
     *
     * @param jsonObject the json object
     * @param unit       the unit
     * @param info       the info
     */
    @Override
    public final void trackView(JSONObject jsonObject, Object unit, Object info) {
    }

    /**
     * no operation track view
     *
     * @param jsonObject the json object
     * @param unit       the unit
     * @param callback   the callback
     * @param info       the info
     */
    @Override
    public final void trackViewWithArg(JSONObject jsonObject, Object unit, Object callback, Object info) {
    }
}
