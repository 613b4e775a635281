/*
 * Supplies identifying strings, the imported SDK entry class and a class-resolver bridge through
 * the NetworkProvider methods. decodeString copies a span of the shared char table and applies
 * optional bit decoding, rotation, reversal and subtraction, in that order. Every string it
 * produces is interned. stateA and stateB are rewritten from each other's value on each call,
 * modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.warren.VungleApiClient;

public final class VungleProvider implements NetworkProvider {
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Every decode reads its span from here, so all strings share this one table.
     */
    private static char[] encodedChars = {
        
    };

    // Rebuilds a string from the encoded table: optional bit decoding, rotation, reversal and shift
    private static String decodeString(boolean reverseOrder, int[] oddBitXorMask, String anotherMask) {
        try {
            byte[] mask = anotherMask == null ? null : anotherMask.getBytes("");
            // Guards the static loop index that every decode shares.
            synchronized (StringDecoderState.lock) {
                // The fields are start offset, length, a value subtracted from each char, and the
                // rotation size.
                int start    = oddBitXorMask[0];
                int length   = oddBitXorMask[1];
                int minus    = oddBitXorMask[2];
                int rotation = oddBitXorMask[3];

                char[] result = new char[length];
                System.arraycopy(encodedChars, start, result, 0, length);

                // Each char is rebuilt as twice itself, plus the mask bit, minus the previous
                // rebuilt char. For example, inputs 4 and 4 with mask 0,1 give 8 and then 8+1-8=1.
                if (mask != null) {
                    char[] dest = new char[length];
                    int lastCharOfEvenIndex = 0;
                    for (StringDecoderState.index = 0; StringDecoderState.index < length; StringDecoderState.index++) {
                        if (mask[StringDecoderState.index] == 1) {
                            dest[StringDecoderState.index] = (char) ((result[StringDecoderState.index] << 1) + 1 - lastCharOfEvenIndex);
                        } else {
                            dest[StringDecoderState.index] = (char) ((result[StringDecoderState.index] << 1) - lastCharOfEvenIndex);
                        }
                        lastCharOfEvenIndex = dest[StringDecoderState.index];
                    }
                    result = dest;
                }

                // With length 6 and rotation 4, "abcdef" becomes "efabcd": the first four chars
                // move to the tail.
                if (rotation > 0) {
                    char[] tmp = new char[length];
                    System.arraycopy(result, 0, tmp, 0, length);
                    int rotatedIndex = length-rotation;
                    System.arraycopy(tmp, 0, result, rotatedIndex, rotation);
                    System.arraycopy(tmp, rotation, result, 0, rotatedIndex);
                }

                if (reverseOrder) {
                    char[] tmp = new char[length];
                    for (StringDecoderState.index = 0; StringDecoderState.index < length; StringDecoderState.index ++) {
                        tmp[StringDecoderState.index] = result[length-StringDecoderState.index-1];
                    }
                    result = tmp;
                }

                // Subtraction comes after rotation and reversal and wraps like char arithmetic, so
                // 'a' minus 2 is '_'.
                if (minus > 0) {
                    for (StringDecoderState.index = 0; StringDecoderState.index < length; StringDecoderState.index++) {
                        result[StringDecoderState.index] = (char) (result[StringDecoderState.index] - oddBitXorMask[2]);
                    }
                }

                return new String(result);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String getName() {
        int i = stateB + 117;
        stateA = i % 128;
        String s = decodeString(false, new int[]{}, "").intern();
        int i2 = stateA + 31;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return s;
    }

    @Override
    public final String getAlias() {
        int i = stateB + 109;
        stateA = i % 128;
        String s = decodeString(false, new int[]{}, "").intern();
        i = stateA + 31;
        stateB = i % 128;
        if (i % 2 == 0) {
            int i3 = 6 / 0;
        }
        return s;
    }

    @Override
    public final AdRequest.StringPair getPair() {
        // Both halves of the pair are decoded without reversal.
        AdRequest.StringPair pair = new AdRequest.StringPair(decodeString(false, new int[]{}, "").intern(), decodeString(false, new int[]{}, "").intern());
        int i = stateA + 61;
        stateB = i % 128;
        if (i % 2 == 0) {
            int i1 = 7 / 0;
        }
        return pair;
    }

    @Override
    public final Class getSdkClass() {
        stateA = (stateB + 63) % 128;
        int i = stateB + 15;
        stateA = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // The class literal requires the imported SDK class to be loadable.
        return VungleApiClient.class;
    }

    @Override
    public final AdBridgeBase getWrapper() {
        // The resolver is constructed from one decoded string.
        VungleClassResolver resolver = new VungleClassResolver(decodeString(false, new int[]{}, "").intern());
        int i = stateA + 87;
        stateB = i % 128;
        if (i % 2 == 0) {
            ((VungleProvider) null).superHashCode();
        }
        return resolver;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets checked throwables pass through undeclared, and the return type
        // allows throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Returns the identity-based hash from Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
