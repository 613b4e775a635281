package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

/** Stands in a view's touch listener: the SDK's callback sees each touch first, then the app's own listener gets it. */
public final class TouchListenerWrapper extends ValueHolder<View.OnTouchListener> implements View.OnTouchListener {
    private Callback callback;

    public TouchListenerWrapper(View.OnTouchListener listener, Callback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        try {
            // The callback's boolean is ignored; only the app's listener decides whether the touch
            // is consumed.
            callback.onTouch(this, v, event);
        } catch (Throwable e) {
            DebugLogger.logThrowable(TouchListenerWrapper.class.getSimpleName(), "onTouch", e, false);
        }
        // Without an app listener the touch is reported as not consumed, so the view's own touch
        // handling still runs.
        return get() != null && get().onTouch(v, event);
    }

    public interface Callback {
        boolean onTouch(TouchListenerWrapper wrapper, View v, MotionEvent event);
    }
}
