/*
 * One constant per JSON field, all in snake_case, so every command writes the same key text;
 * changing a value renames that field in every object built with it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** The keys of the JSON that the script commands build. */
final class JsonKeys {
    static final String AD_IDS = "ad_ids";
    static final String AD_UNIT_ID = "ad_unit_id";
    static final String APP_VERSION = "app_version";
    static final String CONTENT_ID = "content_id";
    static final String COUNTRY_CODE = "country_code";
    static final String DATA = "data";
    static final String DEVICE_MODEL = "device_model";
    static final String ELAPSED = "elapsed";
    static final String EXTRAS = "extras";
    static final String HOSTS = "hosts";
    static final String LABEL = "label";
    static final String NAME = "name";
    static final String NETWORK_NAME = "network_name";
    static final String OS_VERSION = "os_version";
    static final String PLACEMENT_ID = "placement_id";
    static final String PRIMARY_TOKEN = "primary_token";
    static final String REFERRER = "referrer";
    static final String SECONDARY_TOKEN = "secondary_token";
    /**
     * Same text as EventKeys.SOURCE_KEY, so both constants write the same key.
     */
    static final String SOURCE = "source";
    static final String TAG = "tag";
    static final String TAGS = "tags";
    /**
     * Same text as EventKeys.TIMESTAMP, so a value put under either lands on one key.
     */
    static final String TIMESTAMP = "timestamp";
    static final String TRACKING_URL = "tracking_url";
    static final String TYPE = "type";
    static final String URLS = "urls";
    static final String WINDOW_ATTACHED = "window_attached";
}
