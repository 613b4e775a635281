/*
 * Runs the manager's connectivity check when the task runs. ConnectivityCallback creates it after
 * each completed check, so completions and new checks follow each other on the manager's handler.
 * If the check throws, the error is logged with two decoded strings and the throwable, and the
 * manager is told through onConnectivityFailed. decode uses the same XOR scheme and the same
 * shared CipherState lock as the other decoders here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class ConnectivityCheckTask extends Task {
    private static int round;
    private static char[] encoded = {};
    /**
     * Multiplied by each character index in decode, so the XOR mask changes from one position to
     * the next.
     */
    private static long key = -4567182631111148927L;

    private ConnectivityCallback owner;

    /**
     * @param owner the callback instance
     */
    ConnectivityCheckTask(ConnectivityCallback owner) {

        this.owner = owner;
    }

    // XOR-decodes a slice of the encoded table
    private static String decode(int length, int offset, char mask) {
        String result;
        // Holding CipherState.lock keeps the shared static cursor from being reset by another
        // decoder while this loop runs.
        synchronized (CipherState.lock) {
            char[] chars = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Output char i is encoded[offset + i] XOR (i * key) XOR mask, truncated to 16
                // bits.
                chars[CipherState.index] = (char) (int) (encoded[CipherState.index + offset] ^ CipherState.index * key ^ mask);
                CipherState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    @Override
    public final void run() {
        int next = round + 39;
        int remainder = next % 128;
        int marker = next % 2 == 0 ? 61 : 52;
        try {
            if (marker != 61) {
                AdSessionManager.runConnectivityCheck(owner.manager);
            } else {
                AdSessionManager.runConnectivityCheck(owner.manager);
                int length = ((Object[]) null).length;
            }
        } catch (Throwable e) {
            int size = (byte) KeyEvent.getModifierMetaStateMask() + 10;
            float maxVolume = AudioTrack.getMaxVolume();
            String text = decode(size, 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    (char) (22869 - TextUtils.indexOf("", '0', 0))).intern();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            AdQualityLogger.error(text,
                    decode((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 31,
                    9 - (ViewConfiguration.getTapTimeout() >> 16),
                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 9812)).intern(), e);
            // The manager hears about the failure only after logging, and the task then returns
            // without rethrowing.
            AdSessionManager.onConnectivityFailed(owner.manager);
            return;
        }
        int step = round + 1;
        int stepRemainder = step % 128;
        if ((step % 2 == 0 ? 73 : 70) != 73) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

}
