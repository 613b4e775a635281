/*
 * Maps encoded class names to mediation SDK classes and builds a table of script-callable handlers
 * that read placement names, read impression data and add or remove impression listeners.
 * resolveClass switches on the name's hash and then confirms the match with equals against a
 * string built at run time by decryptString or decodeString. getHandlers builds a new map on each
 * call and wraps the private static helpers in ScriptMethod objects that cast their first
 * argument. The bridge methods share two static counters, callSeed and callCounter. Both decoders
 * lock on a shared object because they keep their loop state in static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Supplies the class lookup, the handler table and the version string to AdBridgeBase by
 * overriding resolveClass, getHandlers and getVersion.
 */
public final class MediationBridge extends AdBridgeBase {

      // Counters for the parity checks below; callSeed stays odd and callCounter even,
      // so the guarded traps never fire.
      private static int callCounter = 0;
      /**
       * Each update adds an odd constant to one counter, takes % 128 and stores the result in the
       * other counter. Values therefore stay in 0..127, and the parities described above hold
       * after every call.
       */
      private static int callSeed = 1;

      /**
       * Passes the token to AdBridgeBase unchanged and keeps no state of its own for it.
       */
      public MediationBridge(String token) {
        super(token);
    }

    /**
     * Resolves an encoded class name to the matching mediation class.
     *
     * @return the class, or null if the name is not known
     */
    @Override
    public final Class resolveClass(String className) {
          // callSeed is odd, so adding 5 leaves callCounter even, keeping the parity rule.
          callCounter = (callSeed + 5) % 128;
          // The hash only narrows the choice to one case, and the equals test inside it confirms
          // the name, since different strings can share a hash. A null className throws
          // NullPointerException here, and any unlisted hash falls through to the final return
          // null.
          switch (className.hashCode()) {
            case -1879025222: {
                // AudioTrack.getMaxVolume() returns 1.0f, so this sign test yields 1 and the first
                // decodeString argument becomes 1 - 37 = -36. Each such ternary gives only -1, 0
                // or 1.
                float maxVolume = AudioTrack.getMaxVolume();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 37, KeyEvent.keyCodeFromString("") + 1570756553, (byte) (-94 - Color.alpha(0)), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1177456216, (short) (android.os.Process.myPid() >> 22)).intern())) {
                    return DTBAdView.class;
                }
            }
            // A failed equals breaks out to the shared return null rather than trying another
            // case.
            break;
            case -1704786309: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (className.equals(decryptString("", 12511 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    // callSeed is odd, and adding 1 makes callCounter even again.
                    callCounter = (callSeed + 1) % 128;
                    return InterstitialActivity.class;
                }
            }
            break;
            case -1678289205: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (className.equals(decodeString(-37 - (byte) KeyEvent.getModifierMetaStateMask(), 1570756584 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (byte) (KeyEvent.keyCodeFromString("") - 18), 1177456001 - View.MeasureSpec.getSize(0), (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1)).intern())) {
                    return ControllerActivity.class;
                }
            }
            break;
            case -1627944928: {
                if (className.equals(decryptString("", 3511 - (android.os.Process.myPid() >> 22)).intern())) {
                    return BannerListener.class;
                }
            }
            break;
            case -1474736959: {
                if (className.equals(decryptString("", TextUtils.lastIndexOf("", '0', 0, 0) + 9152).intern())) {
                    // callSeed is odd, so next = callSeed + 115 is even, the test below is false
                    // and RewardedVideoListener is returned.
                    int next = callSeed + 115;
                    callCounter = next % 128;
                    if (next % 2 != 0) {
                        return null;
                    }
                    return RewardedVideoListener.class;
                }
            }
            break;
            case -1406023077: {
                if (className.equals(decodeString(-36 - ExpandableListView.getPackedPositionType(0L), 1570756584 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (byte) (Color.blue(0) - 93), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1177456049, (short) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    return InterstitialActivity.class;
                }
            }
            break;
            case -1323215337: {
                if (className.equals(decryptString("", 43660 - TextUtils.indexOf("", '0')).intern())) {
                    return ISBannerSize.class;
                }
            }
            break;
            case -1276273849: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decodeString(-37 - ImageFormat.getBitsPerPixel(0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 1570756558, (byte) (14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1177456194, (short) (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    return ImpressionDataListener.class;
                }
            }
            break;
            case -1115843213: {
                if (className.equals(decryptString("", TextUtils.indexOf("", "") + 47563).intern())) {
                    return ImpressionData.class;
                }
            }
            break;
            case -755171110: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeString(View.MeasureSpec.getMode(0) - 36, (ViewConfiguration.getLongPressTimeout() >> 16) + 1570756564, (byte) (-16777230 - Color.rgb(0, 0, 0)), TextUtils.getCapsMode("", 0, 0) + 1177456178, (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)).intern())) {
                    return OfferwallListener.class;
                }
            }
            break;
            case -643050252: {
                float complexToFloat = TypedValue.complexToFloat(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 36, 1570756584 - (ViewConfiguration.getFadingEdgeLength() >> 16), (byte) (122 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), 1177456114 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (short) TextUtils.getOffsetAfter("", 0)).intern())) {
                    return OpenUrlActivity.class;
                }
            }
            break;
            case -559540471: {
                if (className.equals(decryptString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 26041).intern())) {
                    return LevelPlayRewardedVideoListener.class;
                }
            }
            break;
            case -498060603: {
                if (className.equals(decryptString("", (ViewConfiguration.getPressedStateDuration() >> 16) + 17377).intern())) {
                    return Placement.class;
                }
            }
            break;
            case 30304559: {
                // Worked example: Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int.
                // The arguments therefore reduce to -36, 1570756561 (trimmed length of "" is 0),
                // (byte) -24 (getDefaultSize(0, 0) is 0), 1177456280 and (short) 0.
                if (className.equals(decodeString(-16777252 - Color.rgb(0, 0, 0), 1570756561 - TextUtils.getTrimmedLength(""), (byte) (View.getDefaultSize(0, 0) - 24), Color.rgb(0, 0, 0) + 1194233496, (short) (Color.rgb(0, 0, 0) + 16777216)).intern())) {
                    // callCounter is even, so adding 95 makes callSeed odd.
                    callSeed = (callCounter + 95) % 128;
                    return LevelPlayRewardedVideoManualListener.class;
                }
            }
            break;
            case 149942051: {
                if (className.equals(decryptString("", 46589 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    return IronSource.class;
                }
            }
            break;
            case 334118616: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (className.equals(decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 37, 1570756561 - Drawable.resolveOpacity(0, 0), (byte) (-107 - View.resolveSize(0, 0)), 1177456257 - (ViewConfiguration.getJumpTapTimeout() >> 16), (short) TextUtils.getOffsetBefore("", 0)).intern())) {
                    callSeed = (callCounter + 53) % 128;
                    return LevelPlayBannerListener.class;
                }
            }
            break;
            case 663296747: {
                float maxVolume = AudioTrack.getMaxVolume();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(decodeString(-35 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), Color.rgb(0, 0, 0) + 1587533768, (byte) (-126 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), 1177455983 - (ViewConfiguration.getEdgeSlop() >> 16), (short) TextUtils.indexOf("", "")).intern())) {
                    // More than one encoded name can resolve to the same class. This case and an
                    // earlier one both return ControllerActivity.
                    return ControllerActivity.class;
                }
            }
            break;
            case 779287609: {
                if (className.equals(decryptString("", 31319 - Color.argb(0, 0, 0, 0)).intern())) {
                    callCounter = (callSeed + 123) % 128;
                    return IronSourceBannerLayout.class;
                }
            }
            break;
            case 1180349927: {
                if (className.equals(decryptString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 29179).intern())) {
                    return IronSourceBannerLayout.class;
                }
            }
            break;
            case 1297340448: {
                if (className.equals(decryptString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12791).intern())) {
                    return InterstitialListener.class;
                }
            }
            break;
            case 1304950957: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decryptString("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 48407).intern())) {
                    return AbstractAdapter.class;
                }
            }
            break;
            case 1432059210: {
                if (className.equals(decryptString("", Gravity.getAbsoluteGravity(0, 0) + 58727).intern())) {
                    return LevelPlayRewardedVideoAutomaticListener.class;
                }
            }
            break;
            case 1517126868: {
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) - 36, 1570756564 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte) (ImageFormat.getBitsPerPixel(0) - 75), (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1177456099, (short) Color.argb(0, 0, 0, 0)).intern())) {
                    // callCounter is even, so next = callCounter + 95 is odd, the test below is
                    // false and OpenUrlActivity is returned.
                    int next = callCounter + 95;
                    callSeed = next % 128;
                    if (next % 2 == 0) {
                        return null;
                    }
                    return OpenUrlActivity.class;
                }
            }
            break;
            case 1910219460: {
                if (className.equals(decodeString(-36 - Color.blue(0), Drawable.resolveOpacity(0, 0) + 1570756551, (byte) (10 - TextUtils.getCapsMode("", 0, 0)), android.os.Process.getGidForName("") + 1177456160, (short) (android.os.Process.myTid() >> 22)).intern())) {
                    return BannerSmashListener.class;
                }
            }
            break;
            case 1955530641: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decryptString("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14590).intern())) {
                    return AdInfo.class;
                }
            }
            break;
            case 2019413793: {
                if (className.equals(decodeString(View.combineMeasuredStates(0, 0) - 36, TextUtils.indexOf("", '0', 0) + 1570756585, (byte) (View.combineMeasuredStates(0, 0) - 126), 1177456225 - MotionEvent.axisFromString(""), (short) Color.argb(0, 0, 0, 0)).intern())) {
                    return DTBAdView.class;
                }
            }
            break;
            case 2019599576: {
                if (className.equals(decryptString("", 26893 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    callSeed = (callCounter + 57) % 128;
                    return LevelPlayInterstitialListener.class;
                }
            }
            break;
        }
        // Reached for any unknown hash, or for a known hash whose equals check failed.
        return null;
    }

    /**
     * Function constructs the map of methods by expected API call
     *
     * @return Map of Method Name with ScriptMethod interface implementation
     */
    @Override
    final Map<String, ScriptMethod> getHandlers() {
        // A new map is built on each call, so callers get their own copy, and changes to it do not
        // affect later calls.
        Map<String, ScriptMethod> handlers = new HashMap<>();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Keys are decoded strings, interned so that equal keys share one instance. A later put
        // with an equal key would replace the earlier handler.
        handlers.put(decryptString("", 49460 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Each handler reads only index 0. An empty list throws IndexOutOfBoundsException,
                // and an object of another type throws ClassCastException.
                return MediationBridge.placementNameOf((Placement) list.get(0));
            }
        });
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        handlers.put(decodeString(-36 - View.MeasureSpec.getMode(0), Color.blue(0) + 1570756588, (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 97), TextUtils.getTrimmedLength("") + 1177456316, (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MediationBridge.bannerPlacementName((IronSourceBannerLayout) list.get(0));
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        handlers.put(decodeString(-35 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), 1570756588 - ExpandableListView.getPackedPositionGroup(0L), (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14), (ViewConfiguration.getScrollBarSize() >> 8) + 1177456344, (short) (ImageFormat.getBitsPerPixel(0) + 1)).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The JSONObject from getAllData is returned as the script result.
                return MediationBridge.extractAllData((ImpressionData) list.get(0));
            }
        });
        handlers.put(decryptString("", 31138 - TextUtils.indexOf("", '0', 0)).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Registration returns null because the helper is void.
                MediationBridge.addListener((ImpressionDataListener) list.get(0));
                return null;
            }
        });
        handlers.put(decodeString(-36 - TextUtils.indexOf("", ""), 1570756599 - (ViewConfiguration.getJumpTapTimeout() >> 16), (byte) (108 - KeyEvent.normalizeMetaState(0)), View.MeasureSpec.getMode(0) + 1177456365, (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                MediationBridge.removeListener((ImpressionDataListener) list.get(0));
                return null;
            }
        });
        // callSeed is odd, so next is even and the block below is skipped. callCounter becomes
        // even.
        int next = callSeed + 83;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return handlers;
    }

    /**
     * Method which allows to get the placement name of a placement
     *
     * @param placement Placement object
     * @return Placement name, or null if there is no placement
     */
    private static String placementNameOf(Placement placement) {
        // callSeed is odd, so next is even, and the else branch below is the one taken.
        int next = callSeed + 57;
        callCounter = next % 128;
        if (next % 2 != 0) {
            ((MediationBridge) null).superHashCode();
            if (placement == null) {
                callSeed = (callCounter + 53) % 128;
                return null;
            }
        } else if (placement == null) {
            callSeed = (callCounter + 53) % 128;
            return null;
        }
        // callCounter is even, so adding 89 gives an odd next, and execution reaches the plain
        // return at the end.
        next = callCounter + 89;
        callSeed = next % 128;
        if (next % 2 == 0) {
            String placementName = placement.getPlacementName();
            ((MediationBridge) null).superHashCode();
            return placementName;
        }
        return placement.getPlacementName();
    }

    /**
     * Method which allows to get the placement name of a banner
     *
     * @param bannerLayout banner layout
     * @return Placement  name
     */
    private static String bannerPlacementName(IronSourceBannerLayout bannerLayout) {
        callCounter = (callSeed + 105) % 128;
        // The layout is not null-checked, so a null argument throws NullPointerException here.
        String value = bannerLayout.getPlacementName();
        callSeed = (callCounter + 97) % 128;
        return value;
    }

    /**
     * Method which adds ImpressionsData listener to ironsource ad callbacks
     *
     * @param listener Listener to add
     */
    private static void addListener(ImpressionDataListener listener) {
          callCounter = (callSeed + 3) % 128;
        // The listener is registered with the IronSource static API. This bridge keeps no
        // reference to it.
        IronSource.addImpressionDataListener(listener);
        // callCounter is even, so next is odd and the block below is skipped.
        int next = callCounter + 77;
        callSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 75 / 0;
        }
    }

    /**
     * Method which removes ImpressionData listener set earlier
     *
     * @param listener Listener to remove
     */
    private static void removeListener(ImpressionDataListener listener) {
        // callSeed is odd, so next is even, and the block after removal is skipped.
        int next = callSeed + 95;
        callCounter = next % 128;
        IronSource.removeImpressionDataListener(listener);
        if (next % 2 != 0) {
            ((MediationBridge) null).superHashCode();
        }
          // Adding 21 to the odd callSeed leaves callCounter even.
          callCounter = (callSeed + 21) % 128;
    }

    /**
     * Method for obtaining Impression Data sent to callbacks
     *
     * @param impressionData Impression Data object
     * @return All kind of data available in Impression Data object
     */
    private static JSONObject extractAllData(ImpressionData impressionData) {
          callSeed = (callCounter + 81) % 128;
        // The data object is not null-checked, so a null argument throws NullPointerException
        // here.
        JSONObject value = impressionData.getAllData();
        // callSeed is odd, so next is even and the block below is skipped before the JSON is
        // returned.
        int next = callSeed + 71;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * Method which return current version of mediation SDK
     *
     * @return SDK version
     */
    @Override
    public final String getVersion() {
          callCounter = (callSeed + 75) % 128;
        // The version comes straight from IronSourceUtils. The counter updates around the call do
        // not change it.
        String value = IronSourceUtils.getSDKVersion();
          callSeed = (callCounter + 109) % 128;
        return value;
    }

    /**
     * Calls the inherited hashCode, going past any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }




    /**
     * A short-valued table that decodeString reads only when wm is null.
     */
    private static short[] ad;
    /**
     * XOR-ed into every char by decryptString. The char cast keeps only its low 16 bits.
     */
    private static long mulp = 5957059905658601174L;
    /**
     * A byte table read by decodeString whenever it is non-null.
     */
    private static byte[] wm = new byte[]{};

    /**
     * Added to lengthSeed, and to any length read from a table, to form the output length.
     */
    private static int consKey8 = 35;
    /**
     * Added to offset to turn it into an index into wm or ad.
     */
    private static int mhKey11 = -1177455983;

    // Decodes a string by XOR-ing each char with its index times the given multiplier and a fixed key.
    private static String decryptString(String param, int length) {
        // A null param leaves chars null, so chars.length below throws NullPointerException.
        char chars[] = param != null ? param.toCharArray() : null;

        // The index and multiplier are static fields of DecodeState2. Holding its lock stops two
        // threads from interleaving their loops.
        synchronized (DecodeState2.lock){
            DecodeState2.multiplier = length;
            char decrypted[] = new char[chars.length];

            for (DecodeState2.index = 0;
                 DecodeState2.index < chars.length;
                 DecodeState2.index++) {

                // The XOR is done in long arithmetic because mulp is a long, and the char cast
                // keeps the low 16 bits. For example, at index 2 with multiplier 3 the input char
                // is XOR-ed with 6 and with the low bits of mulp.
                decrypted[DecodeState2.index] =
                        (char)(chars[DecodeState2.index] ^ DecodeState2.index * DecodeState2.multiplier ^ mulp);
            }
            return new String(decrypted);
        }
    }


    /**
     * Added to decodeString's key argument to form the first output char. A parameter equal to
     * 1570756485 + c yields char c.
     */
    private static int key = -1570756485;

    // Decodes a string from the lookup table as a running sum of masked deltas.
    private static String decodeString(int lengthSeed, int key, byte length, int offset, short delta) {
        String result;
        synchronized (DecodeState.lock) {
            StringBuilder output = new StringBuilder();
            // For example, lengthSeed -30 gives x0 = 5, which produces five chars. lengthSeed -36
            // gives -1, which switches to reading the length from the table. Any result of 0 or
            // less yields an empty string.
            int x0 = lengthSeed + consKey8;
            boolean fast = false;

            if (x0 == -1) {
                fast = true;
            }

            // the length itself is read from the table
            if (fast) {
                if (wm != null) {
                    // The stored entry plus 35 is cast to byte, so the length read from the table
                    // is limited to -128..127.
                    x0 = (byte) (wm[mhKey11 + offset] + consKey8);
                } else {
                    x0 = (short) (ad[mhKey11 + offset] + consKey8);
                }
            }

            int len = x0;
            if (len > 0) {
                int shift = fast ? 1 : 0;
                // Reading starts at the last delta entry and moves backward. For example, with
                // offset 1177455990, len 4 and no fast path, the start index is 1177455990 + 2 -
                // 1177455983 = 9, and entries 9, 8 and 7 are read. The fast path adds one to skip
                // the entry that holds the length.
                DecodeState.index = offset + len - 2 + mhKey11 + shift;
                DecodeState.mask = length;
                // The first char needs no table entry. A key argument of 1570756550 gives
                // 1570756550 - 1570756485 = 65, which is 'A'.
                output.append(DecodeState.current = (char) (key + MediationBridge.key));
                DecodeState.previous = DecodeState.current;

                for (DecodeState.position = 1; DecodeState.position < len; DecodeState.position++) {
                    if (wm != null) {
                        byte b = wm[DecodeState.index--];
                        // Each char is the previous char plus a byte-truncated delta XOR the mask.
                        // For example, previous 65, b + delta = 3 and mask 0 give 68. The char
                        // cast wraps any sum outside 0..65535.
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (b + delta) ^ DecodeState.mask));
                    } else {
                        short v = ad[DecodeState.index--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (v + delta) ^ DecodeState.mask));
                    }
                    output.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                }
            }

            // The result is read inside the lock so that no other thread changes the builder's
            // inputs while it is being built.
            result = output.toString();
        }
        return result;
    }
}
