package com.ironsource.adqualitysdk.sdk;

/** How much the SDK logs, from the least to the most. */
public enum ISAdQualityLogLevel {
    ERROR, INFO, DEBUG, VERBOSE;

    /** Whether a line of the given level is printed at this level. */
    public boolean shouldPrintLog(ISAdQualityLogLevel level) {
        // At INFO, ERROR and INFO lines print; DEBUG and VERBOSE lines don't.
        return level.ordinal() <= ordinal();
    }
}
