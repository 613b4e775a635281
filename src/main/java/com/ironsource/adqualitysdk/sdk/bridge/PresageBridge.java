/*
 * Exposes the Presage/Ogury ad SDK to a script-driven bridge built on AdBridgeBase. getHandlers
 * maps decoded names to ScriptMethod objects that fetch the Presage singleton or set interstitial
 * and opt-in video callbacks, and resolveClass maps decoded names to SDK classes. getVersionInfo
 * reads the SDK version by reflection and falls back to PresageSdk.getAdsSdkVersion, and
 * getVersion cuts one piece out of that string. All names are stored encoded and decoded at call
 * time by decryptString or decryptIntArray, each holding its own lock. The static counters
 * flowCounter and flowState are shared by every static and instance method here and are updated on
 * most calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageBridge extends AdBridgeBase {

    // State for the opaque branch predicates; some of those branches deliberately throw
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * Never modified here: decryptIntArray clones it on every call, so key changes made during one
     * decryption cannot reach the shared array or other calls.
     */
    private static int[] cipherKey = {};
    /**
     * These four key words feed every round of decryptString: key2 and key3 mix into the second
     * char of a pair, key0 and key1 into the first.
     */
    private static char key2 = (char) 6524, key1 = (char) 2944, key3 = (char) 30957, key0 = (char) 42230;

    /**
     * Passes the token straight to AdBridgeBase and keeps no other instance state.
     */
    public PresageBridge(String token) {
        super(token);
    }

    /**
     * Returns the Presage singleton through getPresageInstance and is the target of the first
     * handler in getHandlers; the counter arithmetic around it does not change the returned value.
     */
    static Presage obtainPresage() {
        int counter = flowCounter + 7;
        flowState = counter % 128;
        Presage presage;
        if (counter % 2 == 0) {
            presage = getPresageInstance();
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            presage = getPresageInstance();
        }
        int nextCounter = flowState + 109;
        flowCounter = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            int quotient = 10 / 0;
        }
        return presage;
    }

    // TEA-style decryption over pairs of 16-bit chars
    private static String decryptString(String string, int charCount) {
        // Chars are consumed in pairs (index and index + 1), so the encoded input needs an even
        // length.
        char[] cArray = string != null ? string.toCharArray() : null;
        // The lock serialises use of the shared CipherState.index cursor, so two threads decoding
        // at once cannot advance each other's position.
        synchronized (CipherState.lock) {
            char[] output = new char[cArray.length];
            CipherState.index = 0;
            char[] charArray = new char[2];
            while (CipherState.index < cArray.length) {
                charArray[0] = cArray[CipherState.index];
                charArray[1] = cArray[CipherState.index + 1];
                // The sum starts high and drops by a fixed step after each of the 16 rounds,
                // replaying the round constants in reverse order.
                int sum = 58224;
                for (int i = 0; i < 16; ++i) {
                    // The second char is undone first, using the first char shifted left 4 and
                    // right 5 plus keys; the first char is then undone from the updated second
                    // char.
                    charArray[1] -= (charArray[0] + sum) ^ (charArray[0] << 4) + key2 ^ (charArray[0] >>> 5) + key3;
                    charArray[0] -= (charArray[1] + sum) ^ (charArray[1] << 4) + key0 ^ (charArray[1] >>> 5) + key1;
                    sum -= 40503;
                }
                output[CipherState.index] = charArray[0];
                output[CipherState.index + 1] = charArray[1];
                CipherState.index += 2;
            }
            // charCount trims the decoded buffer, so trailing padding chars from the last pair are
            // dropped; charCount must not exceed the input length.
            return new String(output, 0, charCount);
        }
    }

    // Feistel-style block decryption over pairs of ints
    private static String decryptIntArray(int[] intArray, int charCount) {
        // Guards the shared BlockCipher cursor and halves (index, left, right), which are static
        // and would be corrupted by overlapping calls.
        synchronized (BlockCipher.lock) {
            char[] temp = new char[4];
            // Each int unpacks into two 16-bit chars, so two input ints produce four output chars.
            char[] output = new char[intArray.length << 1];
            int[] expandedKey = cipherKey.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < intArray.length) {
                // Splitting each int into high and low chars and recombining them yields the same
                // 32-bit words in left and right.
                temp[0] = (char) (intArray[BlockCipher.index] >> 16);
                temp[1] = (char) intArray[BlockCipher.index];
                temp[2] = (char) (intArray[BlockCipher.index + 1] >> 16);
                temp[3] = (char) intArray[BlockCipher.index + 1];
                BlockCipher.left = (temp[0] << 16) + temp[1];
                BlockCipher.right = (temp[2] << 16) + temp[3];
                // reverseKey works on the private copy before the rounds and again after them, so
                // every block begins from the same key state only when the two calls cancel out.
                BlockCipher.reverseKey(expandedKey);
                for (int i = 0; i < 16; ++i) {
                    // Each round XORs left with key word i, passes it through roundFunction, XORs
                    // the result into right and then swaps the halves.
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= expandedKey[i]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // This swap cancels the swap made by the last round; key words 16 and 17 are then
                // applied, so the key needs at least 18 entries.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right ^= expandedKey[16];
                BlockCipher.left ^= expandedKey[17];
                temp[0] = (char) (BlockCipher.left >>> 16);
                temp[1] = (char) BlockCipher.left;
                temp[2] = (char) (BlockCipher.right >>> 16);
                temp[3] = (char) BlockCipher.right;
                BlockCipher.reverseKey(expandedKey);
                // index counts ints, so doubling it gives the char position; each step writes four
                // chars, which means intArray needs an even length.
                output[BlockCipher.index << 1] = temp[0];
                output[(BlockCipher.index << 1) + 1] = temp[1];
                output[(BlockCipher.index << 1) + 2] = temp[2];
                output[(BlockCipher.index << 1) + 3] = temp[3];
                BlockCipher.index += 2;
            }
            return new String(output, 0, charCount);
        }
    }

    /**
     * Both branches obtain the same Presage.getInstance() result; only the counter bookkeeping
     * differs.
     */
    private static Presage getPresageInstance() {
        int counter = flowState + 107;
        flowCounter = counter % 128;
        Presage presageInstance;
        if (counter % 2 == 0) {
            presageInstance = Presage.getInstance();
        } else {
            presageInstance = Presage.getInstance();
            Object[] objArr = null;
            int length = objArr.length;
        }
        return presageInstance;
    }

    /**
     * Used by the third handler: delegates to attachOptinVideoCallback, which sets the callback on
     * the given opt-in video.
     */
    static void bindOptinVideoCallback(PresageOptinVideo optinVideo, PresageOptinVideoCallback optinVideoCallback) {
        int counter = flowState + 23;
        flowCounter = counter % 128;
        boolean isOdd = counter % 2 != 0;
        attachOptinVideoCallback(optinVideo, optinVideoCallback);
        if (isOdd) {
            ((PresageBridge) null).superHashCode();
        }
    }

    /**
     * Used by the second handler: delegates to attachInterstitialCallback, which installs the
     * callback on the given interstitial.
     */
    static void bindInterstitialCallback(PresageInterstitial presageInterstitial, PresageInterstitialCallback interstitialCallback) {
        int counter = flowCounter + 15;
        flowState = counter % 128;
        boolean isEven = counter % 2 == 0;
        attachInterstitialCallback(presageInterstitial, interstitialCallback);
        if (isEven) {
            int quotient = 81 / 0;
        }
    }

    private static void attachInterstitialCallback(PresageInterstitial presageInterstitial, PresageInterstitialCallback interstitialCallback) {
        int counter = flowState + 117;
        flowCounter = counter % 128;
        boolean isOdd = counter % 2 != 0;
        // setInterstitialCallback replaces any callback the interstitial already had, so only the
        // most recently bound callback receives events.
        presageInterstitial.setInterstitialCallback(interstitialCallback);
        if (isOdd) {
            int quotient = 10 / 0;
        }
        int nextCounter = flowCounter + 65;
        flowState = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    private static void attachOptinVideoCallback(PresageOptinVideo optinVideo, PresageOptinVideoCallback optinVideoCallback) {
        int counter = flowCounter + 99;
        flowState = counter % 128;
        boolean isEven = counter % 2 == 0;
        optinVideo.setOptinVideoCallback(optinVideoCallback);
        if (isEven) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    @Override
    final Map<String, ScriptMethod> getHandlers() {
        // A new map is built on each call, so callers do not share handler instances.
        Map<String, ScriptMethod> map = new HashMap<>();
        // View.getDefaultSize(0, 0) returns the size 0 for an unspecified measure spec, so this
        // name decodes to 18 chars.
        map.put(decryptString("", 18 + View.getDefaultSize(0, 0)).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> args, CallContext meta) {
                return obtainPresage();
            }
        });
        // getPackedPositionType(0L) returns 0 (group type), so the decoded name has 23 chars.
        map.put(decryptString("", 23 + ExpandableListView.getPackedPositionType(0L)).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> args, CallContext meta) {
                // Expects args[0] to be the interstitial and args[1] its callback; wrong types
                // raise ClassCastException and fewer than two args raise
                // IndexOutOfBoundsException.
                bindInterstitialCallback((PresageInterstitial) args.get(0), (PresageInterstitialCallback) args.get(1));
                return null;
            }
        });
        // Again getDefaultSize(0, 0) adds 0, giving a 21-char name.
        map.put(decryptIntArray(new int[]{}, 21 + View.getDefaultSize(0, 0)).intern(), new ScriptMethod() {

            @Override
            public final Object invoke(List<Object> args, CallContext meta) {
                bindOptinVideoCallback((PresageOptinVideo) args.get(0), (PresageOptinVideoCallback) args.get(1));
                return null;
            }
        });
        flowState = (flowCounter + 111) % 128;
        return map;
    }

    @Override
    public final String getVersionInfo() {
        flowCounter = (flowState + 109) % 128;
        String version;
        try {
            // TextUtils.indexOf("", "") is 0, so the class name decodes to 47 chars.
            Class<?> versionClass = Class.forName(decryptIntArray(new int[]{}, 47 - TextUtils.indexOf("", "")).intern());
            Method versionMethod = versionClass.getMethod(decryptString("", -(byte) KeyEvent.getModifierMetaStateMask()).intern());
            // The receiver is null because the target is a static method; its result is cast to
            // String.
            version = (String) versionMethod.invoke(null);
        } catch (Exception e) {
            try {
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable ignored) {
                return null;
            }
        }
        flowCounter = (flowState + 93) % 128;
        return version;
    }

    @Override
    final Class resolveClass(String s) {
        int index;
        // The hash only narrows the candidates; every case also checks equals, so a different
        // string with a colliding hash gets index -1 and resolves to null.
        switch (s.hashCode()) {
            case -2101347995:
                if (!s.equals(decryptIntArray(new int[]{}, 8 + ExpandableListView.getPackedPositionType(0L)).intern())) {
                    index = -1;
                    break;
                }
                flowState = (flowCounter + 71) % 128;
                index = 12;
                break;
            case -1907784110:
                // getEdgeSlop() is far below 65536, so shifting by 16 gives 0 and the name has 17
                // chars.
                index = s.equals(decryptString("", 17 - (ViewConfiguration.getEdgeSlop() >> 16)).intern()) ? 9 : -1;
                break;
            case -1704786309:
                // getGidForName("") returns -1 because no group has that name, giving 20 chars.
                index = s.equals(decryptIntArray(new int[]{}, android.os.Process.getGidForName("") + 21).intern()) ? 1 : -1;
                break;
            case -938422005: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The scroll friction is positive, so the comparison gives 1 and the length is 11
                // - 1 = 10.
                index = s.equals(decryptString("", 11 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))).intern()) ? 6 : -1;
                break;
            }
            case -610604286:
                index = s.equals(decryptIntArray(new int[]{}, 10 - (ViewConfiguration.getEdgeSlop() >> 16)).intern()) ? 11 : -1;
                break;
            case -126768170: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (!s.equals(decryptIntArray(new int[]{}, 45 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1))).intern())) {
                    index = -1;
                    break;
                }
                flowState = (flowCounter + 99) % 128;
                index = 0;
                break;
            }
            case 76142724:
                index = s.equals(decryptString("", 5 + (ViewConfiguration.getTouchSlop() >> 8)).intern()) ? 4 : -1;
                break;
            case 698887547: {
                if (!s.equals(decryptIntArray(new int[]{}, 19 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    index = -1;
                    break;
                }
                int counter = flowCounter + 7;
                flowState = counter % 128;
                // Counter parity chooses the index: 7 maps to PresageInterstitial, while 33 has no
                // case below and so falls to the default return of null.
                index = counter % 2 == 0 ? 33 : 7;
                break;
            }
            case 1067648736:
                index = s.equals(decryptString("", 27 - Gravity.getAbsoluteGravity(0, 0)).intern()) ? 8 : -1;
                break;
            case 1346371759:
                index = s.equals(decryptString("", 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()) ? 5 : -1;
                break;
            case 1871097647:
                index = s.equals(decryptIntArray(new int[]{}, 22 - TextUtils.getOffsetAfter("", 0)).intern()) ? 3 : -1;
                break;
            case 2109755994:
                if (!s.equals(decryptIntArray(new int[]{}, 47 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    index = -1;
                    break;
                }
                flowState = (flowCounter + 27) % 128;
                index = 2;
                break;
            case 2128976055:
                if (!s.equals(decryptString("", 25 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    index = -1;
                    break;
                }
                flowState = (flowCounter + 75) % 128;
                index = 10;
                break;
            default:
                index = -1;
                break;
        }
        // Several names share a class: indexes 0 and 1 give the interstitial activity, 2 and 3
        // give the UI-package activity, and -1 gives null.
        switch (index) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            default:
                return null;
        }
    }

    @Override
    public final String getVersion() {
        String sdkVersion = getVersionInfo();
        if (sdkVersion != null) {
            int counter = flowState + 119;
            flowCounter = counter % 128;
            // Counter parity chooses the piece: odd returns index 1 of the split, even returns
            // index 0, the text before the first separator.
            if (counter % 2 != 0) {
                float complexToFloat = TypedValue.complexToFloat(0);
                return sdkVersion.split(decryptIntArray(new int[]{1467504574, -63740729}, 0 >> (complexToFloat > 1.0f ? 1 : (complexToFloat == 1.0f ? 0 : -1))).intern())[1];
            }
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so the comparison gives 0 and the separator decodes to 1
            // char.
            return sdkVersion.split(decryptIntArray(new int[]{1467504574, -63740729}, 1 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1))).intern())[0];
        }
        int counter = flowCounter + 61;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return null;
    }

    /**
     * Returns AdBridgeBase's hashCode, skipping any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
