package com.ironsource.adqualitysdk.sdk.bridge;

/** When the SDK started, when its config was last applied, and now (ms since the epoch). */
final class PlaybackState {
    private final long startTime;
    private final long lastTime;

    PlaybackState(long startTime, long lastTime) {
        this.startTime = startTime;
        this.lastTime = lastTime;
    }

    long getStartTime() {
        return startTime;
    }

    long getLastTime() {
        return lastTime;
    }

    long getCurrentTime() {
        // Read afresh on each call, unlike the two times fixed at construction.
        return SdkUtils.currentTimeMillis();
    }
}
