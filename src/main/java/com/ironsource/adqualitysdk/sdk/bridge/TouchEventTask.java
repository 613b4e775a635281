package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;

/** Records a touch as the overlay's touch info. The event is read at once: the view recycles it after dispatch. */
final class TouchEventTask extends Task {
    private final OverlayTouchManager owner;
    private final TouchInfo touch;

    TouchEventTask(OverlayTouchManager owner, MotionEvent event) {
        this.owner = owner;
        // The raw coordinates are truncated to int. pressedFor is event time minus down time: down
        // at 1000 ms and this event at 1150 ms gives 150.
        this.touch = new TouchInfo((int) event.getRawX(), (int) event.getRawY(), SdkUtils.currentTimeMillis(),
                event.getEventTime() - event.getDownTime());
    }

    @Override
    public final void execute() {
        owner.setTouchInfo(touch);
    }
}
