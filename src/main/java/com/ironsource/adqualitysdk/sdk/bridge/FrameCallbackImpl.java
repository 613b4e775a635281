/*
 * Connects Choreographer frames to the frame loop by running the FrameLoopTask once per frame
 * callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

final class FrameCallbackImpl implements Choreographer.FrameCallback {
    private FrameLoopTask loop;
    FrameCallbackImpl(FrameLoopTask loop) {
        this.loop = loop;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Each frame runs the loop again, and the loop checks frameScheduled to decide whether to
        // post another callback.
        this.loop.run();
    }
}
