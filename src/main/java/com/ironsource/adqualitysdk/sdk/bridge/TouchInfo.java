package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The last touch the overlay saw: where it was on the screen, when (SdkUtils' clock, ms) and how
 * long the finger had been down by then (ms); -1 before any. ConfigBridge hands it to scripts
 * as JSON.
 */
final class TouchInfo {
    private final int x;
    private final int y;
    private final long time;
    private final long pressedFor;

    /**
     * The fields are final, so a new touch replaces the whole object rather than changing one.
     */
    TouchInfo(int x, int y, long time, long pressedFor) {
        this.x = x;
        this.y = y;
        this.time = time;
        this.pressedFor = pressedFor;
    }

    int getX() {
        return x;
    }

    int getY() {
        return y;
    }

    long getTime() {
        return time;
    }

    long getPressedFor() {
        return pressedFor;
    }
}
