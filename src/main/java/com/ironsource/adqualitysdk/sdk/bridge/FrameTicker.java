/*
 * Keeps a process-wide set of frame listeners and a flag that says whether the frame loop is
 * running. Its public methods post tasks to the Dispatcher rather than touching state directly, so
 * add, remove and start run in posted order. start installs activity lifecycle callbacks: pause
 * clears the flag, and resume or start begin the loop again if listeners exist. Removing the last
 * listener does not clear the flag, so the loop keeps ticking until a pause.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

public final class FrameTicker {
    /**
     * Created lazily under the class lock, so every caller gets the same ticker.
     */
    private static FrameTicker instance;
    ActivityCallbacks lifecycleCallbacks;
    /**
     * True while a FrameLoopTask chain is active; the add, resume and post-start tasks check it so
     * only one chain runs.
     */
    boolean frameScheduled;
    Choreographer.FrameCallback frameCallback;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read as a HashSet copy by the loop tasks; it is changed only by the add and remove tasks.
     */
    Set<ViewTreeCallback> listeners = new HashSet();

    private FrameTicker() {
    }

    public static synchronized FrameTicker getInstance() {
        FrameTicker frameTicker;
        synchronized (FrameTicker.class) {
            if (instance == null) {
                instance = new FrameTicker();
            }
            frameTicker = instance;
        }
        return frameTicker;
    }

    /**
     * Posting the add means the listener is not in the set until the Dispatcher runs the task.
     */
    public final void addListener(ViewTreeCallback listener) {
        Dispatcher.post(new AddListenerTask(this, listener));
    }

    public final void removeListener(ViewTreeCallback listener) {
        Dispatcher.post(new RemoveListenerTask(this, listener));
    }

    public final synchronized void start() {
        Dispatcher.post(new StartTask(this));
    }
}
