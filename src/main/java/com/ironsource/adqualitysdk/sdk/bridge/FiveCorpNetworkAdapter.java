/*
 * Exposes a set of com.five_corp.ad SDK calls and classes to a script layer by name. getHandlers
 * builds a map from run-time decoded name strings to ScriptMethod callbacks; each callback casts
 * its argument list to SDK types and forwards it to a private static wrapper around one SDK getter
 * or setter. resolveClass turns a decoded class key into the matching SDK Class object. Names come
 * from one of two private decoders, decode and decrypt, and each one holds the lock of its own
 * state holder while it works. Every wrapper also updates the shared static counters rotorA and
 * rotorB, so calls from any thread touch that common state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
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

import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter registered with AdBridgeBase under the token passed to its constructor; all SDK access
 * goes through static wrappers, so instances carry no per-ad state.
 */
public final class FiveCorpNetworkAdapter extends AdBridgeBase {
    /**
     * Column count of the grid that decode reads the alphabet table as; set to 6 in the static
     * block.
     */
    private static char radix;
    /**
     * Substitution table for decode, laid out row-major with radix entries per row.
     */
    private static char[] alphabet;
    /**
     * keyA, keyB and keyC are all XORed into every output character of decrypt; the long result is
     * cut to its low 16 bits by the char cast.
     */
    private static long keyA;
    private static int keyB;
    private static char keyC;
    // Counters that drive the branch checks spread through this class
    private static int rotorA;
    private static int rotorB;

    static {
        alphabet = new char[]{};
        radix = (char) 6;
        keyA = -425512778460754785L;
        // rotorB starts at 1 while rotorA keeps its default of 0; every update reduces mod 128, so
        // both stay in 0..127 for non-negative sums.
        rotorB = 1;
    }

    /**
     * Passes the token straight to AdBridgeBase, which holds it.
     */
    public FiveCorpNetworkAdapter(String token) {
        super(token);
    }

    /**
     * Returns the SDK-wide instance from FiveAd.getSingleton; with rotorB at its initial 1, the
     * first update sets rotorA to 94.
     */
    private static FiveAd getFiveAd() {
        int step = rotorB + 93;
        rotorA = step % 128;
        int parity = step % 2;
        FiveAd fiveAd = FiveAd.getSingleton();
        step = rotorB + 15;
        rotorA = step % 128;
        if (step % 2 == 0) {
            return fiveAd;
        }
        ((FiveCorpNetworkAdapter) null).superHashCode();
        return fiveAd;
    }

    /**
     * Reads the advertiser name from a custom-layout ad; the layout is dereferenced directly, so
     * it must not be null.
     */
    private static String getAdvertiserName(FiveAdCustomLayout layout) {
        int step = rotorB + 117;
        rotorA = step % 128;
        int marker = step % 2 != 0 ? 42 : 44;
        String advertiserName = layout.getAdvertiserName();
        if (marker != 44) {
            ((FiveCorpNetworkAdapter) null).superHashCode();
        }
        return advertiserName;
    }

    /**
     * Installs a load listener on the ad; rotorA is recomputed from rotorB, and rotorB itself
     * stays unchanged here.
     */
    private static void setLoadListener(FiveAdInterface ad, FiveAdLoadListener listener) {
        int step = rotorB + 59;
        rotorA = step % 128;
        int parity = step % 2;
        ad.setLoadListener(listener);
        step = rotorB + 101;
        rotorA = step % 128;
        if (step % 2 != 0) {
            Object[] nothing = (Object[]) null;
            int length = nothing.length;
        }
    }

    /**
     * Installs the view event listener; unlike most wrappers, this one also writes rotorB, as
     * (rotorA + 113) mod 128.
     */
    private static void setViewEventListener(FiveAdInterface ad, FiveAdViewEventListener listener) {
        int step = rotorB + 83;
        rotorA = step % 128;
        int parity = step % 2;
        ad.setViewEventListener(listener);
        step = rotorA + 113;
        rotorB = step % 128;
        step %= 2;
    }

    /**
     * Returns whatever listener the ad currently holds; it pairs with setListener, which installs
     * one.
     */
    private static FiveAdListener fetchListener(FiveAdInterface ad) {
        int step = rotorB + 1;
        rotorA = step % 128;
        int parity = step % 2;
        FiveAdListener listener = ad.getListener();
        step = rotorB + 113;
        rotorA = step % 128;
        int nextParity = step % 2;
        return listener;
    }

    /**
     * Returns the ad's slot id; this wrapper reads rotorA and writes rotorB, the reverse of the
     * getters that start from rotorB.
     */
    private static String getSlotId(FiveAdInterface ad) {
        int step = rotorA + 65;
        rotorB = step % 128;
        int parity = step % 2;
        String slotId = ad.getSlotId();
        step = rotorA + 87;
        rotorB = step % 128;
        if (step % 2 == 0) {
            int quotient = 77 / 0;
        }
        return slotId;
    }

    /**
     * Returns the ad parameter string the SDK reports for this ad.
     */
    private static String getAdParameter(FiveAdInterface ad) {
        int step = rotorA + 77;
        rotorB = step % 128;
        int parity = step % 2;
        String adParameter = ad.getAdParameter();
        step = rotorB + 89;
        rotorA = step % 128;
        if (step % 2 == 0) {
            return adParameter;
        }
        ((FiveCorpNetworkAdapter) null).superHashCode();
        return adParameter;
    }

    /**
     * Returns the ad's creative type; rotorB is written first from rotorA, then rotorA from the
     * new rotorB.
     */
    private static CreativeType getCreativeType(FiveAdInterface ad) {
        int step = rotorA + 31;
        rotorB = step % 128;
        int marker = step % 2 == 0 ? 1 : 0;
        CreativeType creativeType = ad.getCreativeType();
        if (marker == 1) {
            ((FiveCorpNetworkAdapter) null).superHashCode();
        }
        step = rotorB + 105;
        rotorA = step % 128;
        if (step % 2 == 0) {
            return creativeType;
        }
        ((FiveCorpNetworkAdapter) null).superHashCode();
        return creativeType;
    }

    /**
     * Returns the tag string the SDK assigns to this ad.
     */
    private static String getFiveAdTag(FiveAdInterface ad) {
        int step = rotorB + 11;
        rotorA = step % 128;
        int parity = step % 2;
        String fiveAdTag = ad.getFiveAdTag();
        step = rotorA + 53;
        rotorB = step % 128;
        step %= 2;
        return fiveAdTag;
    }

    /**
     * Reads the public appId field of the config directly rather than through a getter.
     */
    private static String getAppId(FiveAdConfig config) {
        int step = rotorB + 31;
        rotorA = step % 128;
        int parity = step % 2;
        String appId = config.appId;
        step = rotorA + 73;
        rotorB = step % 128;
        if (step % 2 == 0) {
            int quotient = 64 / 0;
        }
        return appId;
    }

    // Decodes a string through a digraph substitution over the alphabet table
    private static String decode(byte shift, String input, int length) {
        // The input must be non-null and hold at least length characters whenever length is above
        // zero, because chars is indexed up to length - 1.
        String result;
        // The loop index and pair values live in shared DecodeState3 fields, so the whole decode
        // holds its lock to keep concurrent calls from overwriting them.
        synchronized (DecodeState3.lock) {
            char[] chars = input != null ? input.toCharArray() : null;
            char[] table = alphabet;
            // A character c is placed in the grid at row c / radix, column c % radix; with radix
            // 6, char 14 sits at row 2, column 2.
            char rowLength = radix;
            char[] output = new char[length];
            // An odd length leaves the last character without a partner, so it is only lowered by
            // shift, and the pair loop covers the even prefix; with length 5, output[4] is
            // chars[4] - shift and the pairs are (0,1) and (2,3).
            if (length % 2 != 0) {
                --length;
                output[length] = (char) (chars[length] - shift);
            }

            // Length 0 or 1 skips the pair loop, so the result holds only the zero chars or the
            // single shifted char.
            if (length > 1) {
                for (DecodeState3.index = 0; DecodeState3.index < length; DecodeState3.index += 2) {
                    DecodeState3.charA = chars[DecodeState3.index];
                    DecodeState3.charB = chars[DecodeState3.index + 1];

                    // Two identical characters in a pair skip the grid entirely and are both just
                    // lowered by shift.
                    if (DecodeState3.charA == DecodeState3.charB) {
                        output[DecodeState3.index] = (char) (DecodeState3.charA - shift);
                        output[DecodeState3.index + 1] = (char) (DecodeState3.charB - shift);
                    } else {
                        DecodeState3.rowA = DecodeState3.charA / rowLength;
                        DecodeState3.colA = DecodeState3.charA % rowLength;
                        DecodeState3.rowB = DecodeState3.charB / rowLength;
                        DecodeState3.colB = DecodeState3.charB % rowLength;

                        // For a pair in the same column, each character takes the entry one row
                        // up, wrapping row 0 to row radix - 1; adding rowLength - 1 before the mod
                        // keeps the sum non-negative.
                        if (DecodeState3.colA == DecodeState3.colB) {
                            DecodeState3.rowA = (DecodeState3.rowA + rowLength - 1) % rowLength;
                            DecodeState3.rowB = (DecodeState3.rowB + rowLength - 1) % rowLength;
                            int indexA = DecodeState3.rowA * rowLength + DecodeState3.colA;
                            int indexB = DecodeState3.rowB * rowLength + DecodeState3.colB;
                            output[DecodeState3.index] = table[indexA];
                            output[DecodeState3.index + 1] = table[indexB];
                        } else if (DecodeState3.rowA == DecodeState3.rowB) {
                            DecodeState3.colA = (DecodeState3.colA + rowLength - 1) % rowLength;
                            DecodeState3.colB = (DecodeState3.colB + rowLength - 1) % rowLength;
                            int indexA = DecodeState3.rowA * rowLength + DecodeState3.colA;
                            int indexB = DecodeState3.rowB * rowLength + DecodeState3.colB;
                            output[DecodeState3.index] = table[indexA];
                            output[DecodeState3.index + 1] = table[indexB];
                        } else {
                            int indexA = DecodeState3.rowA * rowLength + DecodeState3.colB;
                            int indexB = DecodeState3.rowB * rowLength + DecodeState3.colA;
                            output[DecodeState3.index] = table[indexA];
                            output[DecodeState3.index + 1] = table[indexB];
                        }
                    }
                }
            }

            result = new String(output);
        }
        return result;
    }

    /**
     * Installs the ad's general listener, the one fetchListener later returns.
     */
    private static void setListener(FiveAdInterface ad, FiveAdListener listener) {
        int step = rotorB + 17;
        rotorA = step % 128;
        int marker = step % 2 != 0 ? 0 : 1;
        ad.setListener(listener);
        if (marker != 1) {
            int quotient = 53 / 0;
        }
        step = rotorB + 33;
        rotorA = step % 128;
        int parity = step % 2;
    }

    // Decodes a string with a keyed stream derived from the seed and carry arrays
    private static String decrypt(String seed, String carry, int offset, String data, char mask) {
        // The data, carry and seed must all be non-null, and the seed and carry need at least four
        // characters, since the stream indexes both mod 4.
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] carryChars = carry != null ? carry.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        synchronized (DecryptState.lock) {
            // Working copies keep the caller's arrays unchanged, so repeated calls with the same
            // arguments start from the same state.
            char[] state = seedChars.clone();
            char[] carries = carryChars.clone();
            // The per-call mask and offset perturb the first seed character and the third carry,
            // so one seed and carry pair can yield different streams.
            state[0] = (char) (mask ^ state[0]);
            carries[2] += (char) offset;
            int length = dataChars.length;
            char[] output = new char[length];
            DecryptState.index = 0;
            // Step i reads state[i % 4] and carries[(i + 2) % 4], then writes slot (i + 3) % 4 of
            // both arrays; at i = 0 it reads state[0] and carries[2] and writes slot 3.
            while (DecryptState.index < length) {
                int carryIndex = (DecryptState.index + 2) % 4;
                int stateIndex = (DecryptState.index + 3) % 4;
                // The next state is (state * 32718 + carry) mod 65535, which always fits a char;
                // with state 2 and carry 3 it is 65439.
                char next = DecryptState.current = (char) ((state[DecryptState.index % 4] * 32718 + carries[carryIndex]) % 65535);
                // The new carry is the quotient by 65535 and must use the old state in that slot,
                // so it has to be computed before the state is overwritten on the next line.
                carries[stateIndex] = (char) ((state[stateIndex] * 32718 + carries[carryIndex]) / 65535);
                state[stateIndex] = next;
                int position = DecryptState.index;
                char encrypted = dataChars[DecryptState.index];
                // Each output char is the freshly stored state XOR the data char XOR the three key
                // fields.
                output[position] = (char) (int) (state[stateIndex] ^ encrypted ^ keyA ^ keyB ^ keyC);
                DecryptState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    @Override
    final Map<String, ScriptMethod> getHandlers() {
        // Each entry pairs a decoded method name with a callback that unpacks script arguments
        // positionally.
        Map<String, ScriptMethod> handlers = new HashMap<>();
        // Shift and length come from Android calls on fixed arguments; MeasureSpec.getMode(0) is
        // 0, so shift is 99, and PointF.length(0, 0) is 0, so the sign expression gives 0 and the
        // length is 20.
        byte shift = (byte) (99 - View.MeasureSpec.getMode(0));
        float pointLength = PointF.length(0.0F, 0.0F);
        String key = decode(shift, "", 20 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
        // Expects a FiveAdConfig at index 0; any other type fails with a ClassCastException when
        // the handler runs.
        ScriptMethod handler = new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return FiveCorpNetworkAdapter.getAppId((FiveAdConfig) args.get(0));
            }
        };
        // Interning makes each key the canonical instance, so lookups with any other interned
        // equal string hit the same entry.
        handlers.put(key.intern(), handler);
        int trimmedLength = TextUtils.getTrimmedLength("");
        int axis = MotionEvent.axisFromString("");
        key = decrypt("", "", trimmedLength, "", (char) (axis + 1));
        handler = new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return FiveCorpNetworkAdapter.getSlotId((FiveAdInterface) args.get(0));
            }
        };
        handlers.put(key.intern(), handler);
        key = decode((byte) (13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "", 21 - TextUtils.indexOf("", "", 0));
        handler = new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return FiveCorpNetworkAdapter.getFiveAdTag((FiveAdInterface) args.get(0));
            }
        };
        handlers.put(key.intern(), handler);
        key = decode((byte) (109 - ExpandableListView.getPackedPositionType(0L)), "", 30 - TextUtils.indexOf("", "", 0, 0));
        handler = new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return FiveCorpNetworkAdapter.getCreativeType((FiveAdInterface) args.get(0));
            }
        };
        handlers.put(key.intern(), handler);
        key = decode((byte) (88 - Gravity.getAbsoluteGravity(0, 0)), "", 29 - (android.os.Process.myPid() >> 22));
        handler = new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return FiveCorpNetworkAdapter.getAdParameter((FiveAdInterface) args.get(0));
            }
        };
        handlers.put(key.intern(), handler);
        key = decode((byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 42), "", 26 - (android.os.Process.myPid() >> 22));
        handler = new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return FiveCorpNetworkAdapter.fetchListener((FiveAdInterface) args.get(0));
            }
        };
        handlers.put(key.intern(), handler);
        key = decrypt("", "", Color.green(0), "", (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 49611));
        handler = new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                // Setter handlers take the ad at index 0 and the listener at index 1, and return
                // null since the SDK call yields nothing.
                FiveCorpNetworkAdapter.setListener((FiveAdInterface) args.get(0), (FiveAdListener) args.get(1));
                return null;
            }
        };
        handlers.put(key.intern(), handler);
        key = decode((byte) (KeyEvent.normalizeMetaState(0) + 93), "", KeyEvent.getDeadChar(0, 0) + 18);
        handler = new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                // Ignores its arguments and always returns the SDK singleton.
                return FiveCorpNetworkAdapter.getFiveAd();
            }
        };
        handlers.put(key.intern(), handler);
        key = decrypt("", "", View.resolveSize(0, 0) - 1814159142, "", (char) (48 - AndroidCharacter.getMirror('0')));
        handler = new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return FiveCorpNetworkAdapter.getAdvertiserName((FiveAdCustomLayout) args.get(0));
            }
        };
        handlers.put(key.intern(), handler);
        key = decode((byte) ((ViewConfiguration.getTapTimeout() >> 16) + 23), "", 15 - View.MeasureSpec.getMode(0));
        handler = new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                FiveCorpNetworkAdapter.setLoadListener((FiveAdInterface) args.get(0), (FiveAdLoadListener) args.get(1));
                return null;
            }
        };
        handlers.put(key.intern(), handler);
        // Thread CPU time is never negative, so its sign term is 1 and the offset works out to 0.
        long threadTime = SystemClock.currentThreadTimeMillis();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        key = decrypt("", "",
                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1,
                "",
                (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)));
        handler = new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                FiveCorpNetworkAdapter.setViewEventListener((FiveAdInterface) args.get(0), (FiveAdViewEventListener) args.get(1));
                return null;
            }
        };
        handlers.put(key.intern(), handler);
        // The map is complete here; the last counter update only advances rotorB from rotorA.
        int step = rotorA + 27;
        rotorB = step % 128;
        if (step % 2 != 0) {
            return handlers;
        }
        int quotient = 19 / 0;
        return handlers;
    }

    @Override
    public final String getVersion() {
        int step = rotorB + 115;
        rotorA = step % 128;
        String version;
        if (step % 2 != 0) {
            version = FiveAd.getSdkSemanticVersion();
            int quotient = 61 / 0;
        } else {
            version = FiveAd.getSdkSemanticVersion();
        }

        step = rotorA + 55;
        rotorB = step % 128;
        int parity = step % 2;
        return version;
    }

    // Maps a class key to the Five SDK class it stands for
    @Override
    final Class resolveClass(String className) {
        // classIndex starts at 2, so a matched case that breaks without reassigning it, as the
        // -939888073 case does, resolves to FiveAdConfig.
        int step = rotorA + 69;
        rotorB = step % 128;
        int classIndex = 2;
        int parity = step % 2;
        // The hash only picks a candidate case; equals against the decoded name then confirms it,
        // because distinct strings can share a hash code. A mismatch or an unknown hash yields -1,
        // and a null className fails at hashCode.
        switch (className.hashCode()) {
            case -962125644:
                // A match in this case picks the view event listener class when the counter step
                // is odd.
                if (className.equals(decode((byte) (View.getDefaultSize(0, 0) + 85), "", 23 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    step = rotorA + 25;
                    rotorB = step % 128;
                    classIndex = step % 2 == 0 ? 40 : 12;
                    break;
                }
                classIndex = -1;
                break;
            case -939888073: {
                byte shift = (byte) (7 - TextUtils.indexOf("", '0', 0));
                float complex = TypedValue.complexToFloat(0);
                if (className.equals(decode(shift, "", (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 12).intern())) {
                    step = rotorB + 99;
                    rotorA = step % 128;
                    parity = step % 2;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -853874964: {
                byte shift = (byte) (104 - (ViewConfiguration.getScrollBarSize() >> 8));
                float pointLength = PointF.length(0.0F, 0.0F);
                if (className.equals(decode(shift, "", 12 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -624329424:
                if (className.equals(decrypt("", "", Color.blue(0), "", (char) (View.MeasureSpec.getMode(0) + 27224)).intern())) {
                    classIndex = 3;
                    break;
                }
                classIndex = -1;
                break;
            case -189625759:
                if (className.equals(decode((byte) (54 - AndroidCharacter.getMirror('0')), "", View.MeasureSpec.makeMeasureSpec(0, 0) + 18).intern())) {
                    classIndex = 7;
                    break;
                }
                classIndex = -1;
                break;
            case -6611420: {
                int offset = -1851373720 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decrypt("", "", offset, "", (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 51929)).intern())) {
                    step = rotorB + 47;
                    rotorA = step % 128;
                    parity = step % 2;
                    classIndex = 6;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 636996201: {
                int offset = TextUtils.indexOf("", "", 0, 0);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decrypt("", "", offset, "", (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 52587)).intern())) {
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 890103511:
                if (className.equals(decode((byte) (96 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "", 35 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    classIndex = 4;
                    break;
                }
                classIndex = -1;
                break;
            case 1252059573:
                // A match in this case picks the video reward class when the counter step is odd.
                if (className.equals(decode((byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 47), "", 17 - KeyEvent.normalizeMetaState(0)).intern())) {
                    step = rotorA + 61;
                    rotorB = step % 128;
                    classIndex = step % 2 == 0 ? 49 : 9;
                    break;
                }
                classIndex = -1;
                break;
            case 1508614908:
                if (className.equals(decode((byte) (125 - ExpandableListView.getPackedPositionChild(0L)), "", 11 - Color.alpha(0)).intern())) {
                    classIndex = 10;
                    break;
                }
                classIndex = -1;
                break;
            case 1835584239:
                if (className.equals(decode((byte) (TextUtils.indexOf("", '0') + 122), "", 18 - (android.os.Process.myPid() >> 22)).intern())) {
                    classIndex = 11;
                    break;
                }
                classIndex = -1;
                break;
            case 1942443945:
                if (!className.equals(decode((byte) (Drawable.resolveOpacity(0, 0) + 6), "", TextUtils.lastIndexOf("", '0', 0) + 13).intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 1;
                break;
            case 2104624789: {
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decrypt("", "", minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, "", (char) (55519 - TextUtils.indexOf("", ""))).intern())) {
                    step = rotorB + 65;
                    rotorA = step % 128;
                    parity = step % 2;
                    classIndex = 0;
                    break;
                }
                classIndex = -1;
                break;
            }
            default:
                classIndex = -1;
                break;
        }

        // Translates the index into a Class; indexes 3 and 4 both give FiveAdCustomLayout, so two
        // different keys name the same class.
        switch (classIndex) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            // Unknown keys and mismatched names end here, so callers must handle a null Class.
            default:
                return null;
        }
    }

    /**
     * Returns the hash code inherited from AdBridgeBase, bypassing any override declared in this
     * class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
