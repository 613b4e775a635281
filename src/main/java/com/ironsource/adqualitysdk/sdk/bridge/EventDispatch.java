/*
 * Forwards one event name to the ad initializer as a Task. run reaches the AdInitializer through
 * the forwarder's InitTask and its SdkController. It sends a decoded event label, with the name
 * wrapped as a one-element list. The decoder shifts each character by a fixed amount and can then
 * rotate and reverse the result, holding a lock over shared static scratch state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.util.Collections;

/**
 * Task that sends one received event name through the ad initializer
 */

final class EventDispatch extends Task {
    private EventForwarder forwarder;
    private String eventName;

    EventDispatch(EventForwarder forwarder, String eventName) {
        this.forwarder = forwarder;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        // The controller is reached through forwarder.initTask.outer, so the InitTask must already
        // have set the AdInitializer when this runs. The event name is sent as an immutable
        // single-item list.
        SdkController.getAdInitializer(this.forwarder.initTask.outer).sendEvent(decryptString(false, "", 128 - TextUtils.lastIndexOf("", '0', 0), 18 - ExpandableListView.getPackedPositionChild(0L), TextUtils.lastIndexOf("", '0') + 24).intern(), Collections.singletonList(this.eventName));
    }

    private static int counter = 29;
    private static int counter2;

    /**
     * Each output char is the data char plus offset minus counter, so 'A' (65) with offset 100 and
     * counter 29 becomes 136. A positive shift rotates left: length 4 and shift 1 turn abcd into
     * bcda. reverse then flips the order. The lock is held because index, current and shiftValue
     * are static fields of StringDecodeState.
     */
    private static String decryptString(boolean reverse, String data, int offset, int shift, int length) {
        synchronized (StringDecodeState.lock) {
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] result = new char[length];

            for (StringDecodeState.index = 0; StringDecodeState.index < length; StringDecodeState.index++) {
                StringDecodeState.current = dataChars[StringDecodeState.index];
                result[StringDecodeState.index] = (char)(StringDecodeState.current + offset);
                result[StringDecodeState.index] = (char)(result[StringDecodeState.index] - counter);
            }

            if (shift > 0) {
                StringDecodeState.shiftValue = shift;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - StringDecodeState.shiftValue, StringDecodeState.shiftValue);
                System.arraycopy(copy, StringDecodeState.shiftValue, result, 0, length - StringDecodeState.shiftValue);
            }

            if (reverse) {
                char[] reversed = new char[length];

                for (StringDecodeState.index = 0; StringDecodeState.index < length; StringDecodeState.index++) {
                    reversed[StringDecodeState.index] = result[length - StringDecodeState.index - 1];
                }

                result = reversed;
            }

            String decoded = new String(result);
            return decoded;
        }
    }
}
