package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starts the tracking of the ad networks one after the other: takes each network's config, builds
 * its session and checks its SDK's version, and tells the init listener once every network has
 * reported. The steps are the *Step tasks; the static methods are theirs. The SDK's events go to
 * the sessions' scripts.
 */
public final class AdInitializer {
    /**
     * One second between checks of whether every network has reported.
     */
    private static final long FINISH_CHECK_DELAY_MILLIS = 1000;

    private final Context context;
    private final AdSessionManager sessionManager;
    private final String deviceId;
    private final NetworkStartRegistry registry;
    private final ISAdQualityInitListener initListener;
    private ISAdQualityAdListener listener;
    private final Map<String, JSONObject> states = new HashMap<>();
    private final Map<String, String> reports = new HashMap<>();
    private final Map<String, JSONObject> configs = new HashMap<>();
    /**
     * Copy-on-write, so sendEvent can loop while another thread adds a session.
     */
    private final List<SessionManager> sessions = new CopyOnWriteArrayList<>();
    private final JSONObject extras = new JSONObject();
    private final JSONObject params = new JSONObject();
    private JSONObject dataControllers = new JSONObject();

    AdInitializer(Context context, AdSessionManager sessionManager, String deviceId, NetworkStartRegistry registry,
            ISAdQualityInitListener initListener) {
        this.context = context;
        this.sessionManager = sessionManager;
        this.deviceId = deviceId;
        this.registry = registry;
        this.initListener = initListener;
    }

    ISAdQualityInitListener getInitListener() {
        return initListener;
    }

    void setListener(ISAdQualityAdListener listener) {
        this.listener = listener;
    }

    /** What the SDK adds to each of its requests. */
    JSONObject getExtras() {
        return extras;
    }

    JSONObject getParams() {
        return params;
    }

    /** Hands an SDK event to the scripts of every network session. */
    public void sendEvent(String name, List<?> data) {
        for (SessionManager session : sessions) {
            // Each session gets its own copy of the list, so one script changing it leaves the
            // others' unchanged.
            session.broadcast(name, new ArrayList<Object>(data));
        }
    }

    /** An event a script raises goes to the scripts of every network session. */
    void handleEvent(String name, List<Object> args) {
        sendEvent(name, args);
    }

    /** Starts a provider's network: its session, then the next step. */
    static void startProvider(AdInitializer initializer, Context context, String rawName, String name, NetworkProvider provider, Task next) {
        AdBridgeBase bridge = provider.getWrapper();
        // The version is read from the bridge now, before the step is posted.
        Dispatcher.post(new InitStep(initializer, context, name, bridge, bridge.getVersion(), context.getPackageName(), provider, next));
    }

    /** Whether the SDK of the session is one the config supports: its version has an entry. */
    static boolean isVersionSupported(SessionManager session, String version) {
        // Needs both a version and a session token; either one null means unsupported.
        return version != null && session.resolveToken() != null;
    }

    /** Starts the default provider, then the networks ProviderRegistry names. */
    static void startAll(AdInitializer initializer, Context context) {
        Dispatcher.post(new PrepareStep(initializer, context, new RegisterListenerStep(initializer, context)));
    }

    /** The config of the network is its entry in the remote config. */
    static void loadNetworkConfig(AdInitializer initializer, Context context, String label, String key, List names, Task next) {
        // A key missing from the remote config is stored as an empty object by putConfig.
        putConfig(initializer, key, ConfigManager.getInstance().getConfig().optJSONObject(key));
        Dispatcher.post(next);
    }

    /** Takes the first network of the list through CacheOrFetchStep, which goes on with the rest; then the callback. */
    static void startNetworks(AdInitializer initializer, Context context, List names, Runnable callback) {
        // An empty list goes straight to the callback and nothing is posted.
        if (names.isEmpty()) {
            callback.run();
            return;
        }
        String key = String.valueOf(names.get(0));
        // The tail is copied before it is passed on: for [a, b, c], a starts now and [b, c] goes
        // to the next step.
        Dispatcher.post(new CacheOrFetchStep(initializer, key, context, key, names, new ArrayList<Object>(names.subList(1, names.size())), callback));
    }

    static void putConfig(AdInitializer initializer, String key, JSONObject config) {
        // A null config becomes an empty object, so createSession reads "{}" rather than null for
        // any key stored here.
        initializer.configs.put(key, config != null ? config : new JSONObject());
    }

    /** The session of a network, from its config. */
    static SessionManager createSession(AdInitializer initializer, Context context, String key, AdBridgeBase bridge) {
        JSONObject config = initializer.configs.get(key);
        // A key never stored reaches String.valueOf as null and becomes the text "null".
        return new SessionManager(context, new RemoteConfig(String.valueOf(config), new EvalContext(null)), null, new EventLogger(), bridge);
    }

    /** Takes the data controllers of the config in force. */
    static void setDataControllers(AdInitializer initializer, JSONObject dataControllers) {
        initializer.dataControllers = dataControllers;
    }

    /**
     * A new config was applied and its data controllers taken. What it changes beyond that can't be
     * told: its only caller, RegisterListenerStep's config listener, dies on hidden strings before it.
     */
    static void onConfigApplied(AdInitializer initializer) {
    }

    /** Whether every network started has reported. */
    static boolean isAllReported(AdInitializer initializer) {
        // Reported means the registry holds every network as idle.
        return initializer.registry.isAllIdle();
    }

    /** Every network reported: the init listener hears of it. */
    static void notifyInitSuccess(AdInitializer initializer) {
        initializer.initListener.adQualitySdkInitSuccess();
    }

    static Map<String, JSONObject> getStates(AdInitializer initializer) {
        return initializer.states;
    }

    /** A network the config doesn't mention is taken as on. */
    static boolean isEnabledByDefault(AdInitializer initializer) {
        return true;
    }

    /** Checks again after a while whether every network has reported. */
    static void scheduleFinishCheck(AdInitializer initializer) {
        Dispatcher.submitDelayed(new RetryScheduleStep(initializer), FINISH_CHECK_DELAY_MILLIS);
    }

    static NetworkStartRegistry getRegistry(AdInitializer initializer) {
        return initializer.registry;
    }

    /** Starts the session and checks how its network's start went; then the next step. */
    static void startSession(AdInitializer initializer, Context context, String sdkVersion, String packageName, NetworkProvider provider,
            SessionManager session, boolean checkVersion, AdBridgeBase bridge, Task next) {
        // Registration is posted before the check step below, keyed by the session's app key.
        Dispatcher.post(new NetworkStartRegistry.SetSessionTask(initializer.registry, session.getAppKey(), session, checkVersion));
        session.start();
        // With checkVersion the result is checked against sdkVersion; without it only a newer SDK
        // is looked for.
        Dispatcher.post(checkVersion ? new ResultHandlerStep(initializer, session, session.getAppKey(), sdkVersion)
                : new NewerSdkCheckStep(initializer, session));
        // A null next ends the chain here.
        if (next != null) {
            Dispatcher.post(next);
        }
    }

    /** The failure reports of the networks, by key. */
    static Map<String, String> getFailureReports(AdInitializer initializer) {
        return initializer.reports;
    }

    /** Whether the network already reported its start. */
    static boolean isInitialized(AdInitializer initializer, String label) {
        // Only the exact name INITIALIZED counts; a label with no value gives false.
        return NetworkStart.Status.INITIALIZED.name().equals(initializer.registry.lookupValue(label));
    }

    /** The sessions whose SDK version is supported. */
    static Collection<SessionManager> getSupportedSessions(AdInitializer initializer) {
        // Returns the live list, not a copy.
        return initializer.sessions;
    }

    /** The state of the session's network. */
    static JSONObject getState(AdInitializer initializer, SessionManager session) {
        JSONObject state = initializer.states.get(session.getAppKey());
        // An unknown app key gets a fresh empty object, and writes to it are not kept.
        return state != null ? state : new JSONObject();
    }
}
