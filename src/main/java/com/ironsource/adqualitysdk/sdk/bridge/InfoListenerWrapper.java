/*
 * Wraps a MediaPlayer info listener so that a supplied handler is called first on each info event.
 * Any Throwable from the handler is logged with two decoded strings. The event then goes to the
 * held listener and its result is returned, or false when no listener is held. The handler's own
 * boolean result is ignored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.ViewConfiguration;

public final class InfoListenerWrapper extends ValueHolder<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener  {
    private InfoHandler handler;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener listener, InfoHandler handler) {
        super(listener);
        this.handler = handler;
    }

    private static long seed = -690781498806484704L;
    private static int counter = 1;

    // Decodes an obfuscated string; the first four chars are a key prefix and are dropped
    private static String decodeText(String input, int length) {
        char[] chars = input == null ? null : input.toCharArray();

        synchronized (ArrayDecoder.lock) {
            // After the shared decode, chars from index 4 on are XORed with one of the first four
            // chars and with (index-4)*seed cut to 16 bits. The first four are never rewritten, so
            // they stay fixed.
            char[] r = ArrayDecoder.decode(seed, chars, length);
            for (ArrayDecoder.index = 4; ArrayDecoder.index < r.length; ArrayDecoder.index++) {
                ArrayDecoder.shift = ArrayDecoder.index - 4;
                r[ArrayDecoder.index] = (char) (r[ArrayDecoder.index] ^ r[ArrayDecoder.index % 4] ^ ArrayDecoder.shift * seed);
            }
            return new String(r, 4, r.length - 4);
        }
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        try {
            handler.handle(this, mp, what, extra);
        } catch (Throwable e) {
            DebugLogger.logThrowable(decodeText("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern(), decodeText("", ViewConfiguration.getScrollBarSize() >> 8).intern(), e, false);
        }
        if (get() == null) {
            if ((counter + 87) % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return false;
        }
        return get().onInfo(mp, what, extra);
    }

    public interface InfoHandler {
        boolean handle(InfoListenerWrapper wrapper, MediaPlayer mp, int what, int extra);
    }
}
