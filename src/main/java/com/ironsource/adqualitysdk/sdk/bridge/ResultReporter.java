/*
 * Reports a failed response to a callback's onError with a decoded message prefix followed by the
 * status code. The code is -1 when there is no response.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.widget.ExpandableListView;

final class ResultReporter extends Task {
    private ResponseCallback callback;
    private NetworkResponse response;
    /**
     * seq and slot are static counters that execute advances modulo 128.
     */
    private static int seq = 1;
    private static int slot = 0;
    private static int offset = 77;

    ResultReporter(NetworkResponse response, ResponseCallback callback) {
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final void execute() throws Exception {
        int remainder = (seq + 113) % 128;
        slot = remainder;
        if (remainder % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        // Stays -1 when the response is null, so the message still ends in a number.
        int code = -1;
        if (this.response != null) {
            code = this.response.getStatus().getCode();
            int remainder2 = (slot + 85) % 128;
            seq = remainder2;
            int i = remainder2 % 2;
        }
        // The arguments evaluate to a charge of 167, no reversal, a shift of 60 and a length of
        // 69, because both Android helper calls return 0 here.
        this.callback.onError(this.response,
                new StringBuilder().append(deobfuscate(ExpandableListView.getPackedPositionGroup(0L) + 167, false, Color.argb(0, 0, 0, 0) + 60, "",
                        (69 -
                                Color.alpha(0)))
                        .intern()).append(code).toString());
    }
    // Decodes a string by shifting each char, rotating the result and optionally reversing it.
    private static String deobfuscate(int charge, boolean reversed, int shift, String str, int length) {
        // Reads exactly length chars from the input, so str must be at least that long.
        char[] temp = str == null ? null : str.toCharArray();
        char[] result;
        // StringDecodeState keeps index, temp and shift in static fields, so the whole decode
        // holds its lock.
        synchronized (StringDecodeState.lock) {
            result = new char[length];
            for (StringDecodeState.index = 0; StringDecodeState.index < length; StringDecodeState.index++) {
                StringDecodeState.temp = (char) temp[StringDecodeState.index];
                result[StringDecodeState.index] = (char) (StringDecodeState.temp + charge);
                result[StringDecodeState.index] = (char) (result[StringDecodeState.index] - offset);
            }
            // Rotates by shift: with length 69 and shift 60, result[9..68] takes chars 0..59 and
            // result[0..8] takes chars 60..68.
            if (shift > 0) {
                StringDecodeState.shift = shift;
                temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                System.arraycopy(temp, 0, result, length - StringDecodeState.shift, StringDecodeState.shift);
                System.arraycopy(temp, StringDecodeState.shift, result, 0, length - StringDecodeState.shift);
            }
            // Reversal comes last, after the per-char shift and the rotation.
            if (reversed) {
                temp = new char[length];
                for (StringDecodeState.index = 0; StringDecodeState.index < length; StringDecodeState.index++) {
                    temp[StringDecodeState.index] = (char) result[(length - StringDecodeState.index) - 1];
                }
                result = temp;
            }
        }
        return new String(result);
    }
}
