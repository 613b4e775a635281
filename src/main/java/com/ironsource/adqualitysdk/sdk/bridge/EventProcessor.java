package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the session's events from their data and the device's info, and counts them. */
final class EventProcessor {
    /**
     * The collector does all of the building; this class only holds it and keeps a per-processor
     * event count.
     */
    private final DeviceInfoCollector collector;
    private int count;

    EventProcessor(DeviceInfoCollector collector) {
        this.collector = collector;
    }

    /**
     * The three flags are passed to the collector unchanged and in the same order.
     */
    JSONObject buildEvent(JSONObject data, boolean withIdentity, boolean withExtraInfo, boolean attachNetTraffic) throws JSONException {
        return collector.collectInfo(data, withIdentity, withExtraInfo, attachNetTraffic);
    }

    /** Counts again from 0. */
    static void resetCount(EventProcessor processor) {
        processor.count = 0;
    }

    static int getCount(EventProcessor processor) {
        return processor.count;
    }

    static void incrementCount(EventProcessor processor) {
        processor.count++;
    }
}
