/*
 * Handles uncaught exceptions. It logs the crash through DebugLogger with three decoded strings
 * and the throwable, shuts the manager down, and then hands the same thread and throwable to the
 * handler returned by getPreviousHandler, so earlier crash handling still runs. decode rebuilds
 * strings back to front by mapping each input code through a table and subtracting shift.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Subtracted from every table entry that decode reads.
     */
    private static int shift = 164;
    /**
     * Together with fromBytes, this selects which input decode reads: bytes when fromBytes is set,
     * chars only when it is not, and the int array when neither is set.
     */
    private static boolean fromChars = true;
    private static boolean fromBytes = true;
    private static int seed;
    private static int round = 1;
    /**
     * Lookup table indexed by input code plus or minus offset.
     */
    private static char[] table = {};
    private AdSessionManager manager;

    /**
     * @param manager the session manager
     */
    CrashHandler(AdSessionManager manager) {
        this.manager = manager;
    }

    // Reads the codes back to front and maps each one through the table
    private static String decode(int offset, int[] codes, String chars, String bytes) {
        try {
            // Both conversions run before the lock, and a null string stays null.
            byte[] byteCodes = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // ReverseTableState's length and index are shared statics, so the whole decoding runs
            // under its lock.
            synchronized (ReverseTableState.lock) {
                char[] table = CrashHandler.table;
                int shift = CrashHandler.shift;
                // Checked first, so when both flags are set the byte input wins and chars and
                // codes are ignored.
                if (fromBytes) {
                    char[] decoded = new char[ReverseTableState.length = byteCodes.length];
                    ReverseTableState.index = 0;
                    while (ReverseTableState.index < ReverseTableState.length) {
                        // Output i reads input position length - 1 - i; for example, bytes [a, b,
                        // c] give table[c + offset] - shift first. The byte path adds offset,
                        // while the char and int paths subtract it.
                        decoded[ReverseTableState.index] = (char) (table[byteCodes[ReverseTableState.length - 1 - ReverseTableState.index] + offset] - shift);
                        ReverseTableState.index++;
                    }
                    return new String(decoded);
                }
                if (fromChars) {
                    char[] decoded = new char[ReverseTableState.length = charCodes.length];
                    ReverseTableState.index = 0;
                    while (ReverseTableState.index < ReverseTableState.length) {
                        decoded[ReverseTableState.index] = (char) (table[charCodes[ReverseTableState.length - 1 - ReverseTableState.index] - offset] - shift);
                        ReverseTableState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[ReverseTableState.length = codes.length];
                ReverseTableState.index = 0;
                while (ReverseTableState.index < ReverseTableState.length) {
                    decoded[ReverseTableState.index] = (char) (table[codes[ReverseTableState.length - 1 - ReverseTableState.index] - offset] - shift);
                    ReverseTableState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        int next = seed + 61;
        round = next % 128;
        int parity = next % 2;
        // Each of the three calls passes only a byte string, and neither flag is assigned anywhere
        // in this class, so the byte path always decodes them.
        String text = decode(View.resolveSize(0, 0) + 127, null, null, "").intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);

        DebugLogger.reportError(text,
                decode(127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), null, null, "").intern(),
                decode(Color.alpha(0) + 127, null, null, "").intern(),
                throwable);

        // Shutdown runs before delegating, because the previous handler may end the process and
        // nothing after it would run.
        manager.shutdown();

        AdSessionManager.getPreviousHandler(manager).uncaughtException(thread, throwable);

        int step = round + 19;
        seed = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            try {
                ((CrashHandler) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the checked throwable passes
        // without a throws clause, and the return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
