package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The last touch the overlay saw: where it was on the screen, when (SdkUtils' clock, ms) and how
 * long the finger had been down by then (ms); -1 before any. ConfigBridge hands it to scripts
 * under the getters' names.
 */
final class ConfigParams {
    private final int x;
    private final int y;
    private final long time;
    private final long pressedFor;

    ConfigParams(int x, int y, long time, long pressedFor) {
        this.x = x;
        this.y = y;
        this.time = time;
        this.pressedFor = pressedFor;
    }

    int getAppKey() {
        return x;
    }

    int getSessionId() {
        return y;
    }

    long getSessionTimestamp() {
        return time;
    }

    long getEndpoint() {
        return pressedFor;
    }
}
