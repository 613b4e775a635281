package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/** Stands in a media player's prepared listener: the SDK's callback is told first, then the app's own listener. */
public final class PreparedListenerWrapper extends ValueHolder<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private Callback callback;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, Callback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Anything the SDK callback throws is logged and swallowed, so the app's listener is still
        // called.
        try {
            callback.handle(this, mp);
        } catch (Throwable e) {
            DebugLogger.logThrowable(PreparedListenerWrapper.class.getSimpleName(), "onPrepared", e, false);
        }
        // With no app listener only the SDK callback runs.
        if (get() != null) {
            get().onPrepared(mp);
        }
    }

    public interface Callback {
        void handle(PreparedListenerWrapper wrapper, MediaPlayer mp);
    }
}
