/*
 * Lets a script layer reach into the GDT ad SDK. getHandlers maps runtime-decoded string keys to
 * callbacks. Each callback casts its first argument to an SDK type and passes it through a
 * package-level accessor to a private getter, which calls the SDK object. resolveClass turns a
 * decoded name into one of the SDK's activity, ad, listener or status classes. Both methods build
 * their keys with decodeKey and decryptString, which share static decoder state under locks on
 * helper classes, and most methods also rewrite the static counters opsIndex and opsList.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plugs into AdBridgeBase by overriding getHandlers, getVersion and resolveClass; every field here
 * is static, so all instances share the same counters and decoder settings.
 */
public final class GdtAdBridge extends AdBridgeBase {

    // offset subtracted from every decoded character
    private static int charOffset = 5;

    /**
     * Consulted only when useByteSource is false; if this is true the chars of sourceStr are
     * decoded, otherwise the int array arr.
     */
    private static boolean useCharSource = true;

    /**
     * Checked first in decryptString; while it is true only byteStr is read, and sourceStr and arr
     * are ignored even when non-null.
     */
    private static boolean useByteSource = true;

    // opsIndex and opsList are rolling counters; their parity decides whether a path throws
    private static int opsIndex;

    /**
     * Starts at 1 while opsIndex starts at 0; each update takes a sum modulo 128, so with these
     * non-negative starts and positive increments both stay within 0 to 127.
     */
    private static int opsList = 1;

    /**
     * Lookup table for decryptString; each source element, shifted by the serial, indexes it, and
     * an index outside its bounds throws ArrayIndexOutOfBoundsException, which decryptString
     * passes on through rethrow.
     */
    private static char[] charTable = {};

    /**
     * Mixed, scaled by position, into each decodeKey character after the first four; only the low
     * 16 bits of the result survive the cast to char.
     */
    private static long cipherKey = -9013344524669947906L;


    public GdtAdBridge(final String token) {
        // The token goes unchanged to AdBridgeBase; nothing in this class reads it.
        super(token);
    }

    @Override
    final Map<String, ScriptMethod> getHandlers() {
        // A new map is built on each call, so a caller may change it without affecting later
        // calls. Each callback reads only list.get(0): an empty list throws
        // IndexOutOfBoundsException, an argument of the wrong type throws ClassCastException, and
        // the other entries and the context are ignored.
        final Map<String, ScriptMethod> handlers = new HashMap<>();
        // The offset given to decodeKey is computed from a platform call; every key and class name
        // in this class is built the same way.
        handlers.put(decodeKey("", -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(final List<Object> list, final CallContext context) {
                // This callback never reads the list; the chain is accessGdtAdManager, then
                // getGdtAdManager, then GDTAdSdk.getGDTAdManger().
                return GdtAdBridge.accessGdtAdManager();
            }
        });
        handlers.put(decryptString(KeyEvent.keyCodeFromString("") + 127, null, null, "").intern(), new ScriptMethod() {
            @Override
            public final Object invoke(final List<Object> list, final CallContext context) {
                // Chain: accessAppId, then getAppId, then APPStatus.getAPPID() on the first
                // argument.
                return GdtAdBridge.accessAppId((APPStatus) list.get(0));
            }
        });
        handlers.put(decryptString(Color.green(0) + 127, null, null, "").intern(), new ScriptMethod() {
            @Override
            public final Object invoke(final List<Object> list, final CallContext context) {
                // Chain: accessExtraInfo, then getExtraInfo, then the ad's own getExtraInfo().
                return GdtAdBridge.accessExtraInfo((LiteAbstractAD) list.get(0));
            }
        });
        handlers.put(decryptString(TextUtils.indexOf("", "", 0, 0) + 127, null, null, "").intern(), new ScriptMethod() {
            @Override
            public final Object invoke(final List<Object> list, final CallContext context) {
                // Chain: getRewardAdTypeOf, then getRewardAdType, then
                // RewardVideoAD.getRewardAdType().
                return GdtAdBridge.getRewardAdTypeOf((RewardVideoAD) list.get(0));
            }
        });
        // The offset below is the sign of the process CPU time minus one: a positive time gives 1
        // - 1 = 0, zero gives -1 and a negative value gives -2.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        handlers.put(decodeKey("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(final List<Object> list, final CallContext context) {
                return GdtAdBridge.accessExts((RewardVideoAD) list.get(0));
            }
        });
        handlers.put(decryptString(127 - TextUtils.indexOf("", "", 0), null, null, "").intern(), new ScriptMethod() {
            @Override
            public final Object invoke(final List<Object> list, final CallContext context) {
                // Chain: accessExt, then getExt, then UnifiedInterstitialAD.getExt().
                return GdtAdBridge.accessExt((UnifiedInterstitialAD) list.get(0));
            }
        });

        int next = opsList + 87;
        // With opsList at its starting value 1, opsIndex becomes (1 + 87) % 128 = 88.
        opsIndex = next % 128;

        return handlers;
    }

    @Override
    public final String getVersion() {
        int next = opsList + 103;
        opsIndex = next % 128;

        // The value comes from the SDK's SDKStatus; the counter steps around it do not change what
        // is returned.
        String version = SDKStatus.getIntegrationSDKVersion();

        int check = opsIndex + 1;
        opsList = check % 128;
        if (check % 2 == 0) {
            ((GdtAdBridge) null).superHashCode();
        }

        return version;
    }

    /**
     * Package-level entry for the reward-type callback; the value itself is read by
     * getRewardAdType from the ad.
     */
    static int getRewardAdTypeOf(final RewardVideoAD rewardVideoAD) {
        int next = opsIndex + 89;
        opsList = next % 128;
        boolean trapped = next % 2 == 0;

        int rewardAdType = GdtAdBridge.getRewardAdType(rewardVideoAD);
        if (trapped) {
            int trap = 86 / 0;
        }

        int check = opsList + 57;
        opsIndex = check % 128;

        return rewardAdType;
    }

    private static Map<String, String> getExts(final RewardVideoAD rewardVideoAD) {
        int next = opsIndex + 105;
        opsList = next % 128;

        // getExts returns a raw Map, so its key and value types are not checked here; a wrong
        // entry type shows up only where an entry is used.
        Map exts = rewardVideoAD.getExts();

        int check = opsList + 113;
        opsIndex = check % 128;
        if (check % 2 != 0) {
            int trap = 19 / 0;
        }

        return exts;
    }

    /**
     * Package-level entry for the exts callback; it only forwards to getExts and returns that map
     * as is.
     */
    static Map accessExts(final RewardVideoAD rewardVideoAD) {
        int next = opsList + 1;
        opsIndex = next % 128;

        Map<String, String> map = getExts(rewardVideoAD);

        int check = opsList + 101;
        opsIndex = check % 128;
        if (check % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        return map;
    }

    private static IGDTAdManager getGdtAdManager() {
        int next = opsIndex + 105;
        opsList = next % 128;

        // The manager comes from the SDK's static accessor; no argument is needed.
        IGDTAdManager manager = GDTAdSdk.getGDTAdManger();
        if (next % 2 == 0) {
            ((GdtAdBridge) null).superHashCode();
        }

        return manager;
    }

    /**
     * Package-level entry for the manager callback; forwards to getGdtAdManager.
     */
    static IGDTAdManager accessGdtAdManager() {
        int next = opsList + 1;
        opsIndex = next % 128;

        IGDTAdManager manager = getGdtAdManager();
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        int check = opsIndex + 33;
        opsList = check % 128;
        if (check % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return manager;
    }

    private static String getAppId(final APPStatus status) {
        int next = opsList + 15;
        opsIndex = next % 128;
        boolean trapped = next % 2 != 0;

        // A null status throws NullPointerException here, before any value is returned.
        String appId = status.getAPPID();
        if (trapped) {
            int length = ((Object[]) null).length;
        }

        int check = opsIndex + 41;
        opsList = check % 128;

        return appId;
    }

    /**
     * Package-level entry for the app ID callback; forwards to getAppId.
     */
    static String accessAppId(final APPStatus status) {
        int next = opsList + 43;
        opsIndex = next % 128;

        String appId = getAppId(status);

        int check = opsList + 85;
        opsIndex = check % 128;
        if (check % 2 != 0) {
            ((GdtAdBridge) null).superHashCode();
        }

        return appId;
    }

    private static Map<String, Object> getExtraInfo(final LiteAbstractAD liteAbstractAD) {
        int next = opsList + 77;
        opsIndex = next % 128;

        // Like getExts, the SDK hands back a raw Map that is returned without copying it here.
        Map map = liteAbstractAD.getExtraInfo();

        int check = opsList + 123;
        opsIndex = check % 128;
        if (check % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        return map;
    }

    /**
     * Package-level entry for the extra-info callback; forwards to getExtraInfo.
     */
    static Map accessExtraInfo(final LiteAbstractAD liteAbstractAD) {
        int next = opsList + 35;
        opsIndex = next % 128;

        Map<String, Object> map = getExtraInfo(liteAbstractAD);

        int check = opsList + 45;
        opsIndex = check % 128;
        if (check % 2 != 0) {
            ((GdtAdBridge) null).superHashCode();
        }

        return map;
    }

    private static Map getExt(final UnifiedInterstitialAD instance) {
        int next = opsIndex + 29;
        opsList = next % 128;
        boolean trapped = next % 2 == 0;

        // The interstitial's ext map is returned as the SDK gives it.
        Map ext = instance.getExt();
        if (trapped) {
            ((GdtAdBridge) null).superHashCode();
        }

        return ext;
    }

    /**
     * Package-level entry for the interstitial ext callback; forwards to getExt.
     */
    static Map accessExt(final UnifiedInterstitialAD instance) {
        int next = opsIndex + 33;
        opsList = next % 128;

        Map map = getExt(instance);

        int check = opsIndex + 45;
        opsList = check % 128;
        if (check % 2 == 0) {
            int trap = 93 / 0;
        }

        return map;
    }

    private static int getRewardAdType(final RewardVideoAD rewardVideoAD) {
        int next = opsIndex + 63;
        opsList = next % 128;

        // The reward type is read straight from the ad as an int.
        int rewardAdType = rewardVideoAD.getRewardAdType();

        int check = opsList + 117;
        opsIndex = check % 128;
        if (check % 2 != 0) {
            int trap = 3 / 0;
        }

        return rewardAdType;
    }

    /**
     * Resolves a name in two steps. The first switch matches s.hashCode() against fixed constants
     * and then confirms with equals against a decoded name, so another string with the same hash
     * is rejected. The second switch maps the resulting index to a class. A name with no matching
     * hash, or a matching hash but a different string, gets index -1 and null. A null s throws
     * NullPointerException at hashCode().
     */
    @Override
    final Class resolveClass(final String s) {
        int index;
        switch (s.hashCode()) {
            case -1950656211:
                index = s.equals(decodeKey("", ViewConfiguration.getWindowTouchSlop() >> 8).intern()) ? 5 : -1;
                break;
            case -1537668511:
                if (s.equals(decryptString(127 - KeyEvent.keyCodeFromString(""), null, null, "").intern())) {
                    int next = opsIndex + 93;
                    opsList = next % 128;
                    index = next % 2 == 0 ? 80 : 13;
                    break;
                }
                index = -1;
                break;
            case -1192770783:
                if (!s.equals(decodeKey("", -1 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    index = -1;
                    break;
                }
                {
                    int next = opsIndex + 59;
                    opsList = next % 128;
                }
                index = 9;
                break;
            case -1125491209:
                index = s.equals(decryptString(127 - ExpandableListView.getPackedPositionType(0L), null, null, "").intern()) ? 25 : -1;
                break;
            case -1040623465:
                index = s.equals(decodeKey("", TextUtils.indexOf("", '0', 0) + 1).intern()) ? 3 : -1;
                break;
            case -839956733:
                index = s.equals(decryptString(127 - (ViewConfiguration.getFadingEdgeLength() >> 16), null, null, "").intern()) ? 18 : -1;
                break;
            case -570955421:
                index = s.equals(decodeKey("", Color.green(0)).intern()) ? 16 : -1;
                break;
            case -427681737: {
                float minVolume = AudioTrack.getMinVolume();
                // The serial is 127 minus the sign of the minimum volume: a positive minimum gives
                // 126, zero gives 127, a negative one 128.
                index = s.equals(decryptString(127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), null, null, "").intern()) ? 20 : -1;
                break;
            }
            case -358530385:
                index = s.equals(decodeKey("", TextUtils.getCapsMode("", 0, 0)).intern()) ? 17 : -1;
                break;
            case -311779863:
                index = s.equals(decodeKey("", ExpandableListView.getPackedPositionGroup(0L)).intern()) ? 10 : -1;
                break;
            case -301299368: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (s.equals(decodeKey("", 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                    int next = opsIndex + 121;
                    opsList = next % 128;
                    // Counter parity picks the class for this one name: an odd sum gives 22,
                    // RewardVideoAD.ADListenerAdapter, and an even one gives 8,
                    // PortraitADActivity. For example opsIndex 0 gives 121, odd, so 22.
                    index = next % 2 != 0 ? 22 : 8;
                    break;
                }
                index = -1;
                break;
            }
            case -287046183:
                if (s.equals(decryptString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, null, null, "").intern())) {
                    int next = opsList + 97;
                    opsIndex = next % 128;
                    // Parity again picks the class: with opsList 1 the sum is 98, even, so index
                    // 11 and RewardvideoPortraitADActivity; an odd sum gives 4 and DialogActivity.
                    index = next % 2 != 0 ? 4 : 11;
                    break;
                }
                index = -1;
                break;
            case -207731435:
                index = s.equals(decryptString(Color.rgb(0, 0, 0) + 16777343, null, null, "").intern()) ? 8 : -1;
                break;
            case 2003474:
                index = s.equals(decodeKey("", View.MeasureSpec.getSize(0)).intern()) ? 23 : -1;
                break;
            case 167349330:
                index = s.equals(decodeKey("", TextUtils.getOffsetAfter("", 0)).intern()) ? 1 : -1;
                break;
            case 555831221:
                index = s.equals(decodeKey("", View.resolveSizeAndState(0, 0, 0)).intern()) ? 19 : -1;
                break;
            case 796884557:
                index = s.equals(decodeKey("", TextUtils.getOffsetBefore("", 0)).intern()) ? 7 : -1;
                break;
            case 814717722:
                if (!s.equals(decodeKey("", TextUtils.indexOf("", "", 0, 0)).intern())) {
                    index = -1;
                    break;
                }
                {
                    int next = opsList + 19;
                    opsIndex = next % 128;
                }
                index = 2;
                break;
            case 937653587:
                if (s.equals(decryptString(ExpandableListView.getPackedPositionGroup(0L) + 127, null, null, "").intern())) {
                    int next = opsIndex + 61;
                    opsList = next % 128;
                    index = next % 2 == 0 ? 49 : 21;
                    break;
                }
                index = -1;
                break;
            case 1265986405: {
                float maxVolume = AudioTrack.getMaxVolume();
                // The offset is the sign of the maximum volume minus one, so a positive maximum
                // gives 0.
                if (s.equals(decodeKey("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1).intern())) {
                    int next = opsIndex + 33;
                    opsList = next % 128;
                    index = next % 2 == 0 ? 80 : 6;
                    break;
                }
                index = -1;
                break;
            }
            case 1305853839:
                index = s.equals(decodeKey("", View.combineMeasuredStates(0, 0)).intern()) ? 15 : -1;
                break;
            case 1336889139:
                if (s.equals(decodeKey("", ExpandableListView.getPackedPositionType(0L)).intern())) {
                    int next = opsList + 115;
                    opsIndex = next % 128;
                    index = next % 2 != 0 ? 44 : 24;
                    break;
                }
                index = -1;
                break;
            case 1773421109:
                if (s.equals(decryptString(KeyEvent.keyCodeFromString("") + 127, null, null, "").intern())) {
                    int next = opsList + 111;
                    opsIndex = next % 128;
                    // Only this branch's counter step is taken; the index is 14 whatever the
                    // counter holds.
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 1874129984:
                index = s.equals(decryptString(127 - (android.os.Process.myPid() >> 22), null, null, "").intern()) ? 0 : -1;
                break;
            case 1958130193:
                index = s.equals(decodeKey("", ExpandableListView.getPackedPositionGroup(0L)).intern()) ? 12 : -1;
                break;
            case 2111488863:
                index = s.equals(decodeKey("", ViewConfiguration.getTapTimeout() >> 16).intern()) ? 4 : -1;
                break;
            default:
                index = -1;
                break;
        }

        // Indices 1 to 12 come in pairs that share a class (1 and 2, 3 and 4, up to 11 and 12), so
        // two names reach each activity class; 0 and 13 to 25 each map to their own class.
        switch (index) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17: {
                Class<LoadAdParams> loadAdParamsClass = LoadAdParams.class;
                int next = opsIndex + 23;
                opsList = next % 128;
                // This is the only case in this switch that moves a counter before returning.
                return loadAdParamsClass;
            }
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default:
                // Covers -1 and any index with no case above.
                return null;
        }
    }

    /**
     * After StringKeyDecoder.decode, the array is unmixed in place. Each character from position 4
     * on is XORed with one of the first four, picked by position modulo 4, and with (position - 4)
     * times cipherKey. The first four are left out of the result, so position 9 uses decoded[1]
     * and 5 * cipherKey. The array must hold at least four characters, or the String constructor
     * gets a negative count and throws.
     */
    private static String decodeKey(String encoded, int off) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // StringKeyDecoder.index and offset are static, so this lock stops concurrent callers from
        // sharing one loop position; any other code using them must hold the same lock.
        synchronized (StringKeyDecoder.lock) {
            char[] decoded = StringKeyDecoder.decode(cipherKey, chars, off);
            // the first four chars seed the XOR of the rest
            StringKeyDecoder.index = 4;
            while (StringKeyDecoder.index < decoded.length) {
                StringKeyDecoder.offset = StringKeyDecoder.index - 4;
                decoded[StringKeyDecoder.index] = (char) (int) (decoded[StringKeyDecoder.index]
                        ^ decoded[StringKeyDecoder.index % 4] ^ StringKeyDecoder.offset * cipherKey);
                StringKeyDecoder.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }


    /**
     * Reverses the chosen source while mapping it through charTable. Output position i reads
     * source element size - 1 - i, adds the serial for bytes or subtracts it for chars and ints,
     * looks that up in the table and subtracts charOffset. With bytes b0, b1, b2 and serial 127,
     * output 0 is charTable[b2 + 127] - 5.
     */
    private static String decryptString(int serial, int[] arr, String sourceStr, String byteStr) {
        try {
            // getBytes(String) declares the checked UnsupportedEncodingException; the catch below
            // lets it escape without a throws clause on this method.
            byte[] bytes = byteStr != null ? byteStr.getBytes("") : null;
            char[] chars = sourceStr != null ? sourceStr.toCharArray() : null;
            String result;
            synchronized (ArrayDecryptorAdv.lock) {
                char[] table = charTable;
                int offset = charOffset;
                if (useByteSource) {
                    // A null byteStr gives a null array, so bytes.length throws
                    // NullPointerException, which the catch rethrows unchanged.
                    char[] decoded = new char[ArrayDecryptorAdv.size = bytes.length];
                    ArrayDecryptorAdv.index = 0;
                    while (ArrayDecryptorAdv.index < ArrayDecryptorAdv.size) {
                        decoded[ArrayDecryptorAdv.index] = (char) (table[bytes[ArrayDecryptorAdv.size - 1 - ArrayDecryptorAdv.index] + serial] - offset);
                        ArrayDecryptorAdv.index++;
                    }
                    // Returning inside the synchronized block releases the lock as the method
                    // exits; result is only used by the int-array path.
                    return new String(decoded);
                }
                if (useCharSource) {
                    char[] decoded = new char[ArrayDecryptorAdv.size = chars.length];
                    ArrayDecryptorAdv.index = 0;
                    while (ArrayDecryptorAdv.index < ArrayDecryptorAdv.size) {
                        decoded[ArrayDecryptorAdv.index] = (char) (table[chars[ArrayDecryptorAdv.size - 1 - ArrayDecryptorAdv.index] - serial] - offset);
                        ArrayDecryptorAdv.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[ArrayDecryptorAdv.size = arr.length];
                ArrayDecryptorAdv.index = 0;
                while (ArrayDecryptorAdv.index < ArrayDecryptorAdv.size) {
                    decoded[ArrayDecryptorAdv.index] = (char) (table[arr[ArrayDecryptorAdv.size - 1 - ArrayDecryptorAdv.index] - serial] - offset);
                    ArrayDecryptorAdv.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Written as a throw so the compiler treats this path as ending; rethrow never
            // returns, so no RuntimeException is built and the caught throwable keeps its own
            // type.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check is made and a checked exception leaves
        // undeclared.
        throw (T) thrown;
    }

    /**
     * GdtAdBridge does not override hashCode, so this returns the same value as hashCode() on the
     * same instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
