/*
 * Turns a named event with a JSON payload into a full event and delivers it to a listener through
 * the dispatcher. execute resets the processor's counter when the name matches a decoded constant.
 * It then stamps the result of JsonUtils.copy(data) with the name and the count read before
 * incrementing, resolves a target from extra or from a decoded default, and asks the processor to
 * build the event. The built event is posted as an ObjectEventNotifier, whose run calls
 * listener.onEventGenerated. decode maps input codes through alphabet while holding
 * CharDecoderState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

final class ObjectEventTask extends Task {

    // Parameters of the string decoder.
    private static int charOffset = 264;
    /**
     * decode checks useByteInput first, then useCharInput, and only when both are false does it
     * read the int codes.
     */
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    /**
     * Indexed by each input code adjusted by shift, and charOffset is subtracted from the entry it
     * returns.
     */
    private static char[] alphabet = {};

    // Opaque counters updated alongside the branches.
    private static int cycle;
    private static int cycleSeed = 1;

    private EventProcessor processor;
    final EventListener listener;

    private String eventName;
    private JSONObject data;
    /**
     * May be null, and it only supplies the source and copied values.
     */
    private JSONObject extra;
    private boolean withIdentity;

    ObjectEventTask(final EventProcessor processor, final String eventName, final JSONObject data, final JSONObject extra, final boolean withIdentity, final EventListener listener) {
        this.processor = processor;
        this.eventName = eventName;
        this.data = data;
        this.extra = extra;
        this.withIdentity = withIdentity;
        this.listener = listener;
    }

    // Decodes an obfuscated string constant.
    private static String decode(int shift, int[] codes, String chars, String encoded) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            // The position and length counters live in static fields of CharDecoderState, so the
            // lock keeps concurrent calls from sharing them.
            synchronized (CharDecoderState.lock) {
                char[] alphabet = ObjectEventTask.alphabet;
                int charOffset = ObjectEventTask.charOffset;
                if (useByteInput) {
                    char[] decoded = new char[CharDecoderState.length = bytes.length];
                    CharDecoderState.position = 0;
                    while (CharDecoderState.position < CharDecoderState.length) {
                        // Reads the input from last to first, so the output comes out reversed.
                        // Each byte plus shift indexes alphabet and charOffset is subtracted; for
                        // example, with shift 2 the byte 5 gives alphabet[7] - 264. Bytes are
                        // signed, so shift must bring negative values into range.
                        decoded[CharDecoderState.position] = (char) (alphabet[bytes[CharDecoderState.length - 1 - CharDecoderState.position] + shift] - charOffset);
                        CharDecoderState.position++;
                    }
                    return new String(decoded);
                }
                if (useCharInput) {
                    char[] decoded = new char[CharDecoderState.length = charCodes.length];
                    CharDecoderState.position = 0;
                    while (CharDecoderState.position < CharDecoderState.length) {
                        // The char and int forms subtract shift, while the byte form adds it.
                        decoded[CharDecoderState.position] = (char) (alphabet[charCodes[CharDecoderState.length - 1 - CharDecoderState.position] - shift] - charOffset);
                        CharDecoderState.position++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[CharDecoderState.length = codes.length];
                CharDecoderState.position = 0;
                while (CharDecoderState.position < CharDecoderState.length) {
                    decoded[CharDecoderState.position] = (char) (alphabet[codes[CharDecoderState.length - 1 - CharDecoderState.position] - shift] - charOffset);
                    CharDecoderState.position++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, including checked ones, unchanged and without wrapping.
            throw ObjectEventTask.<RuntimeException>sneakyThrow(thrown);
        }
    }

    @Override
    public final void execute() throws Exception {
        int next = cycleSeed + 121;
        cycle = next % 128;
        boolean matches;
        // Both branches compare eventName with a decode result and differ only in how the shift
        // argument is computed.
        if (next % 2 != 0) {
            matches = eventName.equals(decode(14143 >>> (byte) KeyEvent.getModifierMetaStateMask(), null, null, "").intern());
        } else {
            matches = eventName.equals(decode((byte) KeyEvent.getModifierMetaStateMask() + 128, null, null, "").intern());
        }
        if (matches) {
            int step = cycle + 115;
            cycleSeed = step % 128;
            // The count is read below, after this reset, so a matching event carries the value the
            // reset leaves.
            EventProcessor.resetCount(processor);
        }
        // The count is read before it is incremented, so if the count is 4, the event stores 4 and
        // the processor moves to 5.
        final int eventCount = EventProcessor.getCount(processor);
        EventProcessor.incrementCount(processor);
        final JSONObject copy = JsonUtils.copy(data);
        copy.put(decode(View.getDefaultSize(0, 0) + 127, null, null, "").intern(), eventName);
        copy.put(decode(Gravity.getAbsoluteGravity(0, 0) + 127, null, null, "").intern(), eventCount);
        // Default target, used when extra is null.
        String target = decode(127 - (ViewConfiguration.getTouchSlop() >> 8), null, null, "").intern();
        if (extra != null) {
            int step = cycle + 119;
            cycleSeed = step % 128;
            if (step % 2 != 0) {
                // optString returns an empty string when SOURCE_KEY is absent, and putting the
                // null from a missing COPIED_KEY removes that key from copy.
                target = extra.optString(EventKeys.SOURCE_KEY);
                String copiedKey = EventKeys.COPIED_KEY;
                copy.put(copiedKey, extra.optString(copiedKey, null));
            } else {
                target = extra.optString(EventKeys.SOURCE_KEY);
                String copiedKey = EventKeys.COPIED_KEY;
                copy.put(copiedKey, extra.optString(copiedKey, null));
                try {
                    int trap = 82 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // Covers both an empty source from extra and an empty default. Long.compare yields -1, 0
        // or 1, which moves the decode argument by that amount.
        if (TextUtils.isEmpty(target)) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            target = decode(128 - Long.compare(globalActionKeyTimeout, 0L), null, null, "").intern();
        }
        copy.put(EventKeys.TARGET_KEY, target);
        // Keeps any FALLBACK_TARGET_KEY value already in data, and only a missing key takes
        // target.
        if (!copy.has(EventKeys.FALLBACK_TARGET_KEY)) {
            copy.put(EventKeys.FALLBACK_TARGET_KEY, target);
            int step = cycle + 3;
            cycleSeed = step % 128;
        }
        // Passes the payload and true for the third flag, and the fourth flag is true only when
        // eventName equals another decoded name.
        final JSONObject event = processor.buildEvent(copy, withIdentity, true,
                eventName.equals(decode(126 - ImageFormat.getBitsPerPixel(0), null, null, "").intern()));
        Dispatcher.post(new ObjectEventNotifier(this, event));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
