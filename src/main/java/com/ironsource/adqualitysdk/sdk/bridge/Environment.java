package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The runtime one ad network's scripts run in: its session, the network's bridge, the scope chain
 * of its config, its event log and its global variables, and the callbacks its scripts register.
 */
public final class Environment {
    private final SessionManager sessionManager;
    private final EventLogger logger;
    private final AdBridgeBase bridge;
    private final ClassScope scope;
    private final EvalContext globals;
    /**
     * Copy-on-write, so a callback can add callbacks, or stop() can clear the list, while
     * sendResponse is iterating. The loop keeps going over the snapshot it started with.
     */
    private final List<JsonCallback> callbacks = new CopyOnWriteArrayList<>();
    private JSONObject payload = new JSONObject();
    private boolean stopped;

    public Environment(SessionManager sessionManager, EventLogger logger, AdBridgeBase bridge, ClassScope scope, EvalContext globals) {
        this.sessionManager = sessionManager;
        this.logger = logger;
        this.bridge = bridge;
        this.scope = scope;
        this.globals = globals;
    }

    /**
     * Calls the script function of the event's name, if the config defines one, with the event's
     * arguments, when this call is the one the function's flags choose. The flags tell an event's
     * calls apart (at once, later, later again); which one a config's function is defined for is
     * read by the script parser, which is not in the code.
     */
    static void dispatchEvent(Environment environment, String name, boolean now, boolean late, List arguments) {
        // Once stopped, no function is resolved, so no script runs for any event.
        BridgeFunction function = environment.stopped ? null : environment.findFunction(name);
        if (function != null && function.runsWith(now, late)) {
            function.invoke(environment.globals, environment, arguments);
        }
    }

    /** Runs the task on the dispatcher; a late one is posted again from there, after what was posted meanwhile. */
    static void scheduleTask(Environment environment, Task task, boolean late) {
        Dispatcher.post(late ? new DispatchTask(task) : task);
    }

    /** Whether the activity's class is one of the tracked ones, by name. */
    static boolean isTracked(Activity activity, List<String> activities) {
        // A null list tracks nothing. Matching uses the full class name, such as
        // "a.b.MainActivity" or "a.b.Outer$Inner", so a subclass of a tracked activity does not
        // match.
        return activities != null && activities.contains(activity.getClass().getName());
    }

    /** The global variables of the environment's scripts: the scope that a function it calls runs in. */
    static EvalContext getContext(Environment environment) {
        return environment.globals;
    }

    /** A global variable of this runtime's scripts; null when there is none. */
    public Object get(String name) {
        try {
            return globals.lookup(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public Context getContext() {
        return sessionManager.getContext();
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** The device's ids. */
    public DeviceIdState getDeviceInfo() {
        return SdkController.getClientInfo(SdkController.getInstance());
    }

    public ClassScope getScope() {
        return scope;
    }

    public EventLogger getLogger() {
        return logger;
    }

    /** The script function of that name, from the config's scope chain. */
    public BridgeFunction findFunction(String name) {
        return scope.getFunction(name);
    }

    /** The data of the last response a script gave. */
    public JSONObject getPayload() {
        return payload;
    }

    /** A script's response: each registered callback hears it. */
    public void sendResponse(String name, JSONObject data) {
        // The payload is set before the callbacks run, so a callback reading getPayload sees this
        // response.
        payload = data;
        for (JsonCallback callback : callbacks) {
            callback.invoke(name, data);
        }
    }

    public void addCallback(JsonCallback callback) {
        callbacks.add(callback);
    }

    /** Hands an event of the session to the scripts: at once, posted and late, as ResultListener calls them. */
    public void deliver(String event, List<Object> arguments) {
        new ResultListener(this).onResult(event, arguments);
    }

    /** No event reaches the scripts any more. */
    public void stop() {
        stopped = true;
        // After stop, sendResponse still replaces the payload, but no callback hears it.
        callbacks.clear();
    }
}
