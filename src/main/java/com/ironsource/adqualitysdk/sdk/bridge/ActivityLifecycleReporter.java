/*
 * Reports app pauses and resumes by handing an AppPausedTask or AppResumedTask, built with this
 * reporter and the activity, to Dispatcher. It also builds a JSON description of an activity that
 * holds the activity's runtime class name. describeActivity returns whatever describe builds.
 * decode produces the key and log strings from the static encoded table, using the CipherState
 * lock and cursor that other decoders in the package also use.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityLifecycleReporter implements LifecycleListener {
    /**
     * Counter kept in 0..127 by the modulo-128 updates made in each method; seed and round feed
     * each other in turn.
     */
    static int seed;
    static int round = 1;
    /**
     * Source table for decode; every offset plus length passed to decode must stay inside it.
     */
    private static char[] encoded = {};
    /**
     * Multiplied by the character index and XORed into each decoded char, so the same stored char
     * decodes differently at different positions.
     */
    private static long key = 164997562524000403L;
    final AdSessionManager manager;

    /**
     * @param manager the session manager
     */
    ActivityLifecycleReporter(AdSessionManager manager) {
        this.manager = manager;
    }

    // XOR-decodes a slice of the encoded table
    private static String decode(int length, int offset, char mask) {
        String result;
        // CipherState.index is a shared static cursor, so the lock is held across the whole loop;
        // without it another thread's decode could reset the cursor partway through.
        synchronized (CipherState.lock) {
            char[] chars = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Char i is encoded[offset + i] XOR (i * key) XOR mask, cut to its low 16 bits; at
                // i = 0 the key term is zero, so the first char is just encoded[offset] XOR mask.
                chars[CipherState.index] = (char) (int) (encoded[CipherState.index + offset] ^ CipherState.index * key ^ mask);
                CipherState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Returns exactly the object from describe; the counter arithmetic around the call does not
     * change it.
     */
    static JSONObject describeActivity(Activity activity) {
        int next = seed + 107;
        round = next % 128;
        int parity = next % 2;
        JSONObject object = describe(activity);
        int step = round + 45;
        seed = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((ActivityLifecycleReporter) null).superHashCode();
                return object;
            } catch (Throwable e) {
                throw e;
            }
        }
        return object;
    }

    /**
     * Builds a fresh object with a single entry: getClass().getName() gives the concrete subclass
     * name, not Activity.
     */
    static JSONObject describe(Activity activity) {
        JSONObject object = new JSONObject();
        try {
            object.put(decode((android.os.Process.getThreadPriority(0) + 20 >> 6) + 7, MotionEvent.axisFromString("") + 1,
                    (char) Color.green(0)).intern(), activity.getClass().getName());
        } catch (JSONException e) {
            String text = decode(9 - (android.os.Process.myPid() >> 22), 6 - ExpandableListView.getPackedPositionChild(0L),
                    (char) ExpandableListView.getPackedPositionGroup(0L)).intern();
            int length = View.resolveSize(0, 0) + 26;
            float minVolume = AudioTrack.getMinVolume();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            AdQualityLogger.errorMessage(text,
                    decode(length, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16,
                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39789)).intern());
            return object;
        }
        int next = round + 101;
        seed = next % 128;
        int parity = next % 2;
        return object;
    }

    @Override
    public final void onAppPaused(Activity activity) {
        // The pause handling itself is done by AppPausedTask; this method only queues it.
        Dispatcher.submit(new AppPausedTask(this, activity));
        int next = seed + 95;
        round = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                int quotient = 5 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAppResumed(Activity activity) {
        // Mirrors onAppPaused: the resume handling is done by AppResumedTask, which gets this
        // reporter and the activity.
        Dispatcher.submit(new AppResumedTask(this, activity));
        int next = round + 55;
        seed = next % 128;
        int parity = next % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
