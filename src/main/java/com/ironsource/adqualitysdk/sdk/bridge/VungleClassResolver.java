/*
 * Exposes a set of Vungle SDK classes and model accessors to a script-driven bridge. resolveClass
 * turns a name string into one of the SDK's Class objects, and getHandlers returns named
 * ScriptMethod entries that load a model through a loader and read values from it. getVersionInfo
 * finds a String constant of VungleApiClient by reflection, caches it and hands it to the base
 * class, and getVersion splits that cached string. Every lookup name, prefix and separator is
 * produced at run time by the private decoders decode and unscramble. The static counters
 * branchState and branchSeed are advanced by most methods and shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.warren.AdActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.contract.WebAdContract;
import com.vungle.warren.ui.view.VungleNativeView;
import com.vungle.warren.ui.view.WebViewAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Bridge for the Vungle SDK that supplies class lookups, script handlers and version strings to
 * the AdBridgeBase machinery.
 */
public final class VungleClassResolver extends AdBridgeBase {
    /**
     * branchState and branchSeed are static and shared by every instance; each update reduces them
     * modulo 128, so they stay in 0..127 when starting from non-negative values.
     */
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Character table that unscramble copies its slices from; params[0] and params[1] select the
     * offset and length of each slice.
     */
    private static char[] encodedChars = {};
    /**
     * Key mixed into every character that decode produces, both through XorDecoderState.expand and
     * as the per-position multiplier in its loop.
     */
    private static long decodeKey = -5333404257750712307L;
    /**
     * Cached result of readApiClientConstant; it stays null until a lookup succeeds, so a failed
     * lookup is retried on the next getVersionInfo call.
     */
    private String versionInfo;

    /**
     * The token is passed unchanged to AdBridgeBase, which owns what is done with it.
     */
    public VungleClassResolver(String token) {
        super(token);
    }

    /**
     * Returns the map produced by the model's B() as it is; the counter steps before and after the
     * call update only branchSeed and branchState.
     */
    private static Map<String, String> readB(com.vungle.warren.l0.c model) {
        // Example: with branchState at 0, i becomes 89 and branchSeed becomes 89; the next step
        // then sets branchState to 94.
        int i = branchState + 89;
        branchSeed = i % 128;
        int parity = i % 2;
        Map<String, String> map = model.B();
        int next = branchSeed + 5;
        branchState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return map;
        }
        try {
            int unused = 75 / 0;
            return map;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Package-private entry point used by one of the getHandlers entries; it forwards to readV and
     * returns its string unchanged.
     */
    static String dispatchReadV(com.vungle.warren.l0.c model) {
        int i = branchSeed + 49;
        branchState = i % 128;
        int parity = i % 2;
        String value = readV(model);
        int next = branchState + 111;
        branchSeed = next % 128;
        int nextParity = next % 2;
        return value;
    }

    /**
     * Returns the boolean reported by k() on the o-typed model; the parity of the counter decides
     * which of two paths runs after the read.
     */
    private static boolean readK(com.vungle.warren.l0.o model) {
        int i = branchSeed + 95;
        branchState = i % 128;
        int odd = i % 2 != 0 ? 1 : 0;
        boolean result = model.k();
        if (odd == 1) {
            try {
                ((VungleClassResolver) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns the string from the model's v() accessor; the counter arithmetic around the call
     * does not alter the value.
     */
    private static String readV(com.vungle.warren.l0.c model) {
        int i = branchSeed + 17;
        branchState = i % 128;
        int parity = i % 2;
        String value = model.v();
        int next = branchState + 21;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 28 : 75) != 75) {
            try {
                int unused = 5 / 0;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    // Looks up a static final String constant of VungleApiClient by its prefix and returns its first part.
    private static String readApiClientConstant() {
        // The class comes from getApiClientClass, so the constant is searched for on
        // VungleApiClient itself and not on any subclass.
        Class apiClientClass = getApiClientClass();
        Registry.getInstance().getCache();
        // The criteria ask for fields of type String that carry both the static and the final
        // modifier, so instance fields and mutable statics are never offered to the loop.
        FieldCriteria filter = Cache.newBuilder().withFieldType(String.class).withModifiers(Modifier.STATIC).withModifiers(Modifier.FINAL).build();
        // The cached field list for VungleApiClient is filtered by the registry cache; iteration
        // order is whatever that list returns.
        List<Field> fields = Registry.getInstance().getCache().getFieldsByCriteria(apiClientClass, filter);
        Iterator iterator;
        // If the list cannot produce an iterator, null is returned, and getVersionInfo then keeps
        // versionInfo null.
        try {
            iterator = fields.iterator();
        } catch (Exception e) {
            return null;
        }
        // Each iteration reads one field; a value is accepted when it starts with the first
        // decoded prefix, or otherwise when it starts with the second prefix that unscramble
        // produces, and rejected values simply move the loop to the next field.
        while (true) {
            String value;
            matched: {
                try {
                    if ((iterator.hasNext() ? 0 : 1) != 0) {
                        return null;
                    }
                    // get(null) reads a static field without an instance; a null value makes the
                    // following startsWith throw, and the catch below ends the search with a null
                    // result.
                    value = (String) ((Field) iterator.next()).get(null);
                    // The seed here is 1 - MeasureSpec.getMode(0); a measure spec of 0 has mode
                    // UNSPECIFIED, which is 0, so the seed is 1.
                    if ((!value.startsWith(decode("",
                            1 - View.MeasureSpec.getMode(0)).intern()) ? 0 : 1) != 0) {
                        break matched;
                    }
                } catch (Exception e) {
                    break;
                }
                // The parity of the counter chooses between two equivalent forms of the second
                // prefix check: in both, a value starting with the unscrambled prefix falls
                // through to the split below, and any other value continues with the next field.
                int i = branchState + 61;
                branchSeed = i % 128;
                int parity = i % 2;
                try {
                    int marker = 10;
                    if (parity == 0) {
                        if (value.startsWith(unscramble(false, new int[]{},
                                "").intern())) {
                            marker = 77;
                        }
                        if (marker != 77) {
                            continue;
                        }
                    } else {
                        if (!value.startsWith(unscramble(true, new int[]{},
                                "").intern())) {
                            marker = 58;
                        }
                        if (marker == 58) {
                            continue;
                        }
                    }
                } catch (Exception e) {
                    break;
                }
            }
            String prefix;
            try {
                // The accepted value is cut at the decoded separator and only the part before the
                // first occurrence is kept; a value without the separator is returned whole.
                prefix = value.split(unscramble(false, new int[]{}, "").intern())[0];
            } catch (Exception e) {
                break;
            }
            int i = branchState + 97;
            branchSeed = i % 128;
            int parity = i % 2;
            return prefix;
        }
        return null;
    }

    /**
     * Forwards to readN and returns its string; like the other dispatch methods, it moves the
     * shared counters on the way.
     */
    static String dispatchReadN(com.vungle.warren.l0.c model) {
        int i = branchSeed + 75;
        branchState = i % 128;
        int parity = i % 2;
        String value = readN(model);
        int next = branchSeed + 25;
        branchState = next % 128;
        int nextParity = next % 2;
        return value;
    }

    // Decodes an obfuscated string from the shared character table.
    private static String unscramble(boolean reverse, int[] params, String flagString) {
        // A null flagString leaves flags null, which skips the running-difference step below
        // entirely.
        try {
            byte[] flags = (byte[]) (flagString != null ? flagString.getBytes("") : flagString);
            String result;
            // The lock is required because ShiftDecoderState.index is static scratch state that
            // every decoding loop uses as its cursor; two threads decoding at once would corrupt
            // each other's position.
            synchronized (ShiftDecoderState.lock) {
                // params holds four values in fixed order: offset into encodedChars, length of the
                // result, subtractive shift and left rotation; fewer than four entries throw
                // ArrayIndexOutOfBoundsException, which is rethrown through sneakyThrow.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // Each output char is twice the source char plus the flag bit, minus the previous
                // output char. For example, source [3,5] with flags [1,0] gives 3*2+1-0 = 7, then
                // 5*2-7 = 3.
                if (flags != null) {
                    char[] shifted = new char[length];
                    ShiftDecoderState.index = 0;
                    char previous = '\0';
                    while (ShiftDecoderState.index < length) {
                        if (flags[ShiftDecoderState.index] == 1) {
                            shifted[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) + 1 - previous);
                        } else {
                            shifted[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) - previous);
                        }
                        previous = shifted[ShiftDecoderState.index];
                        ShiftDecoderState.index++;
                    }
                    chars = shifted;
                }
                // Rotates left by rotation positions: for "abcde" with rotation 2, remaining is 3,
                // the first two chars move to the end and the rest to the front, giving "cdeab"; a
                // rotation larger than length would give a negative remaining and fail in
                // arraycopy.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }
                // Reversal runs after rotation, so the two steps do not commute; with reverse
                // true, "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
                        ShiftDecoderState.index++;
                    }
                    chars = reversed;
                }
                // The shift step is applied last; it subtracts params[2] from every char, wrapping
                // around within the 16-bit char range.
                if (shift > 0) {
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        chars[ShiftDecoderState.index] = (char) (chars[ShiftDecoderState.index] - params[2]);
                        ShiftDecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards to readK and returns its boolean; getHandlers reaches it with an o-typed model
     * taken from the first script argument.
     */
    static boolean dispatchReadK(com.vungle.warren.l0.o model) {
        int i = branchState + 31;
        branchSeed = i % 128;
        int parity = i % 2;
        boolean result = readK(model);
        int next = branchSeed + 9;
        branchState = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * Asks the loader for the o-typed record stored under id and casts whatever get() yields to o;
     * what happens for an unknown id is decided by the loader and its result object.
     */
    private static com.vungle.warren.l0.o loadModel(com.vungle.warren.n0.j_2 loader, String id) {
        int i = branchSeed + 95;
        branchState = i % 128;
        int marker = i % 2 != 0 ? 35 : 38;
        com.vungle.warren.l0.o model = (com.vungle.warren.l0.o) loader.load(id, com.vungle.warren.l0.o.class).get();
        if (marker == 35) {
            try {
                int unused = 53 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return model;
    }

    /**
     * Returns VungleApiClient.class directly; the counter arithmetic in between does not affect
     * the result.
     */
    private static Class getApiClientClass() {
        int i = branchState + 11;
        branchSeed = i % 128;
        int parity = i % 2;
        int next = branchSeed + 91;
        branchState = next % 128;
        int nextParity = next % 2;
        return VungleApiClient.class;
    }

    /**
     * Returns the model's n() string; two separate parity checks follow the read and the second
     * one uses the already advanced branchState.
     */
    private static String readN(com.vungle.warren.l0.c model) {
        int i = branchSeed + 9;
        branchState = i % 128;
        int marker = i % 2 != 0 ? 72 : 98;
        String value = model.n();
        if (marker == 72) {
            try {
                ((VungleClassResolver) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = branchState + 97;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((VungleClassResolver) null).superHashCode();
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Forwards to loadModel and returns its model; this is the entry that the first getHandlers
     * handler calls with a loader and an id string.
     */
    static com.vungle.warren.l0.o dispatchLoad(com.vungle.warren.n0.j_2 loader, String id) {
        int i = branchSeed + 23;
        branchState = i % 128;
        int marker = i % 2 != 0 ? 66 : 88;
        com.vungle.warren.l0.o model = loadModel(loader, id);
        if (marker != 88) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return model;
    }

    // Decodes an obfuscated string with the XOR key.
    private static String decode(String encoded, int seed) {
        // A null encoded string passes a null array to XorDecoderState.expand, so null handling
        // depends on that helper.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // The lock protects XorDecoderState.index and step, which are static and reused by every
        // call, so concurrent decodes would otherwise interleave.
        synchronized (XorDecoderState.lock) {
            // The expanded array carries a four-char key block in front of the payload; the loop
            // starts at 4 so that block is read but never rewritten.
            char[] expanded = XorDecoderState.expand(decodeKey, chars, seed);
            XorDecoderState.index = 4;
            while (XorDecoderState.index < expanded.length) {
                XorDecoderState.step = XorDecoderState.index - 4;
                // Each payload char is XORed with one of the four key chars (position modulo 4)
                // and with step times decodeKey; the cast keeps only the low 16 bits. At index 4,
                // step is 0, so only expanded[0] takes part; at index 5, expanded[1] and the low
                // bits of decodeKey are used.
                expanded[XorDecoderState.index] = (char) (int) (expanded[XorDecoderState.index] ^ expanded[XorDecoderState.index % 4] ^ XorDecoderState.step * decodeKey);
                XorDecoderState.index++;
            }
            // The key block is dropped from the result, so an expanded array of length n yields n
            // - 4 chars; expanded arrays shorter than 4 would throw here.
            result = new String(expanded, 4, expanded.length - 4);
        }
        return result;
    }

    /**
     * Forwards to readB and returns its map as a raw Map, which is what the script handler hands
     * back to its caller.
     */
    static Map dispatchReadB(com.vungle.warren.l0.c model) {
        int i = branchState + 85;
        branchSeed = i % 128;
        int marker = i % 2 == 0 ? 73 : 62;
        Map<String, String> map = readB(model);
        if (marker == 73) {
            try {
                ((VungleClassResolver) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return map;
    }

    /**
     * Builds a fresh map on each call, pairing five decoded names with ScriptMethods: one loads a
     * model through a loader, and the others read k(), n(), v() and B() from the models. Each
     * handler reads its arguments by position and casts them, so a short list throws
     * IndexOutOfBoundsException and a wrong type throws ClassCastException.
     */
    @Override
    final Map<String, ScriptMethod> getHandlers() {
        Map<String, ScriptMethod> map = new HashMap<>();
        // Thread CPU time is never negative, so the seed for this name is 1; several other seeds
        // below are built the same way from platform values, such as Color.rgb(0,0,0), which is
        // -16777216, plus 16777217, again giving 1.
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decode("",
                currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return VungleClassResolver.dispatchLoad((com.vungle.warren.n0.j_2) list.get(0), (String) list.get(1));
            }
        });
        // This key is unscrambled with a null flagString, so only the rotation, reversal and shift
        // steps apply to it.
        map.put(unscramble(true, new int[]{}, null).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return VungleClassResolver.dispatchReadK((com.vungle.warren.l0.o) list.get(0));
            }
        });
        map.put(decode("",
                Color.rgb(0, 0, 0) + 16777217).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return VungleClassResolver.dispatchReadN((com.vungle.warren.l0.c) list.get(0));
            }
        });
        // ExpandableListView.getPackedPositionGroup(0L) is 0, so the seed is 1, and this name
        // selects the handler that reads v().
        map.put(decode("",
                ExpandableListView.getPackedPositionGroup(0L) + 1).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return VungleClassResolver.dispatchReadV((com.vungle.warren.l0.c) list.get(0));
            }
        });
        map.put(decode("",
                1 - (android.os.Process.myPid() >> 22)).intern(), new ScriptMethod() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return VungleClassResolver.dispatchReadB((com.vungle.warren.l0.c) list.get(0));
            }
        });
        int i = branchSeed + 35;
        branchState = i % 128;
        if ((i % 2 != 0 ? 6 : 98) != 6) {
            return map;
        }
        try {
            int length = ((Object[]) null).length;
            return map;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns versionInfo when it is already set. Otherwise, it runs readApiClientConstant, stores
     * the result in the field and passes the same value to setVersionInfo in the base class. A
     * null result is also stored and passed on, and the next call repeats the reflective search.
     */
    @Override
    public final String getVersionInfo() {
        int i = branchSeed + 95;
        branchState = i % 128;
        // Both parity paths perform the same null test on versionInfo before any lookup; only the
        // surrounding counter handling differs.
        if (i % 2 != 0) {
            String current = this.versionInfo;
            int missing;
            try {
                int unused = 58 / 0;
                missing = current == null ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (missing != 1) {
                return this.versionInfo;
            }
        } else if ((this.versionInfo == null ? 58 : 40) != 58) {
            return this.versionInfo;
        }
        int next = branchState + 47;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 74 : 25) != 25) {
            setVersionInfo(this.versionInfo = readApiClientConstant());
            try {
                int unused = 99 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            // The assignment inside the argument stores into the field first, so setVersionInfo
            // and the return below see the same value.
            setVersionInfo(this.versionInfo = readApiClientConstant());
        }
        return this.versionInfo;
    }

    /**
     * Returns null when getVersionInfo finds nothing; otherwise it returns the second piece of the
     * cached string after splitting it at the decoded separator.
     */
    @Override
    public final String getVersion() {
        int i = branchState + 55;
        branchSeed = i % 128;
        String info;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            info = getVersionInfo();
            if (info == null) {
                return null;
            }
        } else {
            info = getVersionInfo();
            int missing;
            try {
                int length = ((Object[]) null).length;
                missing = info != null ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (missing != 0) {
                return null;
            }
        }
        // The cached string must contain the separator at least once; with no separator, split
        // yields a single element and indexing [1] throws ArrayIndexOutOfBoundsException.
        String version = info.split(unscramble(false, new int[]{}, "").intern())[1];
        int next = branchState + 33;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            try {
                int unused = 74 / 0;
                return version;
            } catch (Throwable e) {
                throw e;
            }
        }
        return version;
    }

    /**
     * Maps a name to an SDK class in two stages: the hashCode switch picks at most one candidate,
     * so only one decoded string is built and compared per call, and the equals check then fixes
     * an index that the second switch turns into a Class. A null name throws NullPointerException
     * at hashCode, and an unknown name returns null.
     */
    @Override
    final Class resolveClass(String str) {
        int hashCode = str.hashCode();
        int index;
        resolved: {
            // Every case that fails its equals test reaches the plain break, which leaves the
            // switch and sets index to -1 below.
            switch (hashCode) {
                case -2075872274:
                    if (str.equals(unscramble(false, new int[]{},
                            "").intern())) {
                        // For this name the index depends on the counter parity: an even value
                        // gives 17, the ui.h.b class, while an odd value gives 127, which no case
                        // in the second switch handles, so null is returned.
                        int i = branchSeed + 115;
                        branchState = i % 128;
                        index = i % 2 != 0 ? 127 : 17;
                        break resolved;
                    }
                    break;
                case -2012803321:
                    if (str.equals(decode("",
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern())) {
                        index = 32;
                        break resolved;
                    }
                    break;
                case -1853707364:
                    if ((!str.equals(decode("",
                            (android.os.Process.myTid() >> 22) + 1).intern()) ? 1 : 0) != 0) {
                        break;
                    }
                    index = 30;
                    break resolved;
                case -1850654380:
                    if (str.equals(decode("",
                            -(byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        index = 8;
                        break resolved;
                    }
                    break;
                case -1836618638:
                    {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (str.equals(decode("",
                                scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1).intern())) {
                            index = 26;
                            break resolved;
                        }
                        break;
                    }
                case -1740904301:
                    if (str.equals(unscramble(true, new int[]{}, "")
                            .intern())) {
                        index = 13;
                        break resolved;
                    }
                    break;
                case -1721428911:
                    if (str.equals(decode("",
                            -TextUtils.lastIndexOf("", '0', 0)).intern())) {
                        index = 0;
                        break resolved;
                    }
                    break;
                case -1057659822:
                    if ((str.equals(decode("",
                            1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern()) ? 1 : 0) != 0) {
                        index = 25;
                        break resolved;
                    }
                    break;
                case -965507231:
                    if (str.equals(unscramble(true, new int[]{}, "").intern())) {
                        index = 22;
                        break resolved;
                    }
                    break;
                case -899612152:
                    {
                        // Uses the same decode arguments as the case at -1850654380, but a
                        // different hash bucket leads here, so the resulting index is 4 and not 8.
                        if ((str.equals(decode("",
                                -(byte) KeyEvent.getModifierMetaStateMask()).intern()) ? 94 : 12) != 94) {
                            break;
                        }
                        int i = branchSeed + 15;
                        branchState = i % 128;
                        int parity = i % 2;
                        index = 4;
                        break resolved;
                    }
                case -828205665:
                    if (str.equals(decode("",
                            ExpandableListView.getPackedPositionType(0L) + 1).intern())) {
                        index = 23;
                        break resolved;
                    }
                    break;
                case -747599243:
                    if (str.equals(unscramble(true, new int[]{}, "")
                            .intern())) {
                        index = 11;
                        break resolved;
                    }
                    break;
                case -498060603:
                    if ((str.equals(decode("",
                            1 - TextUtils.indexOf("", "", 0)).intern()) ? 1 : 0) != 0) {
                        index = 6;
                        break resolved;
                    }
                    break;
                case -350701718:
                    if (str.equals(unscramble(true, new int[]{},
                            "").intern())) {
                        index = 10;
                        break resolved;
                    }
                    break;
                case -92732536:
                    {
                        if ((str.equals(unscramble(false, new int[]{},
                                "")
                                .intern()) ? 1 : 0) != 1) {
                            break;
                        }
                        // Parity again decides the class: an even i gives index 10, the n0.j_2
                        // loader class, and an odd i gives 28, the e0 class.
                        int i = branchState + 65;
                        branchSeed = i % 128;
                        if (i % 2 == 0) {
                            index = 10;
                            break resolved;
                        }
                        index = 28;
                        break resolved;
                    }
                case 156342925:
                    {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (str.equals(decode("",
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1).intern())) {
                            index = 31;
                            break resolved;
                        }
                        break;
                    }
                case 315438882:
                    {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if ((str.equals(decode("",
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1).intern())
                                ? 97 : 96) != 97) {
                            break;
                        }
                        index = 29;
                        break resolved;
                    }
                case 332396988:
                    if (str.equals(decode("",
                            View.getDefaultSize(0, 0) + 1).intern())) {
                        index = 20;
                        break resolved;
                    }
                    break;
                case 505165239:
                    if ((!str.equals(unscramble(false, new int[]{},
                            "")
                            .intern()) ? 96 : 32) != 96) {
                        index = 3;
                        int i = branchState + 113;
                        branchSeed = i % 128;
                        int parity = i % 2;
                        break resolved;
                    }
                    break;
                case 670892517:
                    if (str.equals(decode("",
                            Color.green(0) + 1).intern())) {
                        // An odd i selects index 2, VungleActivity, and an even i selects index 5,
                        // the l0.c model class.
                        int i = branchSeed + 75;
                        branchState = i % 128;
                        if (i % 2 != 0) {
                            index = 2;
                            break resolved;
                        }
                        index = 5;
                        break resolved;
                    }
                    break;
                case 746354589:
                    if (str.equals(unscramble(true, new int[]{},
                            "").intern())) {
                        index = 15;
                        break resolved;
                    }
                    break;
                case 798818448:
                    if (str.equals(unscramble(false, new int[]{}, "").intern())) {
                        index = 14;
                        break resolved;
                    }
                    break;
                case 1033471823:
                    {
                        if ((!str.equals(unscramble(false, new int[]{},
                                "")
                                .intern()) ? 1 : 0) != 0) {
                            break;
                        }
                        int i = branchState + 5;
                        branchSeed = i % 128;
                        int parity = i % 2;
                        index = 2;
                        break resolved;
                    }
                case 1110462460:
                    if (str.equals(decode("",
                            1 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                        int i = branchSeed + 75;
                        branchState = i % 128;
                        int parity = i % 2;
                        index = 24;
                        break resolved;
                    }
                    break;
                case 1205766784:
                    if (str.equals(decode("",
                            1 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                        index = 1;
                        break resolved;
                    }
                    break;
                case 1208038126:
                    if (str.equals(unscramble(true, new int[]{},
                            "").intern())) {
                        index = 7;
                        break resolved;
                    }
                    break;
                case 1230133745:
                    {
                        if ((!str.equals(decode("",
                                1 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()) ? 1 : 0) != 0) {
                            break;
                        }
                        int i = branchState + 117;
                        branchSeed = i % 128;
                        // An even i resolves this name to the o model class through index 6, and
                        // an odd i resolves it to WebAdContract.WebAdPresenter through index 21.
                        if (i % 2 == 0) {
                            index = 6;
                            break resolved;
                        }
                        index = 21;
                        break resolved;
                    }
                case 1461477995:
                    if (str.equals(decode("",
                            KeyEvent.keyCodeFromString("") + 1).intern())) {
                        int i = branchSeed + 109;
                        branchState = i % 128;
                        int parity = i % 2;
                        index = 19;
                        break resolved;
                    }
                    break;
                case 1611471226:
                    if ((str.equals(unscramble(false, new int[]{},
                            "").intern()) ? 1 : 0) != 0) {
                        index = 16;
                        break resolved;
                    }
                    break;
                case 1731532800:
                    {
                        // Elapsed realtime since boot is positive on a running device, so the seed
                        // here is 1.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (str.equals(decode("",
                                elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1).intern())) {
                            index = 12;
                            break resolved;
                        }
                        break;
                    }
                case 1766407901:
                    if (str.equals(decode("",
                            View.combineMeasuredStates(0, 0) + 1).intern())) {
                        index = 27;
                        break resolved;
                    }
                    break;
                case 1777696764:
                    if (str.equals(decode("",
                            -TextUtils.indexOf("", '0')).intern())) {
                        index = 9;
                        break resolved;
                    }
                    break;
                case 1861686093:
                    if (str.equals(unscramble(false, new int[]{},
                            "")
                            .intern())) {
                        int i = branchState + 89;
                        branchSeed = i % 128;
                        int parity = i % 2;
                        index = 18;
                        break resolved;
                    }
                    break;
                default:
                    break;
            }
            // Reached only when no case set an index and left through break resolved; -1 falls to
            // the default branch of the second switch.
            index = -1;
        }
        // Several indices share a class (1 and 2, 3 and 4, 27 and 28, 29 and 30, 31 and 32), so
        // two different names can resolve to the same Class object.
        switch (index) {
            case 0:
                return Vungle.class;
            case 1:
            case 2:
                return VungleActivity.class;
            case 3:
            case 4:
                return VungleWebViewActivity.class;
            case 5:
                return com.vungle.warren.l0.c.class;
            case 6:
                return com.vungle.warren.l0.o.class;
            case 7:
                return com.vungle.warren.ui.view.e_2.class;
            case 8:
                return com.vungle.warren.l0.q.class;
            case 9:
                return PlayAdCallback.class;
            case 10:
                return com.vungle.warren.n0.j_2.class;
            case 11:
                return AdContract.class;
            case 12:
                return LocalAdContract.class;
            case 13:
                return com.vungle.warren.ui.view.b.class;
            case 14:
                return LocalAdContract.LocalView.class;
            case 15:
                return LocalAdContract.LocalPresenter.class;
            case 16:
                return com.vungle.warren.ui.h.a.class;
            case 17:
                return com.vungle.warren.ui.h.b.class;
            case 18:
                return AdContract.AdvertisementPresenter.class;
            case 19:
                return com.vungle.warren.d.class;
            case 20:
                return WebAdContract.WebAdView.class;
            case 21:
                return WebAdContract.WebAdPresenter.class;
            case 22:
                return WebViewAPI.class;
            case 23:
                return com.vungle.warren.ui.view.c.class;
            case 24:
                return WebViewAPI.MRAIDDelegate.class;
            case 25:
                return AdContract.AdvertisementPresenter.EventListener.class;
            case 26:
                return AdActivity.class;
            case 27:
            case 28:
                return com.vungle.warren.e0.class;
            case 29:
            case 30:
                return com.vungle.warren.ui.view.d.class;
            case 31:
            case 32:
                return VungleNativeView.class;
            default:
                return null;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site and the cast is erased, so the original
     * Throwable propagates unwrapped even when it is checked; the RuntimeException return type
     * lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the identity-based hashCode inherited from the superclass chain instead of any
     * override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
