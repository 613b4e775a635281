/*
 * Settles the init result of one network session, keyed by label. It first marks the session's
 * JSON state with a true flag and stores it, then branches on the token. If the token equals a
 * decoded constant, or AdInitializer already reports the label as initialized, it posts
 * INITIALIZED. If the version is supported, it submits a SupportedVersionStep and records the
 * session. Otherwise it sets a false flag, posts VERSION_NOT_SUPPORTED, logs the detail and
 * reports AD_NETWORK_VERSION_NOT_SUPPORTED_YET to the init listener. After whichever branch runs,
 * a flag is removed from the state; onError instead posts INIT_ERROR and logs the exception.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONObject;

final class ResultHandlerStep extends Task {
    final AdInitializer outer;
    final SessionManager session;
    final String label;
    private String detail;

    /**
     * charTable is the square grid that decodeText reads from: table index i sits at row i /
     * charShift and column i % charShift.
     */
    private static char[] charTable = new char[ 0 ];
    private static int stepSeed = 1;
    /**
     * charShift is the grid width. It is fixed at class initialization from stepSeed's starting
     * value of 1, giving 1 + 5 = 6.
     */
    private static char charShift = (char) ( stepSeed + 5 );
    private static char zeroChar = 0;
    /**
     * hashSeed, mask and zeroChar are XORed into every char that decodeKey produces.
     */
    private static int hashSeed = 1131304128 + 562763057;
    private static long mask = 0;

    // Decodes an obfuscated string by substituting character pairs from the table.
    private static String decodeText(byte key, String data, int limit) {
        // Works on pairs of chars against the charShift-wide grid. Equal pairs are just shifted
        // down by key. Pairs in the same column each move up one row, pairs in the same row each
        // move left one column, and any other pair swaps columns. The input must hold at least
        // limit chars.
        char[] input = data != null ? data.toCharArray() : null;
        char[] target;
        synchronized (PairDecoderState.lock) {
            char[] chars = charTable;
            char comChar = charShift;
            target = new char[ limit ];

            // An odd limit leaves one trailing char, which is only shifted down by key and then
            // excluded from the pair loop by lowering limit.
            if (limit % 2 != 0) {
                limit--;
                target[ limit ] = (char) (input[limit] - key);
            }

            if (limit > 1) {
                for (PairDecoderState.index = 0; PairDecoderState.index < limit; PairDecoderState.index += 2) {
                    PairDecoderState.first = input[PairDecoderState.index];
                    PairDecoderState.second = input[PairDecoderState.index + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        target[ PairDecoderState.index ] = (char) (PairDecoderState.first - key);
                        target[ PairDecoderState.index + 1 ] = (char) (PairDecoderState.second - key);
                    } else {
                        PairDecoderState.firstRow = PairDecoderState.first / comChar;
                        PairDecoderState.firstColumn = PairDecoderState.first % comChar;
                        PairDecoderState.secondRow = PairDecoderState.second / comChar;
                        PairDecoderState.secondColumn = PairDecoderState.second % comChar;
                        if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                            // Adding comChar - 1 before the modulo moves back one row with
                            // wraparound; with a width of 6, row 0 becomes (0 + 5) % 6 = 5 and row
                            // 3 becomes 2.
                            PairDecoderState.firstRow = (PairDecoderState.firstRow + comChar - 1) % comChar;
                            PairDecoderState.secondRow = (PairDecoderState.secondRow + comChar - 1) % comChar;
                            int firstIndex = PairDecoderState.firstRow * comChar + PairDecoderState.firstColumn;
                            int secondIndex = PairDecoderState.secondRow * comChar + PairDecoderState.secondColumn;
                            target[ PairDecoderState.index ] = chars[ firstIndex ];
                            target[ PairDecoderState.index + 1 ] = chars[ secondIndex ];
                        } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            // The same wraparound applied to columns: each char in the shared row
                            // moves one column to the left.
                            PairDecoderState.firstColumn = (PairDecoderState.firstColumn + comChar - 1) % comChar;
                            PairDecoderState.secondColumn = (PairDecoderState.secondColumn + comChar - 1) % comChar;
                            int firstIndex = PairDecoderState.firstRow * comChar + PairDecoderState.firstColumn;
                            int secondIndex = PairDecoderState.secondRow * comChar + PairDecoderState.secondColumn;
                            target[ PairDecoderState.index ] = chars[ firstIndex ];
                            target[ PairDecoderState.index + 1 ] = chars[ secondIndex ];
                        } else {
                            // Rectangle case: each char keeps its own row and takes the other
                            // char's column.
                            int firstIndex = PairDecoderState.firstRow * comChar + PairDecoderState.secondColumn;
                            int secondIndex = PairDecoderState.secondRow * comChar + PairDecoderState.firstColumn;
                            target[ PairDecoderState.index ] = chars[ firstIndex ];
                            target[ PairDecoderState.index + 1 ] = chars[ secondIndex ];
                        }
                    }
                }
            }
        }

        return new String(target);
    }

    // Decodes an obfuscated string with a key stream derived from the two key strings.
    private static String decodeKey(String key1, String key2, int key3, String data, char firstKey) {
        char[] keyData = data != null ? data.toCharArray() : null;
        char[] pkg = key2 != null ? key2.toCharArray() : null;
        char[] ver = key1 != null ? key1.toCharArray() : null;
        char[] buf;
        synchronized ( StreamDecoderState.lock ) {
            // Both key arrays must hold at least four chars, because slots 0 to 3 are read and
            // written in the loop.
            ver = ver.clone();
            pkg = pkg.clone();
            // firstKey is XORed into the first char of key1, and key3 is added to the third char
            // of key2, before any stream value is produced.
            ver[0] = (char) (firstKey ^ ver[0]);
            pkg[2] += (char) key3;
            int length = keyData.length;
            buf = new char[length];
            for (StreamDecoderState.index = 0; StreamDecoderState.index < length; StreamDecoderState.index++) {
                int carryIndex = (StreamDecoderState.index + 2) % 4;
                int targetIndex = (StreamDecoderState.index + 3) % 4;
                // Each step multiplies a key1 slot by 32718 and adds a key2 carry slot. The
                // remainder mod 65535 becomes the new key1 value at slot (index + 3) % 4, and the
                // quotient becomes the carry stored in key2's same slot. For example, a key1 value
                // of 2 with a carry of 1 gives (2 * 32718 + 1) % 65535 = 65437.
                char next = StreamDecoderState.current = (char) ((ver[StreamDecoderState.index % 4] * 32718 + pkg[carryIndex]) % 65535);
                pkg[targetIndex] = (char) ((ver[targetIndex] * 32718 + pkg[carryIndex]) / 65535);
                ver[targetIndex] = next;
                // The output char is the fresh stream value XORed with the data char and with
                // mask, hashSeed and zeroChar, cut to 16 bits.
                buf[StreamDecoderState.index] = (char) (ver[targetIndex] ^ keyData[StreamDecoderState.index] ^ mask ^ hashSeed ^ zeroChar);
            }
        }

        return new String(buf);
    }

    /**
     * label names the network in registry updates and logs. detail is used only in the
     * unsupported-version log message.
     */
    ResultHandlerStep(AdInitializer outer, SessionManager session, String label, String detail) {
        this.outer = outer;
        this.session = session;
        this.label = label;
        this.detail = detail;
    }

    @Override
    public final void execute() throws Exception {
        int x = stepSeed + 119;
        int nextSeed = x % 128;
        int parity = x % 2;

        // The state object is fetched once, mutated in place and stored back under the app key
        // before the branches, so later puts in the branches change that same stored object.
        JSONObject object = AdInitializer.getState(this.outer, this.session);
        object.put(decodeText((byte) (KeyEvent.normalizeMetaState(0) + 10), "", Color.red(0) + 2).intern(), true);
        AdInitializer.getStates(this.outer).put(this.session.getAppKey(), object);
        String token = this.session.getToken();
        // The first matching branch wins: the token constant is checked before the
        // already-initialized label, and version support is tested only when neither applies.
        if (decodeKey("", "", ExpandableListView.getPackedPositionType(0L), "", (char) Color.blue(0)).intern().equals(token)) {
            int red = Color.red(0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            AdQualityLogger.debug(decodeKey("", "", red, "", (char) (6181 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern(),
                    this.session.getRegion() + decodeText((byte) (KeyEvent.getDeadChar(0, 0) + 94), "", 22 - Color.argb(0, 0, 0, 0)).intern());
            Dispatcher.post(new NetworkStartRegistry.SetStatusTask(AdInitializer.getRegistry(this.outer), this.label, NetworkStart.Status.INITIALIZED));
            int y = stepSeed + 21;
            int seedAfter = y % 128;
            int parityAfter = y % 2;
        } else if (AdInitializer.isInitialized(this.outer, this.label)) {
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            AdQualityLogger.debug(decodeKey("", "", capsMode, "", (char) (6181 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern(),
                    this.session.getRegion() + decodeText((byte) (21 - TextUtils.getOffsetAfter("", 0)), "", (ViewConfiguration.getEdgeSlop() >> 16) + 39).intern());
            Dispatcher.post(new NetworkStartRegistry.SetStatusTask(AdInitializer.getRegistry(this.outer), this.label, NetworkStart.Status.INITIALIZED));
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            object.put(decodeText((byte) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 22), "", MotionEvent.axisFromString("") + 4).intern(), true);
        } else if (AdInitializer.isVersionSupported(this.session, token)) {
            Dispatcher.submit(new SupportedVersionStep(this));
            AdInitializer.getSupportedSessions(this.outer).add(this.session);
        } else {
            // Unsupported version: the failure is recorded in the state flag, the registry and the
            // exception log before the listener is told.
            float length = PointF.length(0.0F, 0.0F);
            float complexToFloat = TypedValue.complexToFloat(0);
            object.put(decodeText((byte) (83 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), "",
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3).intern(), false);
            Dispatcher.post(new NetworkStartRegistry.SetFailureTask(AdInitializer.getRegistry(this.outer), this.label, NetworkStart.Failure.VERSION_NOT_SUPPORTED));
            float minVolume = AudioTrack.getMinVolume();
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            DebugLogger.logException(decodeKey("", "", minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, "",
                    (char) (6180 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))).intern(),
                    this.detail + decodeText((byte) (120 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "", 19 - Color.blue(0)).intern(),
                    null, true, true, true);

            // The listener message joins the region and token with decoded separators.
            this.outer.getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET, new StringBuilder()
                    .append(this.session.getRegion())
                    .append(decodeKey("", "", AndroidCharacter.getMirror('0') - 1347528768, "", (char) (9129 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern())
                    .append(this.session.getToken())
                    .append(decodeText((byte) (32 - (ViewConfiguration.getJumpTapTimeout() >> 16)), "", ExpandableListView.getPackedPositionChild(0L) + 39).intern()).toString());
        }
        // Runs after whichever branch completes without throwing. Because the map holds the same
        // object, the stored state loses this flag too.
        object.remove(decodeText((byte) (10 - View.MeasureSpec.getSize(0)), "", TextUtils.indexOf("", "", 0, 0) + 2).intern());
    }

    @Override
    public final void onError(Throwable exception) {
        Dispatcher.post(new NetworkStartRegistry.SetFailureTask(AdInitializer.getRegistry(this.outer), this.label, NetworkStart.Failure.INIT_ERROR));
        long threadTime = SystemClock.currentThreadTimeMillis();
        DebugLogger.logException(decodeKey("", "", 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), "",
                (char) (6180 - ExpandableListView.getPackedPositionType(0L))).intern(),
                decodeText((byte) (70 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "", (ViewConfiguration.getLongPressTimeout() >> 16) + 29).intern() + this.label,
                exception, true, true, true);
        int x = stepSeed + 95;
        int nextSeed = x % 128;
        int parity = x % 2;
    }
}
