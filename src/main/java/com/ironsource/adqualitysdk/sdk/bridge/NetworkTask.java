package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the remote config from the config URL and hands the answer to a RequestCallback, which
 * applies it and plans the next fetch. The monitor pauses the fetching while the device is offline.
 */
final class NetworkTask {
    /**
     * One hour: 60 * 60 * 1000 = 3600000 ms.
     */
    private static final int RETRY_INTERVAL_MILLIS = 3600000;
    /**
     * One minute: 60 * 1000 = 60000 ms.
     */
    private static final int ERROR_RETRY_INTERVAL_MILLIS = 60000;

    final Monitor networkMonitor = new Monitor();
    final RequestManager storage;
    /**
     * May be null; applyConfig then only applies the config.
     */
    ActionListener listener;
    private final NetworkReceiver receiver;
    private final String url;
    private boolean running;
    private Context context;
    private DeviceIdState deviceState;

    NetworkTask(RequestManager storage, String url, ActionListener listener) {
        this.storage = storage;
        this.receiver = RequestManager.getReceiver(storage);
        this.url = url;
        this.listener = listener;
    }

    NetworkReceiver getReceiver() {
        return receiver;
    }

    synchronized boolean isRunning() {
        return running;
    }

    int getRetryInterval() {
        return RETRY_INTERVAL_MILLIS;
    }

    int getErrorRetryInterval() {
        return ERROR_RETRY_INTERVAL_MILLIS;
    }

    /** Puts the config in force and tells the listener. */
    void applyConfig(JSONObject config) {
        ConfigManager.getInstance().apply(config);
        if (listener != null) {
            listener.onAction();
        }
    }

    /** Adds the time the config was answered. */
    static void putTimestamp(JSONObject config, long timestamp) throws JSONException {
        config.put(JsonKeys.TIMESTAMP, timestamp);
    }

    static synchronized void finishRequest(NetworkTask task) {
        task.running = false;
    }

    /** Starts a fetch unless one is going on or the monitor is paused; forced, it runs while paused too. */
    void fetchConfig(Context context, DeviceIdState deviceState, boolean force) {
        // Context and device state are saved even when the fetch is skipped, so Monitor.resume
        // retries with the latest ones.
        synchronized (this) {
            this.context = context;
            this.deviceState = deviceState;
            // One fetch at a time; force gets past the pause but never past a fetch already
            // running.
            if (running || (networkMonitor.paused && !force)) {
                return;
            }
            running = true;
        }
        final RequestCallback callback = new RequestCallback(this, context, deviceState);
        SdkUtils.executeTask(new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                try {
                    // After a response running stays true here; only finishRequest clears it.
                    callback.onResponse(HttpRequester.fetch(url));
                } catch (Exception e) {
                    // Cleared before onError so that the callback can start another fetch.
                    finishRequest(NetworkTask.this);
                    callback.onError(null, e.toString());
                }
                return null;
            }
        });
    }

    /** Holds the fetching back while the device is offline. */
    final class Monitor {
        private boolean paused;

        void pause() {
            paused = true;
        }

        void resume() {
            paused = false;
            // Nothing to retry until fetchConfig has stored a context at least once.
            if (context != null) {
                fetchConfig(context, deviceState, false);
            }
        }
    }
}
