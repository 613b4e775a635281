package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the JSON of an ad's revenue. */
public final class JsonBuilder {
    /**
     * toJson returns this object itself, not a copy, so later setter calls still change what a
     * caller holds.
     */
    private final JSONObject json = new JSONObject();

    public void setCustomMediation(boolean customMediation) {
        put("custom_mediation", customMediation);
    }

    public void setRevenue(Double revenue) {
        // Under org.json rules, a null value removes the key instead of storing it.
        put("revenue", revenue);
    }

    public void setMediationNetwork(String mediationNetwork) {
        put("mediation_network", mediationNetwork);
    }

    public void setPlacement(String placement) {
        put("placement", placement);
    }

    public JSONObject toJson() {
        return json;
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // only a NaN or infinite revenue is refused; it is left out
        }
    }
}
