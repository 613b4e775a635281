/*
 * Wraps the listener held by ValueHolder and runs the SDK callback before it. A Throwable from the
 * callback is logged through DebugLogger and dropped, so the app's listener is still called on
 * every seek.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/** Stands in a media player's seek-complete listener: the SDK's callback is told first, then the app's own listener. */
public final class SeekCompleteListenerWrapper extends ValueHolder<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    private Callback callback;

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener listener, Callback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        try {
            callback.handle(this, mp);
        } catch (Throwable e) {
            DebugLogger.logThrowable(SeekCompleteListenerWrapper.class.getSimpleName(), "onSeekComplete", e, false);
        }
        // When no listener is held, get() gives null and only the callback runs.
        if (get() != null) {
            get().onSeekComplete(mp);
        }
    }

    public interface Callback {
        void handle(SeekCompleteListenerWrapper wrapper, MediaPlayer mp);
    }
}
