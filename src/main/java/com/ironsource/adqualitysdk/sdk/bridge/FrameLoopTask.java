/*
 * Runs one tick of the FrameTicker loop: it queues an onFrame notification for each listener on
 * the main thread and then schedules itself again. It stops once frameScheduled has been cleared.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Iterator;

final class FrameLoopTask extends Task {
    private FrameTicker ticker;
    FrameLoopTask(FrameTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public final void execute() {
        if (this.ticker.frameScheduled) {
            // Iterates a copy, so listeners added or removed during the loop do not disturb the
            // iteration.
            Iterator it = new HashSet(this.ticker.listeners).iterator();
            while (it.hasNext()) {
                this.ticker.mainHandler.post(new NotifyListenerTask((ViewTreeCallback) it.next()));
            }
            // From API 16 the next tick follows the display frame; older devices poll through the
            // Dispatcher every 50 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // The callback is created once and reused for every frame until the loop stops.
                if (this.ticker.frameCallback == null) {
                    this.ticker.frameCallback = new FrameCallbackImpl(this);
                }
                Choreographer.getInstance().postFrameCallback(this.ticker.frameCallback);
                return;
            }
            Dispatcher.postDelayed(this, 50L);
            return;
        }
        // Dropping the callback lets the next start build a new one bound to its new
        // FrameLoopTask.
        this.ticker.frameCallback = null;
    }

}
