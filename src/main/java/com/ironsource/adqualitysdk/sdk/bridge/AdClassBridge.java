/*
 * Exposes parts of the tv.superawesome ad SDK to a script layer that calls named methods and looks
 * up classes by name. getHandlers builds a table of ScriptMethod callbacks: one turns an SAAd into
 * JSON, one returns the video ad listener and one sets a banner listener. resolveClass turns a
 * type name string into one of the SDK's classes, and getVersion reports the SDK version. Every
 * lookup key and class name is computed at run time by one of two XOR-based string helpers rather
 * than written as a literal. The static counters flowCounter and flowState are shared by all
 * methods and instances and are rewritten on most calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.lib.samodelspace.saad.SACreative;
import tv.superawesome.lib.samodelspace.saad.SACreativeFormat;
import tv.superawesome.lib.samodelspace.saad.SADetails;
import tv.superawesome.lib.samodelspace.saad.SAMedia;
import tv.superawesome.lib.samodelspace.saad.SAResponse;
import tv.superawesome.lib.samodelspace.vastad.SAVASTAd;
import tv.superawesome.lib.samodelspace.vastad.SAVASTMedia;
import tv.superawesome.lib.sawebplayer.SAWebPlayer;
import tv.superawesome.lib.sawebplayer.SAWebView;
import tv.superawesome.sdk.publisher.AwesomeAds;
import tv.superawesome.sdk.publisher.SABannerAd;
import tv.superawesome.sdk.publisher.SAEvent;
import tv.superawesome.sdk.publisher.SAInterface;
import tv.superawesome.sdk.publisher.SAInterstitialAd;
import tv.superawesome.sdk.publisher.SAVersion;
import tv.superawesome.sdk.publisher.SAVideoActivity;
import tv.superawesome.sdk.publisher.SAVideoAd;
import tv.superawesome.sdk.publisher.SAVideoClick;
import tv.superawesome.sdk.publisher.managed.AdViewJavaScriptBridge;
import tv.superawesome.sdk.publisher.managed.SACustomWebView;
import tv.superawesome.sdk.publisher.managed.SAManagedAdActivity;
import tv.superawesome.sdk.publisher.managed.SAManagedAdView;
import tv.superawesome.sdk.publisher.video.AdVideoPlayerControllerView;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerController;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerControllerView;
import tv.superawesome.sdk.publisher.videoPlayer.VideoPlayerActivity;
import tv.superawesome.sdk.publisher.videoPlayer.VideoPlayerController;

/**
 * Bridge for one ad SDK, built on AdBridgeBase, which holds the token and presumably drives
 * getHandlers, resolveClass and getVersion. All mutable data here is static, so every instance
 * shares the key material and the two counters.
 */
public final class AdClassBridge extends AdBridgeBase {
    /**
     * XOR mask that decodeString applies to every character, in addition to the position-dependent
     * term.
     */
    private static long xorKey = 4689758306215434201L;
    /**
     * Source table that decodeWithOffset reads slices from. The offsets and lengths passed by
     * callers index into it, so they must stay within its bounds.
     */
    private static char[] encodedChars = {};
    /**
     * Multiplier for the position-dependent term in decodeWithOffset. The index times this long is
     * XOR-ed into each table character.
     */
    private static long keyMultiplier = 8192736887809176269L;
    /**
     * Counter that most methods rewrite as (flowState + constant) % 128, so it always stays in the
     * range 0..127. Its value depends on the order of earlier calls.
     */
    private static int flowCounter = 1;
    /**
     * Partner counter to flowCounter, rewritten as (flowCounter + constant) % 128. It starts at 0
     * by Java default and also stays in 0..127.
     */
    private static int flowState;

    /**
     * Only forwards the token to AdBridgeBase. No other state is set per instance.
     */
    public AdClassBridge(String token) {
        super(token);
    }

    // Decodes a string by XOR-ing each char with a position-dependent key.
    private static String decodeString(String str, int key) {
        // A null str leaves charArray null, so reading its length below throws
        // NullPointerException inside the lock. Callers must therefore pass a non-null string.
        char[] charArray = str != null ? str.toCharArray() : null;
        // KeyedDecodeState keeps the key and loop index in shared static fields. Holding its lock
        // stops two threads from overwriting each other's index or key mid-loop.
        synchronized (KeyedDecodeState.lock) {
            KeyedDecodeState.key = key;
            int length = charArray.length;
            char[] decoded = new char[length];
            for (KeyedDecodeState.index = 0; KeyedDecodeState.index < length; KeyedDecodeState.index++) {
                // Each output char is the input char XOR (index times key) XOR xorKey, narrowed to
                // 16 bits by the cast. At index 0 the product is 0, so only xorKey changes the
                // first char. Later positions also mix in the key, which makes the same input char
                // decode differently at each position.
                decoded[KeyedDecodeState.index] = (char) (charArray[KeyedDecodeState.index] ^ ((KeyedDecodeState.index * KeyedDecodeState.key) ^ xorKey));
            }
            // The returned string is new on every call, which is why callers intern it before
            // using it as a map key or comparing it.
            String result = new String(decoded);
            return result;
        }
    }

    // Decodes a slice of the encoded char table starting at the given offset.
    private static String decodeWithOffset(int length, int offset, char key) {
        // Serializes use of DecodeState's shared index, as in decodeString, so concurrent callers
        // cannot interleave their loops.
        synchronized (DecodeState.lock) {
            char[] decoded = new char[length];
            for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                // Reads encodedChars at position offset plus index, so a call with length n uses
                // the slice from offset to offset+n-1. That character is XOR-ed with the index
                // times keyMultiplier and with the single char key, and the cast keeps the low 16
                // bits.
                decoded[DecodeState.index] = (char) (encodedChars[DecodeState.index + offset] ^ (DecodeState.index * keyMultiplier) ^ key);
            }
            String result = new String(decoded);
            return result;
        }
    }

    /**
     * Serializes the ad through SAAd.writeToJson and hands back the resulting JSONObject. A null
     * ad throws NullPointerException at that call.
     */
    private static JSONObject toJson(SAAd ad) {
        flowCounter = (flowState + 15) % 128;
        boolean shouldFail = flowCounter % 2 == 0;
        JSONObject json = ad.writeToJson();
        if (shouldFail) {
            throw null;
        }
        flowCounter = (flowState + 43) % 128;
        return json;
    }

    /**
     * Attaches listener to bannerAd through SABannerAd.setListener, so the SDK reports that
     * banner's events to it.
     */
    private static void setBannerListener(SABannerAd bannerAd, SAInterface listener) {
        flowCounter = (flowState + 41) % 128;
        boolean shouldFail = flowCounter % 2 == 0;
        bannerAd.setListener(listener);
        if (shouldFail) {
            int unused = 52 / 0;
        }
        flowState = (flowCounter + 55) % 128;
        if (flowState % 2 != 0) {
            int unused = 2 / 0;
        }
    }

    @Override
    final Map<String, ScriptMethod> getHandlers() {
        HashMap hashMap = new HashMap();
        // The first handler expects an SAAd at position 0 and returns its JSON form through
        // toJson. The CallContext is ignored.
        hashMap.put(decodeString("", 12739 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return toJson((SAAd) list.get(0));
            }
        });
        // complexToFloat(0) feeds a three-way sign test, -1, 0 or 1, whose result is subtracted
        // from the slice length handed to decodeWithOffset.
        float dip = TypedValue.complexToFloat(0);
        String videoListenerKey = decodeWithOffset(18 - (dip > 0.0f ? 1 : (dip == 0.0f ? 0 : -1)), 427 - ExpandableListView.getPackedPositionGroup(0), (char) TextUtils.getCapsMode("", 0, 0)).intern();
        // The second handler takes no arguments from the list and returns the listener currently
        // registered on SAVideoAd.
        hashMap.put(videoListenerKey, new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return getVideoListener();
            }
        });
        // The key comes from decodeString with a key adjusted by Process.getGidForName, so its
        // exact text depends on that call at run time.
        String bannerListenerKey = decodeString("", android.os.Process.getGidForName("") + 11498).intern();
        // The third handler expects an SABannerAd at position 0 and an SAInterface at position 1.
        // It returns null because setting a listener has no result.
        hashMap.put(bannerListenerKey, new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                setBannerListener((SABannerAd) list.get(0), (SAInterface) list.get(1));
                return null;
            }
        });
        flowState = (flowCounter + 45) % 128;
        if (flowState % 2 != 0) {
            int unused = 41 / 0;
        }
        // Raw HashMap returned as Map<String, ScriptMethod>. Only ScriptMethod values are ever put
        // in it, so callers can read entries without casting.
        return hashMap;
    }

    @Override
    public final String getVersion() {
        flowState = (flowCounter + 65) % 128;
        boolean shouldFail = flowState % 2 != 0;
        String sdkVersionNumber;
        try {
            sdkVersionNumber = SAVersion.getSDKVersionNumber();
            if (shouldFail) {
                throw null;
            }
        } catch (Throwable th) {
            // Fallback asks the Registry's filters for a value tied to SAVersion under a key
            // computed at run time. Whatever find returns becomes the version string.
            return Registry.getInstance().getFilters().find(SAVersion.class, decodeString("", ImageFormat.getBitsPerPixel(0) + 45588).intern());
        }
        flowCounter = (flowState + 75) % 128;
        if (flowCounter % 2 == 0) {
            throw null;
        }
        return sdkVersionNumber;
    }

    @Override
    final Class resolveClass(String str) {
        flowCounter = (flowState + 25) % 128;
        // -1 means no name matched. It falls to the default branch of the second switch, so
        // unknown names return null.
        int i = -1;
        // Each case compares against a name produced on the spot by decodeString or
        // decodeWithOffset. The length, offset and key arguments are adjusted by Android framework
        // calls, so every comparison does decoding work at run time.
        switch (str.hashCode()) {
            case -1959951430:
                if (str.equals(decodeString("", Drawable.resolveOpacity(0, 0) + 48619).intern())) {
                    i = 16;
                }
                break;
            case -1855458488:
                if (str.equals(decodeWithOffset(34 - TextUtils.getOffsetBefore("", 0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 125, (char) (KeyEvent.normalizeMetaState(0) + 922)).intern())) {
                    i = 10;
                }
                break;
            case -1788589794:
                if (str.equals(decodeString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 48023).intern())) {
                    flowState = (flowCounter + 115) % 128;
                    i = 21;
                }
                break;
            case -1718372116:
                // When this name matches, the index depends on flowState's parity after the
                // update. An even value selects 35, which maps to SAEvent, while an odd value
                // selects 53, which has no case below and so ends up returning null.
                if (str.equals(decodeWithOffset(6 - MotionEvent.axisFromString(""), 420 - TextUtils.indexOf("", "", 0, 0), (char) (61171 - TextUtils.getOffsetBefore("", 0))).intern())) {
                    flowState = (flowCounter + 111) % 128;
                    if (flowState % 2 != 0) {
                        i = 53;
                    } else {
                        i = 35;
                    }
                }
                break;
            case -1711491530:
                if (str.equals(decodeString("", 41443 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    i = 31;
                }
                break;
            case -1305374924:
                if (str.equals(decodeWithOffset((ViewConfiguration.getTouchSlop() >> 8) + 57, KeyEvent.normalizeMetaState(0) + 247, (char) (20366 - TextUtils.indexOf("", '0', 0, 0))).intern())) {
                    i = 19;
                }
                break;
            case -1292741795:
                if (str.equals(decodeString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 52553).intern())) {
                    i = 25;
                }
                break;
            case -1246480821: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decodeString("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 24238).intern())) {
                    i = 13;
                }
                break;
            }
            case -983382056: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeWithOffset(21 - (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.lastIndexOf("", '0') + 212, (char) (37670 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1))).intern())) {
                    i = 15;
                }
                break;
            }
            case -926853969:
                if (str.equals(decodeString("", TextUtils.getOffsetBefore("", 0) + 11071).intern())) {
                    i = 32;
                }
                break;
            case -877887884:
                if (str.equals(decodeWithOffset(26 - (ViewConfiguration.getFadingEdgeLength() >> 16), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 99, (char) (Color.alpha(0) + 45316)).intern())) {
                    i = 9;
                }
                break;
            case -844831949: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeWithOffset((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 12, 87 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    i = 8;
                }
                break;
            }
            case -499959157:
                if (str.equals(decodeWithOffset(11 - TextUtils.getOffsetAfter("", 0), 399 - TextUtils.getOffsetBefore("", 0), (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 31926)).intern())) {
                    flowCounter = (flowState + 71) % 128;
                    i = 33;
                }
                break;
            case -279114759:
                if (str.equals(decodeString("", 61751 - Color.alpha(0)).intern())) {
                    i = 14;
                }
                break;
            case -258874416:
                if (str.equals(decodeString("", 22807 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    // A match here selects index 5 or 3 depending on flowCounter's parity. Index 5
                    // maps to SAInterstitialAd and index 3 maps to SAVideoAd.
                    flowCounter = (flowState + 5) % 128;
                    if (flowCounter % 2 == 0) {
                        i = 5;
                    } else {
                        i = 3;
                    }
                }
                break;
            // Worked case: a string whose hashCode is 2537233 and that equals the decoded name
            // sets i to 27, and the second switch then returns SAAd.class.
            case 2537233:
                if (str.equals(decodeWithOffset(4 - (android.os.Process.myTid() >> 22), 360 - Color.blue(0), (char) (View.resolveSizeAndState(0, 0, 0) + 19807)).intern())) {
                    i = 27;
                }
                break;
            case 102107741:
                if (str.equals(decodeWithOffset(16 - KeyEvent.keyCodeFromString(""), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10, (char) (57155 - View.MeasureSpec.getMode(0))).intern())) {
                    i = 4;
                }
                break;
            case 347965699: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decodeWithOffset(29 - TextUtils.indexOf("", '0'), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 181, (char) (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1)).intern())) {
                    i = 12;
                }
                break;
            }
            case 511814123: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeString("", (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 62790).intern())) {
                    i = 23;
                }
                break;
            }
            case 562364207: {
                float maxVolume = AudioTrack.getMaxVolume();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeWithOffset(23 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), TextUtils.indexOf("", '0', 0, 0) + 160, (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 55668)).intern())) {
                    i = 11;
                }
                break;
            }
            case 690451442: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeWithOffset(31 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), -16776897 - Color.rgb(0, 0, 0), (char) Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    i = 22;
                }
                break;
            }
            case 816054202: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeWithOffset(15 - Drawable.resolveOpacity(0, 0), 304 - KeyEvent.getDeadChar(0, 0), (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 12222)).intern())) {
                    i = 20;
                }
                break;
            }
            case 846064660: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decodeWithOffset((ViewConfiguration.getTapTimeout() >> 16) + 9, 390 - ExpandableListView.getPackedPositionType(0L), (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 58035)).intern())) {
                    i = 30;
                }
                break;
            }
            case 912139882:
                if (str.equals(decodeWithOffset(11 - (android.os.Process.getThreadPriority(0) + 20 >> 6), TextUtils.indexOf("", "", 0, 0) + 349, (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 60413)).intern())) {
                    i = 26;
                }
                break;
            case 947295484:
                if (str.equals(decodeWithOffset(TextUtils.indexOf("", '0', 0, 0) + 16, 71 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())).intern())) {
                    i = 6;
                }
                break;
            case 1067523235:
                if (str.equals(decodeString("", 2693 - Drawable.resolveOpacity(0, 0)).intern())) {
                    i = 18;
                }
                break;
            case 1179812605: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Also yields index 5, so two different names resolve to SAInterstitialAd. Indices
                // 4, 6 and 7, 13 and 14, and 18 and 19 likewise share a class below.
                if (str.equals(decodeWithOffset(47 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (android.os.Process.myTid() >> 22) + 26, (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern())) {
                    i = 5;
                }
                break;
            }
            case 1233891357:
                if (str.equals(decodeWithOffset(10 - (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.indexOf("", "", 0) + 364, (char) (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    flowState = (flowCounter + 5) % 128;
                    i = 28;
                }
                break;
            case 1635726011:
                if (str.equals(decodeString("", 6997 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    i = 2;
                }
                break;
            case 1852615901: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decodeWithOffset(AndroidCharacter.getMirror('0') - 38, 410 - TextUtils.getOffsetBefore("", 0), (char) (57334 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern())) {
                    i = 34;
                }
                break;
            }
            case 1864912441:
                if (str.equals(decodeWithOffset(15 - Gravity.getAbsoluteGravity(0, 0), TextUtils.indexOf("", '0') + 233, (char) (64147 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern())) {
                    i = 17;
                }
                break;
            case 1888267954: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeString("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 13312).intern())) {
                    i = 7;
                }
                break;
            }
            case 1968274797:
                if (str.equals(decodeWithOffset(10 - View.resolveSizeAndState(0, 0, 0), ViewConfiguration.getScrollBarFadeDuration() >> 16, (char) (16362 - ExpandableListView.getPackedPositionGroup(0L))).intern())) {
                    flowCounter = (flowState + 117) % 128;
                    i = 0;
                }
                break;
            case 1976248583:
                if (str.equals(decodeString("", 56333 - Color.argb(0, 0, 0, 0)).intern())) {
                    i = 1;
                }
                break;
            case 2044807796:
                if (str.equals(decodeWithOffset(16 - Color.blue(0), 374 - TextUtils.indexOf("", "", 0), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern())) {
                    flowCounter = (flowState + 69) % 128;
                    // An even flowCounter selects 116, which has no case and returns null. An odd
                    // flowCounter selects 29, which maps to SACreativeFormat.
                    if (flowCounter % 2 == 0) {
                        i = 116;
                    } else {
                        i = 29;
                    }
                }
                break;
            case 2057982119:
                if (str.equals(decodeString("", 5039 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    i = 24;
                }
                break;
            default:
                break;
        }
        // Second stage, mapping each index from 0 to 35 to a class from the SDK's publisher, video
        // player, managed ad, web player or model packages. Paired cases fall through so that two
        // names give the same class.
        switch (i) {
            case 0:
                return AwesomeAds.class;
            case 1:
                return IVideoPlayer.Listener.class;
            case 2:
                return SAVideoClick.class;
            case 3:
                return SAVideoAd.class;
            case 4:
            case 5:
                return SAInterstitialAd.class;
            case 6:
            case 7:
                return SAVideoActivity.class;
            case 8:
                return IVideoPlayer.class;
            case 9:
                return IVideoPlayerControllerView.class;
            case 10:
                return IVideoPlayerControllerView.Listener.class;
            case 11:
                return IVideoPlayerController.class;
            case 12:
                return IVideoPlayerController.Listener.class;
            case 13:
            case 14:
                // Updates flowState on the way out. VideoPlayerActivity is returned whichever of
                // the two indices matched.
                flowState = (flowCounter + 5) % 128;
                return VideoPlayerActivity.class;
            case 15:
                return VideoPlayerController.class;
            case 16:
                return AdVideoPlayerControllerView.class;
            case 17:
                return SAManagedAdView.class;
            case 18:
            case 19:
                return SAManagedAdActivity.class;
            case 20:
                return SACustomWebView.class;
            case 21:
                return AdViewJavaScriptBridge.class;
            case 22:
                return AdViewJavaScriptBridge.Listener.class;
            case 23:
                return SAWebView.class;
            case 24:
                return SAWebPlayer.class;
            case 25:
                return SAVASTAd.class;
            case 26:
                return SAVASTMedia.class;
            case 27:
                return SAAd.class;
            case 28:
                return SACreative.class;
            case 29:
                return SACreativeFormat.class;
            case 30:
                return SADetails.class;
            case 31:
                return SAMedia.class;
            case 32:
                return SAResponse.class;
            case 33:
                return SAInterface.class;
            case 34:
                return SABannerAd.class;
            case 35:
                return SAEvent.class;
            // Reached for -1 and for any index without a case, so callers must treat null as "name
            // not resolvable".
            default:
                return null;
        }
    }

    /**
     * Returns the listener currently held by SAVideoAd. getListener is called on the class itself,
     * so there is one value for all video ads rather than one per ad.
     */
    private static SAInterface getVideoListener() {
        flowCounter = (flowState + 85) % 128;
        SAInterface listener = SAVideoAd.getListener();
        flowCounter = (flowState + 41) % 128;
        boolean shouldFail = flowCounter % 2 == 0;
        if (!shouldFail) {
            return listener;
        }
        throw null;
    }
}
