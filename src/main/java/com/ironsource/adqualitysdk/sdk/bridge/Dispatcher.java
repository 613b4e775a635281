package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** The SDK's own thread: runs the tasks handed to it one at a time, in the order given. */
public final class Dispatcher {
    private static Handler handler;

    private Dispatcher() {
    }

    /**
     * Created lazily on first use, then reused by every caller. Synchronized so that two first
     * callers cannot start two threads. The thread is never quit.
     */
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

    public static void execute(Task task) {
        post(task);
    }

    /** Runs the task on the app's main thread. */
    public static void runOnMain(Task task) {
        // Unlike postDelayed, the task is not wrapped here, so a throw from run() does not reach
        // onError.
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** A task whose run() throws still reaches its onError. */
    public static void postDelayed(final Task task, long delayMillis) {
        // A delay of zero still queues behind tasks already posted, so tasks run in the order they
        // were posted.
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

    public static void submit(Task task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void schedule(Task task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void postAsync(Task task) {
        post(task);
    }
}
