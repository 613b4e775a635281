/*
 * Runs the SDK's setup sequence on an SdkController, wiring config, client info, storage,
 * networking, an ad session manager and an ad initializer, then starting the session, logging,
 * polling and network monitoring. Setters on the controller come before the getters that read the
 * same parts, so the steps must keep this order. Callbacks created here hold this task, so later
 * events reach the controller through its outer field. Any Throwable during setup is logged and
 * reported as an init failure. Log texts come from a keyed stream decoder that shares CipherLockA
 * with other tasks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import org.json.JSONObject;

/**
 * Task that configures system components during initialization
 */

final class InitTask extends Task {

    /**
     * Package-visible so EventDispatch, StartupCallback and the anonymous listeners below can
     * reach the controller through this task.
     */
    final SdkController outer;
    private ISAdQualityConfig config;
    private String key;
    private Application application;
    private Activity activity;

    InitTask(SdkController controller, ISAdQualityConfig config, String key, Application application, Activity activity) {
        this.outer = controller;
        this.config = config;
        this.key = key;
        this.application = application;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // Read first so a user id from the config is kept. It is replaced below only when the
            // config reports no user id set.
            String userId = this.config.getUserId();
            SdkController.setLogLevel(this.outer, this.config.getLogLevel());
            AdQualityLogger.info(decryptString("", "", Color.red(0), (char)KeyEvent.keyCodeFromString(""), "").intern(),
                    decryptString("","", KeyEvent.getMaxKeyCode() >> 16, (char)(641 - ImageFormat.getBitsPerPixel( 0)), "").intern() + this.key);
            ConfigStore2.getInstance(this.application.getApplicationContext()).load();
            SdkController.setTestMode(this.outer, this.config.isTestMode());
            if (this.config.isTestMode()) {
                AdQualityLogger.errorMessage(decryptString("","", ImageFormat.getBitsPerPixel(0) + 1, (char)Color.alpha(0), "").intern(), decryptString("","", View.MeasureSpec.getSize(0), (char)(55635 - (TypedValue.complexToFraction(0, 0.0F, 0.0F) > 0.0F ? 1 : (TypedValue.complexToFraction(0, 0.0F, 0.0F) == 0.0F ? 0 : -1))), "").intern());
            }

            // Probes for a class by name. Any failure, including a missing class, is swallowed, so
            // setup continues either way.
            try {
                Class.forName(decryptString("","", PointF.length(0.0F, 0.0F) > 0.0F ? 1 : (PointF.length(0.0F, 0.0F) == 0.0F ? 0 : -1), (char)View.MeasureSpec.getMode(0), "").intern());
            } catch (Throwable ignored) {
            }

            // A supplied Activity gives activity-based metrics; without one, metrics come from the
            // Application.
            if (this.activity != null) {
                DeviceMetrics.recordActivityMetrics(this.activity);
            } else {
                DeviceMetrics.initialize(this.application);
            }

            SdkController.getClientInfo(this.outer).setAppKey(this.key);
            SdkController.getClientInfo(this.outer).setInitializationSource(this.config.getInitializationSource());
            SdkController.getClientInfo(this.outer).setCoppa(this.config.getCoppa());
            SdkController.getClientInfo(this.outer).setDeviceIdType(this.config.getDeviceIdType());
            SdkController.getClientInfo(this.outer).setMetaData(this.config.getMetaData());
            Context context = this.application.getApplicationContext();
            // Components built below receive the application context. Only startSession is given
            // the activity, and only when one exists.
            SdkController.setContext(this.outer, context);
            SdkController.setBridgeController(this.outer, new BridgeController(context));
            SdkController.setStore(this.outer, new AsyncStore(context, SdkController.getConfigHolder(this.outer).getStoreName(), new String(new char[0])));
            // Registers an InitCallback holding this task, so config results come back through it.
            // The request manager is created only after this call.
            ConfigManager.getInstance().init(context, SdkController.getSettings(this.outer), SdkController.getConfigHolder(this.outer),
                    new InitCallback(this), SdkController.getAppKey(this.outer));
            SdkController.setRequestManager(this.outer, new RequestManager(context, SdkController.getSettings(this.outer), SdkController.getConfigHolder(this.outer).getAppId()));
            String deviceId = DeviceInfo.getDeviceId(context);
            // The device id is read once and shared by StartupCallback, the ad session manager and
            // the ad initializer.
            ConfigManager.getInstance().addStartupCallback(new StartupCallback(this, deviceId));
            ConfigManager.getInstance().attach(SdkController.getConfigContext(this.outer));
            SdkController.initNetwork(this.outer, context);
            // The session manager learns whether an activity was supplied. It also gets an
            // EventForwarder tied to this task, which EventDispatch later uses to reach the ad
            // initializer.
            SdkController.setAdSessionManager(this.outer, new AdSessionManager(context, SdkController.getClientInfo(this.outer),
                    SdkController.getConfigHolder(this.outer), this.activity != null, deviceId, new EventForwarder(this)));
            // With no configured user id, the client's id is reset and the session manager's id is
            // used to start the session.
            if (!this.config.isUserIdSet()) {
                SdkController.getClientInfo(this.outer).resetUserId();
                userId = SdkController.getAdSessionManager(this.outer).getUserId();
            }

            // Session events are forwarded to EventReporter only when events are enabled at setup
            // time; the check is not repeated later.
            if (this.outer.isEventEnabled()) {
                SdkController.getAdSessionManager(this.outer).addEventReceiver(new EventReceiver() {
                    private InitTask outer = InitTask.this;

                    @Override
                    public void onEventReceived(JSONObject event) {
                        EventReporter.report(SdkController.getAppContext(this.outer.outer), ReportType.SESSION_EVENT, event);
                    }
                });
            }

            // This ready listener and StartupCallback can both call SdkController.onReady.
            SdkController.getAdSessionManager(this.outer).addReadyListener(new AsyncStore.ReadyListener() {
                private InitTask outer = InitTask.this;

                @Override
                public final void onReady() {
                    SdkController.onReady(this.outer.outer);
                }
            });
            NetworkStartRegistry registry = new NetworkStartRegistry();
            // Init success or failure from the ad initializer is passed on to the controller's
            // notify methods.
            SdkController.setInitializer(this.outer, new AdInitializer(SdkController.getConfigContext(this.outer),
                    SdkController.getAdSessionManager(this.outer), deviceId, registry, new ISAdQualityInitListener() {
                private InitTask outer = InitTask.this;

                @Override
                public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                    SdkController.notifyInitFailed(this.outer.outer, error, message);
                }

                @Override
                public final void adQualitySdkInitSuccess() {
                    SdkController.notifyInitSuccess(this.outer.outer);
                }
            }));
            // The controller's ad listener is fetched on each callback, so a listener set after
            // setup still receives later events. A null listener drops the event.
            SdkController.getAdInitializer(this.outer).setListener(new ISAdQualityAdListener() {
                private InitTask outer = InitTask.this;

                @Override
                public final void adClosed(String adUnit, ISAdQualityAdType adType) {
                    if (SdkController.getAdListener(this.outer.outer) != null) {
                        SdkController.getAdListener(this.outer.outer).adClosed(adUnit, adType);
                    }

                }

                @Override
                public final void adDisplayed(String adUnit, ISAdQualityAdType adType) {
                    if (SdkController.getAdListener(this.outer.outer) != null) {
                        SdkController.getAdListener(this.outer.outer).adDisplayed(adUnit, adType);
                    }

                }
            });
            // Both reporters need the initializer and session manager created above, so they must
            // follow them.
            SdkController.setRevenueReporter(this.outer, new RevenueReporter(SdkController.getAdInitializer(this.outer)));
            SdkController.setSegmentReporter(this.outer, new SegmentReporter(SdkController.getAdSessionManager(this.outer)));
            AdQualityLogger.debug(decryptString("","", TextUtils.getCapsMode("", 0, 0), (char)(ViewConfiguration.getMinimumFlingVelocity() >> 16), "").intern(),
                    decryptString("","", -1073846224 - TextUtils.lastIndexOf("", '0'), (char)(ViewConfiguration.getKeyRepeatTimeout() >> 16), "").intern() + SdkController.getConfigHolder(this.outer).getVersion());
            // Starts with the activity when one exists, else the application context, using the
            // user id chosen above.
            SdkController.startSession(this.outer, this.activity != null ? this.activity : context, userId);
            SdkController.startLogging(this.outer, context);
            SdkController.startPolling(this.outer);
            SdkController.startNetworkMonitor(this.outer);
        } catch (Throwable throwable) {
            String message = decryptString("","", -1 - TextUtils.indexOf("", '0', 0), (char)(android.os.Process.getThreadPriority(0) + 20 >> 6), "").intern();
            DebugLogger.logException(decryptString("","", Color.green(0), (char)(ViewConfiguration.getJumpTapTimeout() >> 16), "").intern(), message, throwable, true, false, true);
            SdkController.notifyInitFailed(this.outer, ISAdQualityInitError.EXCEPTION_ON_INIT, message);
        }
    }

    /**
     * Works on copies of a four-slot key and state. Key slot 0 is XORed with mask and state slot 2
     * gets offset added. Then, for each index i, it mixes state[(i+2)%4] with key[i%4], writes the
     * quotient into state[(i+3)%4] and the remainder into key[(i+3)%4], and XORs that value with
     * the data char and the static keys. For i = 0 the slots used are 2, 0 and 3; for i = 1 they
     * are 3, 1 and 0. The lock guards the shared index and lastChar in CipherLockA.
     */
    private static String decryptString(String state, String key, int offset, char mask, String data) {
        synchronized (CipherLockA.lock) {
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] stateChars = state != null ? state.toCharArray() : null;
            char[] keyCopy = (char[])keyChars.clone();
            char[] stateCopy = (char[])stateChars.clone();
            keyCopy[0] = (char)(keyCopy[0] ^ mask);
            stateCopy[2] += (char)offset;
            char[] result = new char[dataChars.length];

            for (CipherLockA.index = 0; CipherLockA.index < dataChars.length; CipherLockA.index++) {
                int next = (CipherLockA.index + 2) % 4;
                int last = (CipherLockA.index + 3) % 4;
                CipherLockA.lastChar = (char)((stateCopy[next] + keyCopy[CipherLockA.index % 4] * '\u7fce') % '\uffff');
                stateCopy[last] = (char)((stateCopy[next] + keyCopy[last] * '\u7fce') / '\uffff');
                keyCopy[last] = CipherLockA.lastChar;
                result[CipherLockA.index] = (char)(dataChars[CipherLockA.index] ^ keyCopy[last] ^ keyLong ^ keyInt ^ keyChar);
            }

            String decoded = new String(result);
            return decoded;
        }
    }

    /**
     * XORed into every output char. The cast to char keeps only the low 16 bits, so with keyLong
     * and keyInt at 0 only keyChar changes the result.
     */
    private static long keyLong;
    private static char keyChar;
    private static int keyInt;

    static {
        keyChar = 3177;
        keyLong = 0L;
        keyInt = 0;
    }
}
