/*
 * Holds what an app passes when it starts the SDK: user id, log level, flags, source, device id
 * type, metadata and two listeners. The nested Builder writes each option straight into its one
 * config instance, and build hands back that same object. The getters return the fields without
 * copying them, so later Builder calls still show through a config that has already been built.
 */
package com.ironsource.adqualitysdk.sdk;

import java.util.HashMap;
import java.util.Map;

/** How the app starts the SDK. */
public final class ISAdQualityConfig {
    private String userId;
    /**
     * Defaults to INFO. By shouldPrintLog's ordinal test, ERROR (0) and INFO (1) lines print, and
     * DEBUG and VERBOSE do not.
     */
    private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private boolean testMode;
    private String initializationSource;
    private boolean coppa;
    /**
     * Defaults to NONE, which is the only constant that ISAdQualityDeviceIdType declares.
     */
    private ISAdQualityDeviceIdType deviceIdType = ISAdQualityDeviceIdType.NONE;
    private final Map<String, String> metaData = new HashMap<>();
    private ISAdQualityInitListener initListener;
    private ISAdQualityAdListener adListener;

    public String getUserId() {
        return userId;
    }

    /**
     * Only null counts as unset, so leaving setUserId uncalled, or passing it null, gives false.
     */
    public boolean isUserIdSet() {
        return userId != null;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public String getInitializationSource() {
        return initializationSource;
    }

    public boolean getCoppa() {
        return coppa;
    }

    public ISAdQualityDeviceIdType getDeviceIdType() {
        return deviceIdType;
    }

    /**
     * Returns the live map, so any changes the caller makes reach this config.
     */
    public Map<String, String> getMetaData() {
        return metaData;
    }

    public ISAdQualityInitListener getAdQualityInitListener() {
        return initListener;
    }

    public ISAdQualityAdListener getAdListener() {
        return adListener;
    }

    public static final class Builder {
        private final ISAdQualityConfig config = new ISAdQualityConfig();

        public Builder setUserId(String userId) {
            config.userId = userId;
            return this;
        }

        public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
            config.logLevel = logLevel;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            config.testMode = testMode;
            return this;
        }

        public Builder setInitializationSource(String initializationSource) {
            config.initializationSource = initializationSource;
            return this;
        }

        public Builder setCoppa(boolean coppa) {
            config.coppa = coppa;
            return this;
        }

        public Builder setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
            config.deviceIdType = deviceIdType;
            return this;
        }

        public Builder setMetaData(String key, String value) {
            // The map is a HashMap, so setting the same key twice keeps only the last value.
            config.metaData.put(key, value);
            return this;
        }

        public Builder setAdQualityInitListener(ISAdQualityInitListener listener) {
            config.initListener = listener;
            return this;
        }

        public Builder setAdListener(ISAdQualityAdListener listener) {
            config.adListener = listener;
            return this;
        }

        public ISAdQualityConfig build() {
            // Returns the Builder's own instance rather than a copy, so calling build twice gives
            // the same object.
            return config;
        }
    }
}
