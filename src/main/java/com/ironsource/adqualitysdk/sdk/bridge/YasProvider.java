/*
 * Supplies identifying strings, the imported SDK entry class and a bridge adapter through the
 * NetworkProvider methods. Strings come from decodeText, which decrypts char pairs with four fixed
 * 16-bit keys. The output is cut to a length that each caller derives from platform calls, and
 * results are interned. stateA and stateB are advanced modulo 128 on every call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.yahoo.ads.YASAds;

public final class YasProvider implements NetworkProvider {
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * The round keys: key1 and key2 mix into updates of a pair's first char, and key3 and key4
     * into updates of its second.
     */
    private static char key1 = '\u2331';
    private static char key2 = '\u020a';
    private static char key3 = '\ue185';
    private static char key4 = '\u5b57';

    // Decrypts pairs of chars with a 16-round block cipher and keeps the first length chars
    private static String decodeText(String encryptedText, int length) {
        char[] chars = encryptedText == null ? null : encryptedText.toCharArray();
        synchronized (CipherState.lock) {
            // Pairs are read at index and index+1, so the input length must be even. new String
            // then keeps only the first length chars, which must not exceed that.
            char[] result = new char[chars.length];
            for (CipherState.index = 0; CipherState.index < chars.length; CipherState.index += 2) {
                char[] ii = new char[2];
                ii[0] = chars[CipherState.index];
                ii[1] = chars[CipherState.index + 1];

                // k starts at 16 times 0x9e37 cut to 16 bits (0x9e370 becomes 0xe370). It drops by
                // 0x9e37 per round, so it reaches 0 after the sixteenth round.
                int k = 0xe370;
                for (int j = 0; j < 16; j++) {
                    // Compound assignment on char truncates each result to 16 bits. In each round
                    // the second char is updated before the first.
                    ii[1] -= (((ii[0] << 4) + key3) ^ (ii[0] + k) ^ ((ii[0] >>> 5) + key4));
                    ii[0] -= (((ii[1] << 4) + key1) ^ (ii[1] + k) ^ ((ii[1] >>> 5) + key2));
                    k -= 0x9e37;
                }

                result[CipherState.index] = ii[0];
                result[CipherState.index + 1] = ii[1];
            }
            return new String(result, 0, length);
        }
    }

    @Override
    public final String getName() {
        int i = stateA + 89;
        stateB = i % 128;
        String decodedStr =  decodeText("", TextUtils.indexOf("", '0') + 21).intern();
        int state = stateB + 97;
        stateA = state % 128;
        if (state % 2 != 0) {
            ((YasProvider) null).superHashCode();
        }
        return decodedStr;
    }

    @Override
    public final String getAlias() {
        int i = stateB + 65;
        stateA = i % 128;
        // The parity of the updated counter picks one of two decode calls, each with its own
        // length argument.
        String decodedStr = (((i % 2 != 0) ? (0) : (1)) != 1 ? decodeText("", TextUtils.getCapsMode("", 1, 0) + 4) : decodeText("", 5 - TextUtils.getCapsMode("", 0, 0))).intern();
        stateB = (stateA + 109) % 128;
        return decodedStr;
    }

    @Override
    public final AdRequest.StringPair getPair() {
        // Both pair strings are decoded with lengths derived from ViewConfiguration values.
        String newName = decodeText("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16).intern();
        String publisherId = decodeText("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3).intern();
        AdRequest.StringPair stringPair = new AdRequest.StringPair(newName, publisherId);
        int j = stateB + 95;
        stateA = j % 128;
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return stringPair;
    }

    @Override
    public final Class getSdkClass() {
        int i = stateB + 11;
        stateA = i % 128;
        if (i % 2 != 0) {
            ((YasProvider) null).superHashCode();
        }
        int i1 = stateB + 117;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return YASAds.class;
    }

    @Override
    public final AdBridgeBase getWrapper() {
        // The adapter is built around one decoded string.
        DecodingAdapter baseC = new DecodingAdapter(decodeText("", View.resolveSize(0, 0) + 5).intern());
        stateB = (stateA + 93) % 128;
        return baseC;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
