/*
 * Reads up to limit stored JSON entries under one prefixed namespace of an EventStore and turns
 * each into a StoredEvent. It hands the list to the listener through Dispatcher as a
 * ListSuccessTask. An entry that fails to parse is logged and skipped, so one bad entry does not
 * lose the others. onError dispatches a ListErrorTask instead, so the listener still receives a
 * result. decodeText produces the namespace and field names, and it holds CipherLockA.lock because
 * it uses that class's static index and lastChar.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class ListTask extends Task {
    private EventStore owner;
    private int limit;
    /**
     * Package-visible so that ListSuccessTask and ListErrorTask can call the listener.
     */
    final EventStore.ResultListener callback;

    private static long seed = 0L;
    private static int salt = 0;
    private static char xorKey = 1231;
    private static int counter = 1;

    ListTask(EventStore store, int maxEntries, EventStore.ResultListener listener) {
        owner = store;
        limit = maxEntries;
        callback = listener;
    }

    /**
     * The character arrays of alpha and omega seed a four-slot state: flip is XORed into the first
     * slot of one array, and twist is added to the third slot of the other. Each output character
     * is the matching glue character XORed with a newly stepped state value, so the output is
     * always as long as glue.
     */
    private static String decodeText(String alpha, String omega, int twist, String glue, char flip) {
        synchronized (CipherLockA.lock) {
            char[] gammaBytes = (char[]) omega.toCharArray();
            char[] betaBytes = (char[]) alpha.toCharArray();
            char[] targetChars = (char[]) glue.toCharArray();

            char[] pairA = betaBytes.clone();
            char[] pairB = gammaBytes.clone();

            pairA[0] = (char) (flip ^ pairA[0]);
            pairB[2] += twist;

            char[] output = new char[targetChars.length];
            CipherLockA.index = 0;

            while (CipherLockA.index < targetChars.length) {
                int p2 = (CipherLockA.index + 2) % 4;
                int p3 = (CipherLockA.index + 3) % 4;

                // Multiply-and-carry step: the low part, (a * 32718 + b) % 65535, becomes the new
                // state value. The quotient is carried into the other array, so each character
                // depends on all the steps before it.
                char next = CipherLockA.lastChar = (char) ((pairA[CipherLockA.index % 4] * 32718 + pairB[p2]) % 65535);
                pairB[p3] = (char) ((pairA[p3] * 32718 + pairB[p2]) / 65535);
                pairA[p3] = next;

                // The static seed, salt and xorKey are applied to every character on top of the
                // stepped state value.
                output[CipherLockA.index] = (char) (targetChars[CipherLockA.index] ^ pairA[p3] ^ seed ^ salt ^ xorKey);

                CipherLockA.index++;
            }

            return new String(output);
        }
    }

    /** The field a stored event's JSON holds the event under, as execute reads it. */
    static String eventField() {
        return decodeText("", "", View.MeasureSpec.makeMeasureSpec(0, 0), "", (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
    }

    /** The field a stored event's JSON holds its key under, as execute reads it. */
    static String keyField() {
        return decodeText("", "", -1 - MotionEvent.axisFromString(""), "", (char) (58180 - Color.red(0))).intern();
    }

    @Override
    public final void execute() {
        List<StoredEvent> collected = new ArrayList<>();
        // limit caps how many entries readMap returns from the namespace.
        Map<String, String> entries = owner.store.readMap(
                owner.prefixed(
                        decodeText("", "", 1722233933 - View.MeasureSpec.getMode(0), "", (char) (30997 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern()
                ),
                limit
        );

        // Only the map's values, the stored JSON strings, are used; the keys are ignored.
        for (String json : entries.values()) {
            try {
                JSONObject obj = new JSONObject(json);
                // getJSONObject throws if the event object is missing, which sends the entry to
                // the catch block. optString yields an empty key instead of failing when the key
                // field is absent.
                collected.add(new StoredEvent(
                        obj.getJSONObject(decodeText("", "", View.MeasureSpec.makeMeasureSpec(0, 0), "", (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()),
                        obj.optString(decodeText("", "", -1 - MotionEvent.axisFromString(""), "", (char) (58180 - Color.red(0))).intern())
                ));
            } catch (Exception e2) {
                // The raw JSON of the bad entry is appended to the logged message, and the loop
                // moves on to the next entry.
                AdQualityLogger.errorTagged(
                        owner.buildTag(),
                        decodeText("", "", -1 - ImageFormat.getBitsPerPixel(0), "", (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern(),
                        decodeText("", "", View.getDefaultSize(0, 0), "", (char) (TextUtils.getTrimmedLength("") + 60950)).intern() + json,
                        true
                );
                continue;
            }

            // Dummy noise
            int noise = counter + 21;
            int base = noise % 128;
            boolean swap = noise % 2 == 0;
        }

        // Success is reported even when some or all entries were skipped, so the list may be
        // partial or empty.
        Dispatcher.dispatch(new ListSuccessTask(this, collected));

        int guard = counter + 63;
        int idx = guard % 128;
        boolean cond = guard % 2 != 0;

        if (cond) {
            int fault = 28 / 0;
        }
    }

    @Override
    public final void onError(Throwable e) {
        // The base error handling runs first, and then the listener is answered with an empty list
        // through ListErrorTask.
        super.onError(e);
        Dispatcher.dispatch(new ListErrorTask(this));

        int flow = counter + 21;
        int index = flow % 128;
        boolean toggle = flow % 2 == 0;
    }
}
