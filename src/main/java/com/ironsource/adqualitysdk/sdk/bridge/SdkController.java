package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

/**
 * The SDK's controller: it starts the SDK on the dispatcher (InitTask sets up the rest), holds
 * the parts the start creates, and tells the app's listeners how the start ended.
 */
public final class SdkController {
    /**
     * The instance is created lazily in getInstance, under the class lock, so there is one per
     * process.
     */
    private static SdkController instance;
    private boolean enabled;
    private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private boolean testMode;
    private DeviceIdState clientInfo;
    private final SdkSettings settings = new SdkSettings();
    private String appKey;
    private ConfigHolder configHolder;
    private ISAdQualityInitListener initListener;
    private ISAdQualityAdListener adListener;
    private Context context;
    private BridgeController bridgeController;
    private AsyncStore store;
    private RequestManager requestManager;
    private NetworkTask networkTask;
    private AdSessionManager adSessionManager;
    private AdInitializer adInitializer;
    private RevenueReporter revenueReporter;
    private SegmentReporter segmentReporter;

    public static synchronized SdkController getInstance() {
        if (instance == null) {
            instance = new SdkController();
        }
        return instance;
    }

    /** Hands InitTask the app's Application, and the Activity when the context is one, on the dispatcher. */
    public void initialize(Context context, String appKey, ISAdQualityConfig config) {
        // These fields are set on the calling thread before InitTask is posted. notifyInitFailed
        // and notifyInitSuccess read initListener.
        this.appKey = appKey;
        this.configHolder = new ConfigHolder(appKey);
        this.initListener = config.getAdQualityInitListener();
        this.adListener = config.getAdListener();
        // Only an Activity context is passed on as an Activity; any other context gives null.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        // The cast requires getApplicationContext() to return the app's Application.
        Dispatcher.post(new InitTask(this, config, appKey, (Application) context.getApplicationContext(), activity));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public boolean isDebugMode() {
        return testMode;
    }

    /** Whether each session event also goes to the EventReporter: in test mode. */
    boolean isEventEnabled() {
        return testMode;
    }

    AdInitializer getAdInitializer() {
        return adInitializer;
    }

    /** Hands the revenue to the revenue reporter the start set up; ignored before. */
    public void reportRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if (revenueReporter != null) {
            revenueReporter.reportRevenue(revenue);
        }
    }

    /** Hands the segment to the segment reporter the start set up; ignored before. */
    public void reportSegment(ISAdQualitySegment segment) {
        if (segmentReporter != null) {
            segmentReporter.report(segment);
        }
    }

    static void setLogLevel(SdkController controller, ISAdQualityLogLevel level) {
        controller.logLevel = level;
    }

    static void setTestMode(SdkController controller, boolean testMode) {
        controller.testMode = testMode;
    }

    /**
     * This is static synchronized, so it locks SdkController.class and not the controller.
     * Concurrent callers still share one DeviceIdState.
     */
    static synchronized DeviceIdState getClientInfo(SdkController controller) {
        if (controller.clientInfo == null) {
            controller.clientInfo = new DeviceIdState();
        }
        return controller.clientInfo;
    }

    static void setContext(SdkController controller, Context context) {
        controller.context = context;
    }

    /**
     * This returns the same context as getConfigContext, the one setContext stored.
     */
    static Context getAppContext(SdkController controller) {
        return controller.context;
    }

    static Context getConfigContext(SdkController controller) {
        return controller.context;
    }

    static ConfigHolder getConfigHolder(SdkController controller) {
        return controller.configHolder;
    }

    static SdkSettings getSettings(SdkController controller) {
        return controller.settings;
    }

    static String getAppKey(SdkController controller) {
        return controller.appKey;
    }

    static void setBridgeController(SdkController controller, BridgeController bridgeController) {
        controller.bridgeController = bridgeController;
    }

    static void setStore(SdkController controller, AsyncStore store) {
        controller.store = store;
    }

    static AsyncStore getStore(SdkController controller) {
        return controller.store;
    }

    static void setRequestManager(SdkController controller, RequestManager requestManager) {
        controller.requestManager = requestManager;
    }

    static RequestManager getRequestManager(SdkController controller) {
        return controller.requestManager;
    }

    /** The remote config is fetched from the config URL of the settings, and again after each answer; the init callback hears each. */
    static void initNetwork(SdkController controller, Context context) {
        // setRequestManager must run first, or the NetworkTask gets a null manager.
        controller.networkTask = new NetworkTask(controller.requestManager, controller.settings.configUrl,
                ConfigManager.getInstance().getInitCallback());
    }

    static void setAdSessionManager(SdkController controller, AdSessionManager manager) {
        controller.adSessionManager = manager;
    }

    static AdSessionManager getAdSessionManager(SdkController controller) {
        return controller.adSessionManager;
    }

    static void setInitializer(SdkController controller, AdInitializer initializer) {
        controller.adInitializer = initializer;
    }

    static AdInitializer getAdInitializer(SdkController controller) {
        return controller.adInitializer;
    }

    static ISAdQualityAdListener getAdListener(SdkController controller) {
        return controller.adListener;
    }

    static void setRevenueReporter(SdkController controller, RevenueReporter reporter) {
        controller.revenueReporter = reporter;
    }

    static void setSegmentReporter(SdkController controller, SegmentReporter reporter) {
        controller.segmentReporter = reporter;
    }

    /** The SDK may track: the config doesn't hold it back. */
    static void onReady(SdkController controller) {
        controller.enabled = true;
    }

    static void notifyInitFailed(SdkController controller, ISAdQualityInitError error, String message) {
        // Without an init listener the notice is skipped, with no error.
        if (controller.initListener != null) {
            controller.initListener.adQualitySdkInitFailed(error, message);
        }
    }

    static void notifyInitSuccess(SdkController controller) {
        if (controller.initListener != null) {
            controller.initListener.adQualitySdkInitSuccess();
        }
    }

    /**
     * Starts the session of the context for the user: the activity, frame and view tracking, its
     * connectivity checks and the ad networks' start.
     */
    static void startSession(SdkController controller, Context context, final String userId) {
        // adSessionManager must be set before this; a null manager fails at setUserId.
        final AdSessionManager manager = controller.adSessionManager;
        manager.setUserId(userId);
        // The user id goes both to the session manager and to the label of the shared
        // DeviceIdState.
        getClientInfo(controller).setLabel(userId);
        ActivityTracker.getInstance().init((Application) context.getApplicationContext(),
                context instanceof Activity ? (Activity) context : null);
        new ActivityLifecycleMonitor(new ActivityLifecycleReporter(manager));
        FrameTicker.getInstance().start();
        OverlayTouchManager.getInstance().attach();
        // Connectivity checks start later, through DelayedRunStep on the dispatcher, after the
        // setup above has run on this thread.
        Dispatcher.post(new DelayedRunStep(controller.adInitializer, new Runnable() {
            @Override
            public void run() {
                manager.startConnectivityChecks();
            }
        }, context));
    }

    /** The app's crashes go to the session's CrashHandler. */
    static void startLogging(SdkController controller, Context context) {
        // adSessionManager must be set before this is called.
        controller.adSessionManager.startCrashHandler();
    }

    /** Fetches the remote config now. */
    static void startPolling(SdkController controller) {
        // This needs initNetwork and setContext first, because it uses networkTask and context.
        controller.networkTask.fetchConfig(controller.context, getClientInfo(controller), true);
    }

    /** Starts receiving the connectivity broadcasts. */
    static void startNetworkMonitor(SdkController controller) {
        // requestManager must be set first; its receiver starts listening here.
        RequestManager.getReceiver(controller.requestManager).startReceiving();
    }

    /**
     * disable() leaves enabled untouched, so isEnabled() can still report true after the SDK is
     * disabled.
     */
    private boolean disabled;

    /** Turns the SDK off for good, as the remote config can ask. */
    void disable() {
        disabled = true;
    }

    boolean isDisabled() {
        return disabled;
    }

    // Which activities get the touch overlay, or touch listeners on each view instead, is read from
    // config keys that are hidden strings of the lost code: the overlay is used everywhere.
    boolean shouldUseOverlay(Activity activity) {
        return true;
    }

    boolean shouldAttachRecursively(Activity activity) {
        return false;
    }
}
