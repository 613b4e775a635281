/*
 * Builds one event that wraps a JSON array and delivers it to a listener through the dispatcher.
 * execute asks the processor for a base event with no payload and stores the array in it under a
 * key returned by decode. A JSONException is logged rather than rethrown, and then an
 * ArrayEventNotifier is posted that calls listener.onEventGenerated. decode turns pairs of packed
 * ints into characters while holding a lock shared through FeistelState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ArrayEventTask extends Task {

    // Opaque counters updated alongside the branches.
    private static int cycle;
    private static int cycleSeed = 1;
    // Round keys of the string decoder.
    private static int[] keySchedule = {};

    private EventProcessor processor;
    /**
     * Package-visible so that ArrayEventNotifier can reach it through its outer reference.
     */
    final EventListener listener;

    /**
     * Passed unchanged to buildEvent as its identity flag.
     */
    private boolean withIdentity;
    private JSONArray array;

    ArrayEventTask(EventProcessor processor, boolean withIdentity, JSONArray array, EventListener listener) {
        this.processor = processor;
        this.withIdentity = withIdentity;
        this.array = array;
        this.listener = listener;
    }

    // Decodes an obfuscated string constant with a 16-round Feistel cipher.
    private static String decode(int[] blocks, int length) {
        String result;
        // The loop keeps left, right and index in static fields of FeistelState, so concurrent
        // callers must hold this lock or they would overwrite each other's state.
        synchronized (FeistelState.lock) {
            char[] block = new char[4];
            // Each int of blocks yields two chars, so output has twice as many slots, and length,
            // which trims the result, must not exceed blocks.length * 2.
            char[] output = new char[blocks.length << 1];
            // invertSchedule works on this clone, so the keySchedule array itself is not altered
            // by it.
            int[] keys = keySchedule.clone();
            FeistelState.index = 0;
            // Consumes blocks two ints at a time, so blocks must hold an even number of ints.
            while (FeistelState.index < blocks.length) {
                // Splits each int into its high and low 16-bit chars, which are then rejoined into
                // the 32-bit left and right halves.
                block[0] = (char) (blocks[FeistelState.index] >> 16);
                block[1] = (char) blocks[FeistelState.index];
                block[2] = (char) (blocks[FeistelState.index + 1] >> 16);
                block[3] = (char) blocks[FeistelState.index + 1];
                FeistelState.left = (block[0] << 16) + block[1];
                FeistelState.right = (block[2] << 16) + block[3];
                FeistelState.invertSchedule(keys);
                for (int step = 0; step < 16; step++) {
                    // Each round XORs left with its round key, mixes the result into right and
                    // swaps the halves, so keys needs at least 16 round entries.
                    FeistelState.right = FeistelState.mix(FeistelState.left ^= keys[step]) ^ FeistelState.right;
                    int swap = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = swap;
                }
                // Undoes the swap from the last round and then XORs the halves with keys[16] and
                // keys[17], so keys must hold at least 18 entries.
                int swap = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = swap;
                FeistelState.right = swap ^ keys[16];
                FeistelState.left ^= keys[17];
                block[0] = (char) (FeistelState.left >>> 16);
                block[1] = (char) FeistelState.left;
                block[2] = (char) (FeistelState.right >>> 16);
                block[3] = (char) FeistelState.right;
                FeistelState.invertSchedule(keys);
                output[FeistelState.index << 1] = block[0];
                output[(FeistelState.index << 1) + 1] = block[1];
                output[(FeistelState.index << 1) + 2] = block[2];
                output[(FeistelState.index << 1) + 3] = block[3];
                FeistelState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    @Override
    public final void execute() throws Exception {
        // These counter updates only read and write cycle and cycleSeed modulo 128 and do not
        // affect the event.
        int next = cycle + 39;
        cycleSeed = next % 128;
        // Passes no payload and false for both trailing flags, and the array is attached
        // afterwards.
        final JSONObject event = processor.buildEvent(null, withIdentity, false, false);
        try {
            event.put(decode(new int[]{},
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6).intern(), array);
        } catch (JSONException ex) {
            AdQualityLogger.errorThrowable(decode(new int[]{},
                    23 - (ViewConfiguration.getTapTimeout() >> 16)).intern(),
                    decode(new int[]{},
                    24 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), ex);
        }
        // Delivery goes through Dispatcher instead of a direct listener call, so onEventGenerated
        // runs wherever Dispatcher runs posted tasks.
        Dispatcher.post(new ArrayEventNotifier(this, event));
        int step = cycleSeed + 17;
        cycle = step % 128;
    }
}
