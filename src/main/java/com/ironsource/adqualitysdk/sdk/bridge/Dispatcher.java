package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.HandlerThread;

/** The SDK's own thread: runs the tasks handed to it one at a time, in the order given. */
public final class Dispatcher {
    private static Handler handler;

    private Dispatcher() {
    }

    static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("Dispatcher");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void post(Task task) {
        postDelayed(task, 0);
    }

    public static void submit(Task task) {
        post(task);
    }

    public static void dispatch(Task task) {
        post(task);
    }

    public static void submitDelayed(Task task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    /** A task whose run() throws still reaches its onError. */
    public static void postDelayed(final Task task, long delayMillis) {
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable t) {
                    task.onError(t);
                }
            }
        }, delayMillis);
    }
}
