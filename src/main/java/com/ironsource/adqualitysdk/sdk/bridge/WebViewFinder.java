/*
 * Adapts a BridgeFunction into a WebViewFilter. findWebViews invokes the function with the
 * Environment's context, the environment and the given object in a one-element list, then casts
 * the result's value to a list of WebViews. If the invocation or the cast throws an Exception, it
 * logs two decoded messages through AdQualityLogger.errorQuiet, the second suffixed with the
 * stored name, and returns null. Callers therefore must handle a null list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.util.TypedValue;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;

final class WebViewFinder implements WebViewFilter {
  private static int counter;
  private static int keyTable[] = {};
  private Environment environment;
  private BridgeFunction function;
  private String name;

  WebViewFinder(Environment environment, BridgeFunction function, String name) {
    this.environment = environment;
    this.function = function;
    this.name = name;
  }

  /**
   * Each pair of ints forms one 64-bit block split into left and right halves. Sixteen rounds each
   * XOR the left half with a key, mix the round function of the left into the right, and swap the
   * halves. The last swap is undone and keys 16 and 17 are applied. Each pair yields four
   * characters, so codes needs an even length and keys at least 18 entries.
   */
  private static String decodeString(int[] codes, int length) {
    synchronized (BlockDecoderState.lock) {
      char[] chars = new char[4];
      char[] out = new char[codes.length << 1];
      // prepareKeys works on this cloned array, leaving keyTable as it was for later calls.
      int[] keys = keyTable.clone();
      for (BlockDecoderState.index = 0; BlockDecoderState.index < codes.length; BlockDecoderState.index += 2) {
        chars[0] = (char) (codes[BlockDecoderState.index] >> 16);
        chars[1] = (char) codes[BlockDecoderState.index];
        chars[2] = (char) (codes[BlockDecoderState.index + 1] >> 16);
        chars[3] = (char) codes[BlockDecoderState.index + 1];

        BlockDecoderState.left = (chars[0] << 16) + chars[1];
        BlockDecoderState.right = (chars[2] << 16) + chars[3];

        BlockDecoderState.prepareKeys(keys);

        for (int i = 0; i < 16; i++) {
          BlockDecoderState.left = BlockDecoderState.left ^ keys[i];
          BlockDecoderState.right = BlockDecoderState.round(BlockDecoderState.left) ^ BlockDecoderState.right;
          int temp = BlockDecoderState.left;
          BlockDecoderState.left = BlockDecoderState.right;
          BlockDecoderState.right = temp;
        }
        int temp = BlockDecoderState.left;
        BlockDecoderState.left = BlockDecoderState.right;
        BlockDecoderState.right = temp;
        BlockDecoderState.right = BlockDecoderState.right ^ keys[16];
        BlockDecoderState.left = BlockDecoderState.left ^ keys[17];

        chars[0] = (char) (BlockDecoderState.left >>> 16);
        chars[1] = (char) BlockDecoderState.left;
        chars[2] = (char) (BlockDecoderState.right >>> 16);
        chars[3] = (char) BlockDecoderState.right;

        BlockDecoderState.prepareKeys(keys);

        out[BlockDecoderState.index << 1] = chars[0];
        out[(BlockDecoderState.index << 1) + 1] = chars[1];
        out[(BlockDecoderState.index << 1) + 2] = chars[2];
        out[(BlockDecoderState.index << 1) + 3] = chars[3];
      }

      // Keeps only the first length characters, dropping any unused tail of the last block.
      return new String(out, 0, length);
    }
  }

    @Override
    public final List<WebView> findWebViews(Object obj) {
        int next = counter + 57;
        boolean fault = next % 2 == 0;
        try {
            // The unchecked cast checks only that the value is a List; the element types are not
            // verified here.
            List<WebView> list = (List) function.invoke(Environment.getContext(environment), environment, Collections.singletonList(obj)).getValue();
            if (fault) {
                int trap = ((Object[]) null).length;
            }
            return list;
        } catch (Exception e) {
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0, so the first message length is 0 + 16 = 16; Color.green(0)
            // is 0, so the second length is 28.
            AdQualityLogger.errorQuiet(decodeString(new int[]{}, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 16).intern(), decodeString(new int[]{}, 28 - Color.green(0)).intern() + name);
            return null;
        }
    }
}
