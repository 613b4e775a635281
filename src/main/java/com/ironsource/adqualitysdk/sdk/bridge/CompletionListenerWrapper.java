/*
 * Takes a media player's completion listener's place so that on completion the SDK's callback runs
 * before the app's listener, which is kept as the ValueHolder value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/** Stands in a media player's completion listener: the SDK's callback is told first, then the app's own listener. */
public final class CompletionListenerWrapper extends ValueHolder<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    private Callback callback;

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener listener, Callback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Anything the callback throws is logged and swallowed, so the app's listener is still
        // called.
        try {
            callback.handle(this, mp);
        } catch (Throwable e) {
            DebugLogger.logThrowable(CompletionListenerWrapper.class.getSimpleName(), "onCompletion", e, false);
        }
        // A wrapper built around no app listener only runs the callback.
        if (get() != null) {
            get().onCompletion(mp);
        }
    }

    public interface Callback {
        void handle(CompletionListenerWrapper wrapper, MediaPlayer mp);
    }
}
