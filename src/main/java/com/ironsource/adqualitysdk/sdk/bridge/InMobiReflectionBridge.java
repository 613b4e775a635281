/*
 * Connects the shared ad bridge to the InMobi SDK by answering three kinds of lookup: script
 * handler names, class names and the SDK version. getHandlers builds a map from four decoded names
 * to ScriptMethod callbacks. Three callbacks turn a string into an InMobi placement, markup or
 * creative-type enum constant, and the fourth reads an AdContainer's data model. resolveClass maps
 * a class name to an InMobi Class by switching on its hash code and then confirming with equals
 * against a string decoded at call time. Every name compared or used as a key comes from decodeXor
 * or decodeShifted, which serialize their work on lock objects, while most methods also step the
 * static counters stateA and stateB.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge subclass whose token goes to AdBridgeBase; every field here is static, so instances hold
 * no state of their own and lookups are served by static helpers.
 */
public final class InMobiReflectionBridge extends AdBridgeBase {
    /**
     * Seed for decodeXor: it is passed to XorCipherState.expand and multiplied by each char's
     * distance from the four-char key prefix.
     */
    private static long xorSeed = 5660016648699081920L;
    /**
     * Added to the caller's offset to index byteTable or shortTable in decodeShifted.
     */
    private static int tableOffset = -599556634;
    /**
     * Added to decodeShifted's length argument; a sum of exactly -1 tells it to read the length
     * from the table instead.
     */
    private static int lengthBias = 105;
    /**
     * Added to decodeShifted's firstChar argument to give the first output char.
     */
    private static int charBase = 986831822;
    /**
     * Read by decodeShifted only when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Counters stepped by most methods: each writes one of them as the other plus a constant,
     * modulo 128, so from these start values both stay within 0 to 127, and the parity of the sum
     * picks a branch.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * Non-null as initialized, so decodeShifted reads from it rather than from shortTable.
     */
    private static byte[] byteTable = {};

    /**
     * Passes token unchanged to AdBridgeBase.
     */
    public InMobiReflectionBridge(String token) {
        super(token);
    }

    /**
     * Entry used by the markup handler in getHandlers; the returned constant comes from
     * markupTypeFor.
     */
    static Enum lookupMarkupType(String name) {
        // For example, stateA 50 gives next 133, so stateB becomes 5 and flag is 2 because 133 is
        // odd.
        int next = stateA + 83;
        stateB = next % 128;
        int flag = next % 2 == 0 ? 10 : 2;
        Enum result = markupTypeFor(name);
        if (flag != 2) {
            try {
                ((InMobiReflectionBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step = stateA + 27;
        stateB = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Maps a creative-type name to an AdUnit.AdCreativeType constant: hash 235669401 confirmed by
     * equals gives UNSUPPORTED_OR_UNKNOWN, hash -1357644918 confirmed gives VIDEO, and a name
     * whose hash or equals check fails gives null. The labeled blocks stand in for a switch:
     * breaking checkVideo or checkDisplay jumps to that name's equals test, and breaking done
     * skips to the mapping at the end. A null name throws NullPointerException at hashCode.
     */
    private static Enum creativeTypeFor(String name) {
        int next = stateB + 13;
        stateA = next % 128;
        int flag = next % 2 != 0 ? 22 : 49;
        int match = 0;
        done: {
            checkDisplay: {
                checkVideo: {
                    // Both branches test the same three hash codes in the same order; flag only
                    // reflects the parity of next.
                    if (flag != 49) {
                        int hashCode = name.hashCode();
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (hashCode == -2102692847) {
                            break checkDisplay;
                        }
                        if (hashCode == -1357644918) {
                            break checkVideo;
                        }
                        if (hashCode != 235669401) {
                            match = -1;
                            break done;
                        }
                    } else {
                        int hashCode = name.hashCode();
                        if (hashCode == -2102692847) {
                            break checkDisplay;
                        }
                        if (hashCode == -1357644918) {
                            break checkVideo;
                        }
                        if (hashCode != 235669401) {
                            match = -1;
                            break done;
                        }
                    }
                    // Reached only for hash 235669401; the decodeShifted arguments mix constants
                    // with sign comparisons of platform values, each giving -1, 0 or 1, and a
                    // match leaves match at 0.
                    int lengthArg = -106 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int firstChar = -986831757 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    byte key = (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                    int offset = 599556737 - (byte) KeyEvent.getModifierMetaStateMask();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeShifted(lengthArg, firstChar, key, offset,
                            (short) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).intern())) {
                        break done;
                    }
                    match = -1;
                    break done;
                }
                // Reached by breaking checkVideo; a confirmed name sets match to 1, which maps to
                // VIDEO below.
                if (name.equals(decodeXor("",
                        ViewConfiguration.getDoubleTapTimeout() >> 16).intern())) {
                    match = 1;
                    break done;
                }
                match = -1;
                break done;
            }
            // Reached by breaking checkDisplay; a failed equals sets match to -1, so the method
            // returns null.
            if (name.equals(decodeXor("",
                    TextUtils.getTrimmedLength("")).intern())) {
                int step = stateB + 75;
                stateA = step % 128;
                if (step % 2 == 0) {
                    match = 1;
                }
                if (match != 0) {
                    match = 2;
                } else {
                    match = 5;
                }
            } else {
                match = -1;
            }
        }
        // Final mapping: 0 gives UNSUPPORTED_OR_UNKNOWN, 1 gives VIDEO, 2 gives DISPLAY, and any
        // other value, including -1, returns null.
        if (match != 0) {
            if (match != 1) {
                if (match != 2) {
                    return null;
                }
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
            }
            return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
        }
        AdUnit.AdCreativeType type = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
        int step = stateA + 23;
        stateB = step % 128;
        int parity = step % 2;
        return type;
    }

    /**
     * Maps a placement name to a PlacementType: hash 1554700484 confirmed by equals gives INLINE,
     * hash -1097819034 confirmed gives FULLSCREEN, and anything else leaves match at -1 and
     * returns null.
     */
    private static Enum placementTypeFor(String name) {
        int match = -1;
        int hashCode = name.hashCode();
        if (hashCode != -1097819034) {
            // The 20-or-14 ternary only encodes the equals result; 20 means the decoded name
            // matched.
            if (hashCode == 1554700484
                    && (name.equals(decodeXor("",
                    ViewConfiguration.getTapTimeout() >> 16).intern()) ? 20 : 14) != 14) {
                int step = stateA + 41;
                stateB = step % 128;
                int parity = step % 2;
                match = 0;
            }
        } else {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The decodeShifted arguments are built from constants and the signs or high bits of
            // process values, and the decoded string is then compared to name with equals.
            if ((name.equals(decodeShifted((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 107,
                    -986831742 - Color.alpha(0), (byte) TextUtils.getOffsetBefore("", 0),
                    (android.os.Process.myPid() >> 22) + 599556713, (short) (android.os.Process.myTid() >> 22)).intern())
                    ? 1 : 0) == 1) {
                int step = stateA + 19;
                stateB = step % 128;
                int parity = step % 2;
                match = 1;
            }
        }
        if (match != 0) {
            if (match != 1) {
                return null;
            }
            return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
        }
        return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
    }

    /**
     * Maps a markup name to an AdMarkupType: hash 556003820 confirmed gives INM_HTML, hash
     * 1382961856 confirmed gives UNKNOWN, hash 556062505 confirmed takes its code from the parity
     * of stateB plus 103, and other names return null.
     */
    private static Enum markupTypeFor(String name) {
        int hashCode = name.hashCode();
        int match = -1;
        if (hashCode != 556003820) {
            if (hashCode != 556062505) {
                if (hashCode == 1382961856
                        && (name.equals(decodeXor("",
                        KeyEvent.getDeadChar(0, 0)).intern()) ? 52 : 50) != 50) {
                    int step = stateA + 53;
                    stateB = step % 128;
                    int parity = step % 2;
                    match = 2;
                }
            } else if ((name.equals(decodeXor("",
                    -1 - ExpandableListView.getPackedPositionChild(0L)).intern()) ? 47 : 12) == 47) {
                int step = stateB + 103;
                stateA = step % 128;
                if (step % 2 == 0) {
                    match = 1;
                } else {
                    match = 0;
                }
            }
        } else if ((name.equals(decodeXor("",
                TextUtils.lastIndexOf("", '0', 0) + 1).intern()) ? 21 : 34) != 34) {
            match = 0;
        }
        // match 0 yields INM_HTML, 1 yields INM_JSON, 2 yields UNKNOWN, and anything else yields
        // null.
        if (match != 0) {
            if (match != 1) {
                if (match != 2) {
                    return null;
                }
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
            }
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
        }
        return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
    }

    /**
     * Returns adContainer.getDataModel() as a plain Object; a null container throws
     * NullPointerException before any result is produced.
     */
    private static Object dataModelOf(AdContainer adContainer) {
        int next = stateB + 49;
        stateA = next % 128;
        int parity = next % 2;
        Object dataModel = adContainer.getDataModel();
        int step = stateA + 73;
        stateB = step % 128;
        int stepParity = step % 2;
        return dataModel;
    }

    // Rebuilds a string from the byte or short table, each char offset from the previous one.
    private static String decodeShifted(int length, int firstChar, byte key, int offset, short shift) {
        // All ShiftCipherState fields are static and shared, so the whole decode runs under its
        // lock to keep concurrent calls from overwriting position, key or previous partway through
        // a string.
        String result;
        synchronized (ShiftCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            // count is the output length; for example, length -100 gives count 5, and only a sum
            // of exactly -1 switches to the length stored in the table.
            int count = length + lengthBias;
            int zero = 0;
            int fromTable;
            if (count == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                if (byteTable != null) {
                    // The length entry sits at tableOffset plus offset; its value plus lengthBias,
                    // cast back to byte or short, becomes count.
                    count = (byte) (byteTable[tableOffset + offset] + lengthBias);
                } else {
                    count = (short) (shortTable[tableOffset + offset] + lengthBias);
                }
            }
            // A count of zero or less skips decoding and returns an empty string.
            if (count > 0) {
                // position starts at the last entry and counts down, so count-1 entries are read,
                // ending at tableOffset plus offset, or one past it when that slot held the
                // length. For example, with no stored length and count 4, the entries at base+2,
                // base+1 and base are used, where base is offset plus tableOffset.
                ShiftCipherState.position = offset + count - 2 + tableOffset + (fromTable != 0 ? 1 : zero);
                ShiftCipherState.key = key;
                // The first char needs no table entry: it is firstChar plus charBase, cast to
                // char.
                builder.append(ShiftCipherState.current = (char) (firstChar + charBase));
                ShiftCipherState.previous = ShiftCipherState.current;
                ShiftCipherState.index = 1;
                while (ShiftCipherState.index < count) {
                    if (byteTable != null) {
                        byte value = byteTable[ShiftCipherState.position--];
                        // Each later char is the previous char plus the step: the table value plus
                        // shift, truncated to byte, then XORed with key. For example, a previous
                        // 'a' (97) and a step of 2 give 'c' (99). The char cast wraps sums modulo
                        // 65536.
                        ShiftCipherState.current = (char) (ShiftCipherState.previous + ((byte) (value + shift) ^ ShiftCipherState.key));
                    } else {
                        short value = shortTable[ShiftCipherState.position--];
                        ShiftCipherState.current = (char) (ShiftCipherState.previous + ((short) (value + shift) ^ ShiftCipherState.key));
                    }
                    builder.append(ShiftCipherState.current);
                    ShiftCipherState.previous = ShiftCipherState.current;
                    ShiftCipherState.index++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Entry used by the data-model handler; it only steps the counters and forwards to
     * dataModelOf.
     */
    static Object lookupDataModel(AdContainer adContainer) {
        int next = stateB + 69;
        stateA = next % 128;
        int parity = next % 2;
        Object dataModel = dataModelOf(adContainer);
        int step = stateB + 113;
        stateA = step % 128;
        int stepParity = step % 2;
        return dataModel;
    }

    // Decodes a string whose first four chars act as the XOR key for the rest.
    private static String decodeXor(String encoded, int seedOffset) {
        // A null encoded is passed on to expand as a null array rather than failing here.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (XorCipherState.lock) {
            // expand builds the working array from xorSeed, the chars and seedOffset, and the loop
            // then rewrites that array in place starting at index 4.
            char[] expanded = XorCipherState.expand(xorSeed, chars, seedOffset);
            XorCipherState.index = 4;
            while (XorCipherState.index < expanded.length) {
                XorCipherState.offset = XorCipherState.index - 4;
                // The XOR includes a long product, so the (int) and then (char) casts keep only
                // the low 16 bits. For example, at index 4 the offset is 0, so the char is XORed
                // with expanded[0] alone; at index 5 it is XORed with expanded[1] and the low 16
                // bits of xorSeed.
                expanded[XorCipherState.index] = (char) (int) (expanded[XorCipherState.index] ^ expanded[XorCipherState.index % 4] ^ XorCipherState.offset * xorSeed);
                XorCipherState.index++;
            }
            // The first four chars serve only as key and are dropped, so the result is four chars
            // shorter than expanded.
            result = new String(expanded, 4, expanded.length - 4);
        }
        return result;
    }

    /**
     * Entry used by the creative-type handler; the returned constant comes from creativeTypeFor.
     */
    static Enum lookupCreativeType(String name) {
        int next = stateB + 51;
        stateA = next % 128;
        int flag = next % 2 != 0 ? 33 : 36;
        Enum result = creativeTypeFor(name);
        if (flag != 36) {
            try {
                int quotient = 99 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Entry used by the placement handler, forwarding name to placementTypeFor.
     */
    static Enum lookupPlacementType(String name) {
        int next = stateB + 75;
        stateA = next % 128;
        int flag = next % 2 != 0 ? 79 : 61;
        Enum result = placementTypeFor(name);
        if (flag != 61) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Builds a new HashMap on each call, so a caller may change the returned map without affecting
     * later calls. Each handler reads only methodArgs.get(0) and casts it, so an empty list throws
     * IndexOutOfBoundsException, a wrong argument type throws ClassCastException, and
     * invocationContext is never used.
     */
    @Override
    final Map<String, ScriptMethod> getHandlers() {
        Map<String, ScriptMethod> handlers = new HashMap<>();
        // Key for the placement-type handler.
        handlers.put(decodeXor("",
                TextUtils.getOffsetBefore("", 0)).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> methodArgs, CallContext invocationContext) {
                return InMobiReflectionBridge.lookupPlacementType((String) methodArgs.get(0));
            }
        });
        // The markup handler's key is decoded from constants combined with the signs of uptime, a
        // packed group position and AudioTrack.getMinVolume, plus the high bits of the pid.
        long uptimeMillis = SystemClock.uptimeMillis();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int lengthArg = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 107;
        int firstChar = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 986831719;
        byte key = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        handlers.put(decodeShifted(lengthArg, firstChar, key, 599556694 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (short) (android.os.Process.myPid() >> 22)).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> methodArgs, CallContext invocationContext) {
                return InMobiReflectionBridge.lookupMarkupType((String) methodArgs.get(0));
            }
        });
        // Key for the data-model handler, whose callback casts its argument to AdContainer.
        handlers.put(decodeXor("",
                ViewConfiguration.getLongPressTimeout() >> 16).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> methodArgs, CallContext invocationContext) {
                return InMobiReflectionBridge.lookupDataModel((AdContainer) methodArgs.get(0));
            }
        });
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Key for the creative-type handler.
        handlers.put(decodeXor("",
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> methodArgs, CallContext invocationContext) {
                return InMobiReflectionBridge.lookupCreativeType((String) methodArgs.get(0));
            }
        });
        // Counter step after all four puts; it does not affect the returned map.
        int step = stateB + 83;
        stateA = step % 128;
        int parity = step % 2;
        return handlers;
    }

    /**
     * Two-stage lookup: the first switch turns the hash code into a match code only when equals
     * confirms the decoded name, since distinct strings can share a hash, and the second switch
     * maps that code to a Class. Unknown names, and hash matches that fail equals, end at -1 and
     * return null; a null name throws NullPointerException at hashCode.
     */
    @Override
    final Class resolveClass(String canonicalClassName) {
        int hashCode = canonicalClassName.hashCode();
        // Starts at 0 because the -541364416 case confirms its name without assigning, which maps
        // that name to the com.inmobi.rendering InMobiAdActivity.
        int match = 0;
        switch (hashCode) {
            case -2044438337:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (canonicalClassName.equals(decodeXor("",
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern())) {
                        match = 7;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -1769689844:
                if (canonicalClassName.equals(decodeXor("",
                        KeyEvent.keyCodeFromString("")).intern())) {
                    int step = stateA + 15;
                    stateB = step % 128;
                    int parity = step % 2;
                    match = 12;
                    break;
                }
                match = -1;
                break;
            case -1716191362:
                if (canonicalClassName.equals(decodeXor("",
                        Drawable.resolveOpacity(0, 0)).intern())) {
                    match = 6;
                    break;
                }
                match = -1;
                break;
            case -1405271692:
                if ((canonicalClassName.equals(decodeShifted(ImageFormat.getBitsPerPixel(0) - 105,
                        -986831744 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        599556669 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (short) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern()) ? 0 : 1) != 0) {
                    match = -1;
                    break;
                }
                match = 16;
                break;
            // A confirmed name here picks code 11 or code 20 from the parity of stateA plus 115.
            case -1401317165:
                if (canonicalClassName.equals(decodeXor("",
                        Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    int step = stateA + 115;
                    stateB = step % 128;
                    if (step % 2 == 0) {
                        match = 11;
                        break;
                    }
                    match = 20;
                    break;
                }
                match = -1;
                break;
            case -1304544044:
                if ((!canonicalClassName.equals(decodeXor("",
                        ViewConfiguration.getKeyRepeatDelay() >> 16).intern()) ? 0 : 1) != 0) {
                    match = 19;
                    break;
                }
                match = -1;
                break;
            case -1062227179:
                if (canonicalClassName.equals(decodeXor("",
                        ViewConfiguration.getMinimumFlingVelocity() >> 16).intern())) {
                    int step = stateB + 81;
                    stateA = step % 128;
                    int parity = step % 2;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case -808014786:
                if (canonicalClassName.equals(decodeXor("",
                        ViewConfiguration.getDoubleTapTimeout() >> 16).intern())) {
                    match = 13;
                    break;
                }
                match = -1;
                break;
            case -595852006:
                if (canonicalClassName.equals(decodeXor("",
                        View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    match = 10;
                    break;
                }
                match = -1;
                break;
            case -560158238:
                if (canonicalClassName.equals(decodeXor("",
                        ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    match = 2;
                    break;
                }
                match = -1;
                break;
            case -541364416:
                if (canonicalClassName.equals(decodeXor("",
                        KeyEvent.normalizeMetaState(0)).intern())) {
                    break;
                }
                match = -1;
                break;
            case -235933147:
                if ((canonicalClassName.equals(decodeShifted(View.resolveSizeAndState(0, 0, 0) - 106, Color.green(0) - 986831757,
                        (byte) (48 - AndroidCharacter.getMirror('0')),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 599556634, (short) Color.red(0)).intern()) ? 99 : 64)
                        != 99) {
                    match = -1;
                    break;
                }
                match = 5;
                break;
            // Here, and in the -93733047 case, a confirmed name gets code 3 or 4 from counter
            // parity, which chooses either the ads.rendering activity or NativeVideoView.
            case -204096109:
                if (canonicalClassName.equals(decodeXor("",
                        View.resolveSize(0, 0)).intern())) {
                    int step = stateB + 57;
                    stateA = step % 128;
                    if (step % 2 != 0) {
                        match = 4;
                        break;
                    }
                    match = 3;
                    break;
                }
                match = -1;
                break;
            case -93733047:
                if (canonicalClassName.equals(decodeXor("",
                        Color.alpha(0)).intern())) {
                    int step = stateA + 113;
                    stateB = step % 128;
                    if ((step % 2 != 0 ? 82 : 11) != 82) {
                        match = 3;
                        break;
                    }
                    match = 4;
                    break;
                }
                match = -1;
                break;
            case -32161126:
                if (canonicalClassName.equals(decodeXor("",
                        android.os.Process.myTid() >> 22).intern())) {
                    match = 11;
                    break;
                }
                match = -1;
                break;
            case 99044255:
                {
                    int lengthArg = View.combineMeasuredStates(0, 0) - 106;
                    int firstChar = KeyEvent.getDeadChar(0, 0) - 986831742;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (canonicalClassName.equals(decodeShifted(lengthArg, firstChar,
                            (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                            599556646 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (short) (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                        match = 8;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 515339810:
                {
                    int lengthArg = -106 - View.resolveSizeAndState(0, 0, 0);
                    int firstChar = -986831736 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (canonicalClassName.equals(decodeShifted(lengthArg, firstChar,
                            (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 599556660, (short) Color.green(0)).intern())) {
                        match = 14;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 957243679:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if ((canonicalClassName.equals(decodeXor("",
                            packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1).intern()) ? 12 : 4)
                            != 12) {
                        match = -1;
                        break;
                    }
                    int step = stateA + 61;
                    stateB = step % 128;
                    int parity = step % 2;
                    match = 18;
                    break;
                }
            case 1228411167:
                if (canonicalClassName.equals(decodeXor("",
                        TextUtils.indexOf("", "")).intern())) {
                    match = 17;
                    break;
                }
                match = -1;
                break;
            case 1955888231:
                if (canonicalClassName.equals(decodeXor("",
                        ViewConfiguration.getPressedStateDuration() >> 16).intern())) {
                    int step = stateB + 25;
                    stateA = step % 128;
                    int parity = step % 2;
                    match = 15;
                    break;
                }
                match = -1;
                break;
            case 2035398868:
                {
                    if ((canonicalClassName.equals(decodeXor("",
                            -1 - TextUtils.lastIndexOf("", '0')).intern()) ? 5 : 38) != 5) {
                        match = -1;
                        break;
                    }
                    int step = stateA + 23;
                    stateB = step % 128;
                    int parity = step % 2;
                    match = 9;
                    break;
                }
            default:
                match = -1;
                break;
        }
        // Codes 0 and 1 share one activity class and codes 2 and 3 share the other, so different
        // names can resolve to the same Class.
        switch (match) {
            case 0:
            case 1:
                return InMobiAdActivity.class;
            case 2:
            case 3:
                return com.inmobi.ads.rendering.InMobiAdActivity.class;
            case 4:
                return NativeVideoView.class;
            case 5:
                return AdUnit.AdMarkupType.class;
            case 6:
                return AdContainer.class;
            case 7:
                return AdContainer.RenderingProperties.class;
            case 8:
                return AdContainer.RenderingProperties.PlacementType.class;
            case 9:
                return AdContainer.EventType.class;
            case 10:
                return InMobiBanner.class;
            case 11:
                return InMobiInterstitial.class;
            case 12:
                return InMobiSdk.class;
            case 13:
                return InMobiAdRequest.class;
            case 14:
                return ViewableAd.class;
            case 15:
                return AdUnit.class;
            case 16:
                return NativeRecyclerViewAdapter.class;
            case 17:
                return InterstitialAdEventListener.class;
            case 18:
                return BannerAdEventListener.class;
            case 19:
                return NativeAdEventListener.class;
            case 20:
                return VideoEventListener.class;
            default:
                return null;
        }
    }

    /**
     * Returns InMobiSdk.getVersion() on both branches; the branches differ only in counter
     * handling.
     */
    @Override
    public final String getVersion() {
        int next = stateB + 11;
        stateA = next % 128;
        String version;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            version = InMobiSdk.getVersion();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            version = InMobiSdk.getVersion();
        }
        int step = stateA + 97;
        stateB = step % 128;
        int parity = step % 2;
        return version;
    }

    /**
     * Calls the hashCode inherited through AdBridgeBase for this instance; within this class it is
     * referenced only from lookupMarkupType.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
