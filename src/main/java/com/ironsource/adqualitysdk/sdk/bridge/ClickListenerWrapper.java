/*
 * Wraps a click listener so that a supplied handler runs first on every click. onClick calls the
 * handler inside a try block and logs any Throwable through DebugLogger, using two strings built
 * by decodeText. It then forwards the click to the held listener when that listener is non-null,
 * so a failing handler never stops the wrapped one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ClickListenerWrapper extends ValueHolder<View.OnClickListener> implements View.OnClickListener {
    /**
     * Receives this wrapper on each click, so it can reach the wrapped listener through get().
     */
    private ClickHandler handler;

    public ClickListenerWrapper (View.OnClickListener listener , ClickHandler handler) {
        super(listener);
        this.handler = handler;
    }

    /**
     * Every char has op added and this value subtracted, so each char moves by op minus 83.
     */
    private static int offset = 83;
    private static int counter = 0;
    private static int flag = 1;

    // Decodes an obfuscated string by shifting each char, then optional rotation and reversal
    private static String decodeText(int op, boolean reverseOrder, int rotation, String text, int length) {
        char[] chars = text == null ? null : text.toCharArray();
        // The loop index and shift are shared static fields, so the lock stops concurrent decodes
        // from overwriting each other's position.
        synchronized (StringDecodeState.lock) {
            char[] buffer = new char[length];
            for (StringDecodeState.index = 0; StringDecodeState.index < length; StringDecodeState.index++) {
                StringDecodeState.temp = chars[StringDecodeState.index];
                buffer[StringDecodeState.index] = (char) (StringDecodeState.temp + op);
                buffer[StringDecodeState.index] = (char) (buffer[StringDecodeState.index]-offset);
            }
            // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". The first two
            // chars are copied to the end and the rest move to the front.
            if (rotation > 0) {
                StringDecodeState.shift = rotation;
                char[] rotationResult = new char[length];
                System.arraycopy(buffer, 0, rotationResult, 0, length);
                System.arraycopy(rotationResult, 0, buffer, length-StringDecodeState.shift, StringDecodeState.shift);
                System.arraycopy(rotationResult, StringDecodeState.shift, buffer, 0, length-StringDecodeState.shift);
            }
            // Reversal runs after rotation, so "cdeab" ends as "baedc".
            if (reverseOrder) {
                char[] reverseResult = new char[length];
                for (StringDecodeState.index = 0; StringDecodeState.index < length; StringDecodeState.index++) {
                    reverseResult[StringDecodeState.index] = buffer[length-StringDecodeState.index-1];
                }
                buffer = reverseResult;
            }
            return new String(buffer);
        }
    }

    @Override
    public final void onClick(View v) {
        try {
            flag = (counter + 75) % 128;
            handler.handle(this, v);
            counter = (flag + 35) % 128;
        } catch (Throwable e) {
            // The decode arguments are computed at run time from platform calls. After logging,
            // control falls through to the forwarding step.
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            String tag = decodeText((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 185, false, (ViewConfiguration.getScrollDefaultDelay() >> 16)  + 11, "", 23 - android.os.Process.getGidForName("")).intern();
            float pointLength = PointF.length(0.0F, 0.0F);
            int op = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 178;
            int rotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20;
            float otherPointLength = PointF.length(0.0F, 0.0F);
            DebugLogger.logThrowable(tag, decodeText(op, false, rotation, "", 28 - (otherPointLength > 0.0F ? 1 : otherPointLength == 0.0F ? 0 : -1)).intern(), e, false);
        }
        if (get() != null) {
            get().onClick(v);
        }
    }

    public interface ClickHandler {
        void handle(ClickListenerWrapper wrapper, View v);
    }
}
