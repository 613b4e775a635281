package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's session: its id and the user's, the events it builds, records and uploads, the
 * listeners told when an upload is refused, and the connectivity checks between uploads.
 */
public final class AdSessionManager {
    /**
     * After a failed connectivity check, one minute passes before the next.
     */
    private static final long RETRY_DELAY_MILLIS = 60000;
    /**
     * A scheduled flush runs five seconds after it is scheduled.
     */
    private static final long FLUSH_DELAY_MILLIS = 5000;

    private final Context context;
    private String userId;
    private final EventListener listener;
    private final String sessionId;
    private final Map<String, SessionInfo> sessions = new HashMap<>();
    private final EventLog eventLog;
    private final EventProcessor processor;
    private final List<EventReceiver> eventReceivers = new CopyOnWriteArrayList<>();
    private final List<AsyncStore.ReadyListener> readyListeners = new ArrayList<>();
    /**
     * Shares the Dispatcher's looper, so its callbacks run on the same thread as Dispatcher tasks.
     */
    private final Handler handler = new Handler(Dispatcher.getHandler().getLooper());
    private final ConnectivityCallback connectivity = new ConnectivityCallback(this, false);
    /**
     * -1 means no network yet, so the first connected check counts as a change.
     */
    private int network = -1;
    private Thread.UncaughtExceptionHandler previousHandler;

    public AdSessionManager(Context context, DeviceIdState deviceIdState, ConfigHolder configHolder, boolean fromActivity,
            String deviceId, EventListener listener) {
        this.context = context;
        // The user id starts as the device id until setUserId replaces it.
        this.userId = deviceId;
        this.listener = listener;
        this.processor = new EventProcessor(new DeviceInfoCollector(context, deviceIdState));
        this.eventLog = new EventLog(new EventStore(AdSessionManager.class.getSimpleName(), "",
                SdkController.getStore(SdkController.getInstance())));
        this.sessionId = new SessionIdProvider(new SessionConfig(ConfigManager.getInstance().getConfig())).getSessionId();
        // The current session is stored at once, so lookup(sessionId) finds it from the start.
        sessions.put(sessionId, new SessionInfo(new JSONObject(), sessionId));
    }

    static Handler getHandler(AdSessionManager manager) {
        return manager.handler;
    }

    static boolean isNetworkChanged(AdSessionManager manager, int network) {
        // Stores the new value every time: with -1 stored, passing 1 gives true, then passing 1
        // again gives false.
        boolean changed = network != manager.network;
        manager.network = network;
        return changed;
    }

    static long getRetryDelay(AdSessionManager manager) {
        return RETRY_DELAY_MILLIS;
    }

    /** Uploads the recorded events while the network is up, then lets the callback plan the next check. */
    static void runConnectivityCheck(AdSessionManager manager) {
        ConnectivityManager connectivityManager = (ConnectivityManager) manager.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // No active network and a network that isn't connected both count as offline.
        boolean connected = info != null && info.isConnected();
        if (connected) {
            flushEvents(manager);
        }
        // Offline is passed as -1, the same value the network field starts with.
        manager.connectivity.onCheckComplete(connected ? info.getType() : -1);
    }

    /** A failed check is tried again after the retry delay. */
    static void onConnectivityFailed(AdSessionManager manager) {
        manager.handler.postDelayed(new ConnectivityCheckTask(manager.connectivity), RETRY_DELAY_MILLIS);
    }

    static Thread.UncaughtExceptionHandler getPreviousHandler(AdSessionManager manager) {
        return manager.previousHandler;
    }

    static EventLog getEventLog(AdSessionManager manager) {
        return manager.eventLog;
    }

    /** The log marks each uploaded event. */
    static EventLog getTracker(AdSessionManager manager) {
        return manager.eventLog;
    }

    static AdSessionManager getSender(AdSessionManager manager) {
        return manager;
    }

    static AdSessionManager getStore(AdSessionManager manager) {
        return manager;
    }

    static String getSessionId(AdSessionManager manager) {
        return manager.sessionId;
    }

    static List<AsyncStore.ReadyListener> getReadyListeners(AdSessionManager manager) {
        return manager.readyListeners;
    }

    /** Runs the flush task after the flush delay. */
    static void scheduleEvent(AdSessionManager manager, JSONObject event, Task flush) {
        manager.handler.postDelayed(flush, FLUSH_DELAY_MILLIS);
    }

    /** Uploads the stored events as one event; the uploaded ones leave the store. */
    static void flushEvents(final AdSessionManager manager) {
        // Asks for every stored event at once; Integer.MAX_VALUE lifts the count limit.
        manager.eventLog.events.requestList(Integer.MAX_VALUE, new EventStore.ResultListener() {
            @Override
            public void onResult(List<StoredEvent> stored) {
                // An empty store sends nothing.
                if (stored.isEmpty()) {
                    return;
                }
                JSONArray array = new JSONArray();
                List<Object> items = new ArrayList<>();
                for (final StoredEvent event : stored) {
                    array.put(event.getEvent());
                    // Each holder keeps its stored event, so the uploaded entries can be matched
                    // back to the store.
                    items.add(new ItemHolder() {
                        @Override
                        public Object getItem() {
                            return event;
                        }
                    });
                }
                Dispatcher.post(new ArrayEventTask(manager.processor, false, array,
                        new ResponseEventHandler(manager, array, items, new ResponseCallback() {
                            @Override
                            public void onResponse(NetworkResponse response) {
                            }

                            @Override
                            public void onError(NetworkResponse response, String message) {
                            }
                        })));
            }
        });
    }

    /** The session of that id. */
    SessionInfo lookup(String id) {
        return sessions.get(id);
    }

    /** Posts the event, with its session, in the background and hands the answer to the callback. */
    void send(final SessionInfo session, final JSONObject event, final ResponseCallback callback) {
        Dispatcher.post(new Task() {
            @Override
            public void execute() throws Exception {
                // The body is the session's JSON with the event under the key "event".
                JSONObject body = session.toJson().put("event", event);
                SdkUtils.executeTask(new android.os.AsyncTask<Object, Object, Object>() {
                    @Override
                    protected Object doInBackground(Object... params) {
                        NetworkResponse response = HttpDispatcher.post((JSONObject) params[0], ConfigManager.getInstance().getEventsUrl());
                        // Only a status code of -1 counts as failure; any other code, an HTTP
                        // error code included, goes to onResponse.
                        if (response.getStatus().getCode() == -1) {
                            // The callback runs on the background thread, not on the main one.
                            callback.onError(response, response.getStatus().getMessage());
                        } else {
                            callback.onResponse(response);
                        }
                        return null;
                    }
                }, body);
            }
        });
    }

    public String getUserId() {
        return userId;
    }

    void setUserId(String userId) {
        this.userId = userId;
    }

    public void addEventReceiver(EventReceiver receiver) {
        eventReceivers.add(receiver);
    }

    /**
     * Synchronized because readyListeners is a plain ArrayList, unlike the receivers list.
     */
    public synchronized void addReadyListener(AsyncStore.ReadyListener readyListener) {
        readyListeners.add(readyListener);
    }

    /** Builds the event of that name from the data; its name goes to the session's listener. */
    public void sendEvent(String name, JSONObject data) {
        Dispatcher.post(new ObjectEventTask(processor, name, data, null, false, new EventForwarder(this)));
        // The listener hears the name without waiting for the posted task.
        listener.onEvent(name);
    }

    /** Sends a request as an event of that name. */
    public void sendRequest(String name, String request) {
        try {
            sendEvent(name, new JSONObject(request));
        } catch (JSONException e) {
            // Request text that isn't valid JSON is logged and dropped, so no event is sent.
            DebugLogger.logThrowable(AdSessionManager.class.getSimpleName(), name, e, false);
        }
    }

    /** Uploads what the log holds now. */
    public void refresh() {
        flushEvents(this);
    }

    /** Passes the app's crashes to a CrashHandler, which hands them on to the handler set before. */
    void startCrashHandler() {
        // The previous handler is read before the new one is set, so CrashHandler can pass crashes
        // on.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }

    /** Starts the connectivity checks. */
    void startConnectivityChecks() {
        // The first check runs when the looper reaches it; the callback plans the later ones.
        handler.post(new ConnectivityCheckTask(connectivity));
    }

    /** Stops the checks and the waiting uploads. */
    public void shutdown() {
        // A null token removes every callback and message on this handler, checks and flushes
        // alike.
        handler.removeCallbacksAndMessages(null);
    }

    /** The events recorded and not yet uploaded, kept in the SDK's store; each receiver of the session hears each new one. */
    final class EventLog {
        final EventStore events;

        EventLog(EventStore events) {
            this.events = events;
        }

        void record(JSONObject event) {
            // The event is stored first; the receivers hear of it through a posted task.
            events.add(EventStore.create(event), null);
            Dispatcher.post(new ListenerNotifyTask(eventReceivers, event));
        }

        /** The uploaded event leaves the store. */
        void track(Object event) {
            // Takes an Object but casts it to StoredEvent; anything else throws
            // ClassCastException.
            events.remove((StoredEvent) event);
        }
    }
}
