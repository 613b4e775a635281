package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the connectivity broadcasts: keeps the callbacks that wait for the network and calls
 * them once it is back.
 */
public final class NetworkReceiver {
    private final Context context;
    private final Queue queue = new Queue();
    /**
     * Set only through setRunning; canStart refuses to start while it is true.
     */
    private boolean running;
    private BroadcastReceiver receiver;

    NetworkReceiver(Context context) {
        this.context = context;
    }

    static String getLogTag() {
        return NetworkReceiver.class.getSimpleName();
    }

    /** Whether receiving may start: it is not running yet and the network is up. */
    static boolean canStart(NetworkReceiver networkReceiver, Context context) {
        // Both must hold: a receiver already running or an offline device blocks a start.
        return !networkReceiver.running && isConnected(context);
    }

    static void setRunning(NetworkReceiver networkReceiver, boolean running) {
        networkReceiver.running = running;
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    Queue getQueue() {
        return queue;
    }

    /** Calls the waiting callbacks when the network is up. */
    void refresh() {
        if (queue.isConnected()) {
            // Loops over a copy, so a callback may unregister itself or add another without a
            // ConcurrentModificationException.
            for (CompletionCallback callback : queue.snapshot()) {
                callback.onComplete();
            }
        }
    }

    void unregister(CompletionCallback callback) {
        queue.remove(callback);
    }

    /** Hands each connectivity broadcast to a NetworkActionTask; the callbacks waiting for the network run. */
    synchronized void startReceiving() {
        // Registers at most once; later calls only run refresh again.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Each broadcast is handled later by the dispatcher, not inside onReceive.
                    Dispatcher.post(new NetworkActionTask(NetworkReceiver.this, intent, context));
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // Runs even when already registered, so waiting callbacks fire at once if the network is
        // already up.
        refresh();
    }

    synchronized void stopReceiving() {
        // A second call does nothing; unregisterReceiver would throw for a receiver that is not
        // registered.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /** The callbacks waiting for the network. */
    final class Queue {
        private final List<CompletionCallback> callbacks = new ArrayList<>();

        synchronized void add(CompletionCallback callback) {
            callbacks.add(callback);
        }

        synchronized void remove(CompletionCallback callback) {
            callbacks.remove(callback);
        }

        synchronized List<CompletionCallback> snapshot() {
            return new ArrayList<>(callbacks);
        }

        /**
         * Checks live connectivity on every call; nothing is cached.
         */
        boolean isConnected() {
            return NetworkReceiver.isConnected(context);
        }
    }
}
