package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The remote config in force, and the listeners told each time one is applied. The keys that
 * name the SDK's own switches in the config are hidden strings of the lost code, so those
 * switches keep the values given here.
 */
public final class ConfigManager {
    /**
     * One instance per process, made when the class loads.
     */
    private static final ConfigManager instance = new ConfigManager();
    /**
     * Copy-on-write lets listeners register while apply is telling them; one added mid-apply is
     * first told on the next apply. Duplicates are kept, so a listener registered twice is told
     * twice.
     */
    private final List<ActionListener> listeners = new CopyOnWriteArrayList<>();
    private final long startTime = SdkUtils.currentTimeMillis();
    /**
     * Volatile so a config applied on one thread is seen at once by readers on others.
     */
    private volatile JSONObject config = new JSONObject();
    private volatile boolean applied;
    /**
     * Stays 0 until the first apply.
     */
    private long appliedTime;
    private SdkSettings settings = new SdkSettings();
    private SdkEventConfig eventConfig = new SdkEventConfig(null);
    private Context context;
    private ActionListener initCallback;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    /** Takes the server settings and the init callback, which the config fetch tells of each config applied. */
    void init(Context context, SdkSettings settings, ConfigHolder configHolder, ActionListener callback, String appKey) {
        this.settings = settings;
        this.initCallback = callback;
    }

    ActionListener getInitCallback() {
        return initCallback;
    }

    /**
     * Goes to the same list as register and addListener, so the callback is told on every apply,
     * not only the first.
     */
    void addStartupCallback(ActionListener callback) {
        addListener(callback);
    }

    /** Keeps the app's context. */
    void attach(Context context) {
        this.context = context;
    }

    void addListener(ActionListener listener) {
        listeners.add(listener);
    }

    void register(ActionListener listener) {
        addListener(listener);
    }

    /** Puts the config in force and tells each listener. */
    void apply(JSONObject config) {
        // The config and flag are set before any listener runs, so a listener reading getConfig
        // sees the new config. A listener that throws stops the ones after it.
        this.config = config;
        appliedTime = SdkUtils.currentTimeMillis();
        applied = true;
        for (ActionListener listener : listeners) {
            listener.onAction();
        }
    }

    boolean isApplied() {
        return applied;
    }

    public JSONObject getConfig() {
        return config;
    }

    public boolean isEnabled() {
        return !SdkController.getInstance().isDisabled();
    }

    public double getDouble() {
        return 0;
    }

    public boolean getBoolean() {
        return false;
    }

    /** How long the start of the ad networks waits, in ms. */
    long getInitDelay() {
        return 0;
    }

    /** How long an SDK event waits before it is sent, in ms. */
    long getDispatchDelay() {
        return 0;
    }

    /** Whether the config turns the network of that key on; the fallback when it doesn't say. */
    boolean isNetworkEnabled(String key, boolean fallback) {
        // org.json's optBoolean also takes the strings "true" and "false" in any case; any other
        // value gives the fallback.
        return config.optBoolean(key, fallback);
    }

    /** Whether the config's list under the key holds the value. */
    boolean containsEntry(String key, String value) {
        JSONArray list = config.optJSONArray(key);
        // A missing or non-array key gives false. optString turns non-string entries into text, so
        // the number 5 matches "5".
        for (int i = 0; list != null && i < list.length(); i++) {
            if (list.optString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The config's data controllers; the key that names them is a hidden string of the lost code, so there are none. */
    JSONObject getDataControllers() {
        return new JSONObject();
    }

    SdkEventConfig getEventConfig() {
        return eventConfig;
    }

    PlaybackState getPlaybackState() {
        // Built afresh on each call; appliedTime is still 0 before the first apply.
        return new PlaybackState(startTime, appliedTime);
    }

    String getConfigUrl() {
        return settings.configUrl;
    }

    String getEventsUrl() {
        return settings.eventsUrl;
    }
}
