/*
 * Counts the entries stored under one prefixed namespace and passes the number back to a listener
 * through a second task. run builds a name with decodeString, adds the owning EventStore's prefix
 * to it, and reads the count from that store's AsyncStore. It then hands the count to Dispatcher
 * as a CountTaskRun, which calls the listener. decodeString works through StackManager's static
 * fields, so it holds StackManager.lock for its whole run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

final class CountTask extends Task {
    /**
     * Package-visible so that the CountTaskRun dispatched later can reach the listener.
     */
    final EventStore.CountListener callback;
    private EventStore owner;

    private static byte[] byteTable = {0};
    private static int seedA = 1877066367;
    private static int counter;
    private static int shift = 114;
    private static int base = 85545314;
    private static short[] shortTable;

    CountTask(EventStore owner, EventStore.CountListener listener) {
        this.owner = owner;
        this.callback = listener;
    }

    /**
     * The string's length is mod + shift. When that sum is -1, the length is read from the table
     * at seedA + idx instead. A length of zero or less returns an empty string.
     */
    private static String decodeString(int mod, int offset, byte xor, int idx, short step) {
        // Held for the whole loop because pointer, key, current, previous and step are shared
        // statics in StackManager.
        synchronized (StackManager.lock) {
            StringBuilder sb = new StringBuilder();
            int length = mod + shift;

            boolean fromByte;
            if (length == -1) {
                fromByte = true;
            } else {
                fromByte = false;
            }

            if (fromByte) {
                if (byteTable != null) {
                    length = (byte) (byteTable[seedA + idx] + shift);
                } else {
                    length = (short) (shortTable[seedA + idx] + shift);
                }
            }

            if (length > 0) {
                // pointer starts at the far end of the span and is decremented on every read, so
                // the table is walked backward.
                StackManager.pointer = idx + length - 2 + seedA + (fromByte ? 1 : 0);
                StackManager.key = xor;

                // The first character comes from offset + base alone, with no table read.
                StackManager.current = (char) (offset + base);
                sb.append(StackManager.current);
                StackManager.previous = StackManager.current;

                for (StackManager.step = 1; StackManager.step < length; StackManager.step++) {
                    char decodedChar;
                    if (byteTable != null) {
                        // Each later character is a running sum: the previous character plus the
                        // table entry, shifted by step and XORed with key.
                        decodedChar = (char) (StackManager.previous + ((byte) (byteTable[StackManager.pointer--] + step) ^ StackManager.key));
                    } else {
                        decodedChar = (char) (StackManager.previous + ((short) (shortTable[StackManager.pointer--] + step) ^ StackManager.key));
                    }

                    StackManager.current = decodedChar;
                    sb.append(StackManager.current);
                    StackManager.previous = StackManager.current;
                }
            }

            return sb.toString();
        }
    }

    @Override
    public final void run() {
        String raw = decodeString(
                (ViewConfiguration.getTouchSlop() >> 8) - 113,
                -85545272 - TextUtils.getCapsMode("", 0, 0),
                (byte) (-20 - TextUtils.getTrimmedLength("")),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1877066367,
                (short) (88 - (ViewConfiguration.getFadingEdgeLength() >> 16))
        ).intern();

        // The prefix scopes the count to this EventStore's own entries.
        String namespace = owner.prefixed(raw);
        int count = owner.store.getCount(namespace);

        // The listener is not called here; the count goes through Dispatcher inside a separate
        // CountTaskRun.
        Dispatcher.dispatch(new CountTaskRun(this, count));

        int n = counter + 7;
        int m = n % 128;
        boolean even = n % 2 == 0;

        if (even) {
            int[] arr = null;
            int len = arr.length;
        }
    }
}
