/*
 * Follows the host app's activity lifecycle to keep a weak reference to the current activity and
 * to pass each lifecycle event, plus app foreground and background transitions, to registered
 * listeners. getInstance builds one tracker, picked by API level; the API 14 tracker receives
 * callbacks only after init registers it with the Application. The listener set is guarded by the
 * tracker's own lock and copied before every dispatch. Started activities are counted so that the
 * first start reports foreground and the last stop reports background, unless the stop came from a
 * configuration change.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ActivityTracker {
    /**
     * Created lazily by getInstance and never reset, so every caller shares one tracker for the
     * life of the process.
     */
    private static ActivityTracker instance;
    private Set<ActivityListener> listeners = new HashSet<>();
    /**
     * Written on every onActivityStopped from the stopped activity's isChangingConfigurations()
     * and read by the next onActivityStarted, so a recreate during rotation fires neither
     * background nor foreground.
     */
    boolean configChanging = false;

    /**
     * Synchronized on the class so two racing first calls still create a single tracker;
     * ICE_CREAM_SANDWICH is API 14, the level that added ActivityLifecycleCallbacks.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? new ApiLevel14Tracker() : new LegacyTracker();
        }
        return instance;
    }

    /**
     * Hands out a snapshot so dispatch loops run without the lock, and a listener that adds or
     * removes listeners during a callback cannot disturb the iteration.
     */
    protected final synchronized List<ActivityListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    /**
     * Backed by a HashSet, so adding the same listener twice delivers events to it once, and
     * removing an unregistered listener does nothing.
     */
    public final synchronized void addListener(final ActivityListener listener) {
        listeners.add(listener);
    }

    public final synchronized void removeListener(final ActivityListener listener) {
        listeners.remove(listener);
    }

    public abstract Activity getCurrentActivity();
    public abstract void init(Application app, Activity activity);
    public abstract boolean hasStartedActivities();


    /**
     * Driven by Application lifecycle callbacks; holds the app and current activity weakly and
     * counts started activities in a map guarded by this instance's monitor.
     */
    @TargetApi(14)
    static final class ApiLevel14Tracker extends ActivityTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Cloned on each decryptBlocks call because transformKeys mutates the schedule in place,
         * which would otherwise corrupt the shared copy.
         */
        private static int[] subkeys = {};
        private WeakReference<Application> appRef;
        /**
         * Keys are weak, so an activity that is collected without a matching stop drops out of the
         * map instead of being kept alive; the map's size is the number of counted, still-started
         * activities.
         */
        private Map<Activity, Boolean> startedActivities = new WeakHashMap<>();
        /**
         * Null until the first trackActivity call; kept weak so the tracker never prolongs an
         * activity's life.
         */
        private WeakReference<Activity> activityRef;

        // Decodes an obfuscated string from pairs of packed 32-bit blocks
        private static String decryptBlocks(int[] data, int length) {
            // Reads the input two ints per block, splits them into four 16-bit chars, runs sixteen
            // rounds that each XOR the left half with a round key, mix it into the right half
            // through roundFunction and swap, then applies keys 16 and 17 and writes four chars
            // back; the result is cut to length.
            String result;
            // The index and both halves are static fields of BlockCipherState, so every decode
            // must hold its lock or concurrent calls would interleave them.
            synchronized (BlockCipherState.lock) {
                char[] block = new char[4];
                // Each pair of ints yields four chars, so the output is twice the input length;
                // the loop reads index + 1, so the input must have an even length.
                char[] output = new char[data.length << 1];
                int[] keys = (int[]) subkeys.clone();
                BlockCipherState.index = 0;
                while (BlockCipherState.index < data.length) {
                    block[0] = (char) (data[BlockCipherState.index] >> 16);
                    block[1] = (char) data[BlockCipherState.index];
                    block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                    block[3] = (char) data[BlockCipherState.index + 1];
                    BlockCipherState.left = (block[0] << 16) + block[1];
                    BlockCipherState.right = (block[2] << 16) + block[3];
                    // The key schedule is transformed before and after each block, so the keys
                    // used for a block depend on every block before it and the order cannot
                    // change.
                    BlockCipherState.transformKeys(keys);
                    for (int round = 0; round < 16; round++) {
                        BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                        int swap = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = swap;
                    }
                    // Undoes the swap left by the sixteenth round, then whitens both halves with
                    // the two final subkeys.
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                    BlockCipherState.right = swap ^ keys[16];
                    BlockCipherState.left ^= keys[17];
                    block[0] = (char) (BlockCipherState.left >>> 16);
                    block[1] = (char) BlockCipherState.left;
                    block[2] = (char) (BlockCipherState.right >>> 16);
                    block[3] = (char) BlockCipherState.right;
                    BlockCipherState.transformKeys(keys);
                    output[BlockCipherState.index << 1] = block[0];
                    output[(BlockCipherState.index << 1) + 1] = block[1];
                    output[(BlockCipherState.index << 1) + 2] = block[2];
                    output[(BlockCipherState.index << 1) + 3] = block[3];
                    BlockCipherState.index += 2;
                }
                result = new String(output, 0, length);
            }
            return result;
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            try {
                // Only the first created activity becomes current here; the class monitor is then
                // notified so any thread waiting on ActivityTracker.class wakes once an activity
                // is known.
                synchronized (ActivityTracker.class) {
                    if (activityRef == null) {
                        trackActivity(activity);
                        ActivityTracker.class.notifyAll();
                    }
                }
                // Listeners are called outside the class lock so a slow listener does not block
                // other threads waiting for the first activity.
                for (ActivityListener listener : getListeners()) {
                    listener.onActivityCreated(activity, savedInstanceState);
                }
            } catch (final Exception e) {
                String tag = decryptBlocks(new int[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30).intern();
                float distance = PointF.length(0.0F, 0.0F);
                DebugLogger.logThrowable(tag, decryptBlocks(new int[]{}, (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 26).intern(), e, false);
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            try {
                for (ActivityListener listener : getListeners()) {
                    listener.onActivityDestroyed(activity);
                }
            } catch (final Exception e) {
                DebugLogger.logThrowable(decryptBlocks(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 30).intern(),
                        decryptBlocks(new int[]{}, ImageFormat.getBitsPerPixel(0) + 29).intern(), e, false);
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            try {
                for (ActivityListener listener : getListeners()) {
                    listener.onActivityPaused(activity);
                }
            } catch (final Exception e) {
                DebugLogger.logThrowable(decryptBlocks(new int[]{}, Color.rgb(0, 0, 0) + 16777246).intern(),
                        decryptBlocks(new int[]{}, 25 - TextUtils.getOffsetBefore("", 0)).intern(), e, false);
            }
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            try {
                // Every resume replaces the current activity, so getCurrentActivity reports the
                // most recently resumed one.
                trackActivity(activity);
                for (ActivityListener listener : getListeners()) {
                    listener.onActivityResumed(activity);
                }
            } catch (final Exception e) {
                float distance = PointF.length(0.0F, 0.0F);
                DebugLogger.logThrowable(decryptBlocks(new int[]{}, (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 30).intern(),
                        decryptBlocks(new int[]{}, TextUtils.indexOf("", "") + 26).intern(), e, false);
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            try {
                for (ActivityListener listener : getListeners()) {
                    listener.onActivitySaveInstanceState(activity, outState);
                }
            } catch (final Exception e) {
                String tag = decryptBlocks(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 30).intern();
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                DebugLogger.logThrowable(tag, decryptBlocks(new int[]{}, 36 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(), e, false);
            }

        }

        @Override
        public final void onActivityStarted(Activity activity) {
            try {
                // A start sets the current activity only when none has been tracked yet; later
                // changes come from resume.
                if (activityRef == null) {
                    trackActivity(activity);
                }
                for (ActivityListener listener : getListeners()) {
                    listener.onActivityStarted(activity);
                }
                // One activity class, matched by its local class name, is kept out of the started
                // count here and in onActivityStopped, so it never triggers foreground or
                // background.
                if (!activity.getLocalClassName().equals(decryptBlocks(new int[]{}, Drawable.resolveOpacity(0, 0) + 43).intern())) {
                    synchronized (this) {
                        startedActivities.put(activity, true);
                        // Size 1 means this is the first counted start; e.g. A starts (1,
                        // foreground), B starts (2), A stops (1), B stops (0, background). After a
                        // rotation stop configChanging is still true, so the recreated start stays
                        // silent.
                        if (startedActivities.size() == 1 && !configChanging) {
                            notifyForegrounded(activity);
                        }
                    }
                }
            } catch (final Exception e) {
                DebugLogger.logThrowable(decryptBlocks(new int[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 30).intern(),
                        decryptBlocks(new int[]{}, Color.rgb(0, 0, 0) + 16777242).intern(), e, false);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            try {
                for (ActivityListener listener : getListeners()) {
                    listener.onActivityStopped(activity);
                }
                // Captured before the count is updated so both this stop and the next start judge
                // by the same configuration-change state.
                configChanging = activity.isChangingConfigurations();
                // Stays -1 when the activity was never counted or is the excluded class, so such a
                // stop can never report background.
                int count = -1;
                synchronized (this) {
                    if (startedActivities.containsKey(activity) && !activity.getLocalClassName().equals(decryptBlocks(new int[]{}, 43 - TextUtils.getTrimmedLength("")).intern())) {
                        startedActivities.remove(activity);
                        count = startedActivities.size();
                    }
                }
                if (count >= 0 && count == 0 && !configChanging) {
                    notifyBackgrounded(activity);
                }
            } catch (final Exception e) {
                String tag = decryptBlocks(new int[]{}, 29 - TextUtils.lastIndexOf("", '0', 0)).intern();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                DebugLogger.logThrowable(tag, decryptBlocks(new int[]{}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 25).intern(), e, false);
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            // Null before any activity has been tracked and after the referenced activity has been
            // garbage collected.
            return activityRef == null ? null : activityRef.get();
        }

        @Override
        public final void init(final Application app, final Activity activity) {
            // The appRef check makes init effective once; later calls are ignored even with
            // another Application.
            synchronized (this) {
                if (appRef == null) {
                    appRef = new WeakReference<>(app);
                    // An activity already running at init is counted as started without firing
                    // onAppForegrounded, because its own start callback came before registration.
                    if (activity != null) {
                        trackActivity(activity);
                        synchronized (this) {
                            startedActivities.put(activity, true);
                        }
                    }
                    // Registration comes last so callbacks only arrive once the app reference and
                    // the initial activity are set.
                    app.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        /**
         * Called without the tracker's lock, so listeners may call back into the tracker.
         */
        private void notifyBackgrounded(final Activity activity) {
            for (final ActivityListener listener : getListeners()) {
                listener.onAppBackgrounded(activity);
            }
        }

        private void notifyForegrounded(final Activity activity) {
            for (final ActivityListener listener : getListeners()) {
                listener.onAppForegrounded(activity);
            }
        }

        /**
         * Each time an activity becomes current, a metrics task for it is passed to Dispatcher.
         */
        private void trackActivity(Activity activity) {
            activityRef = new WeakReference<>(activity);
            Dispatcher.execute(new ActivityMetricsTask(activity));
        }

        @Override
        public final synchronized boolean hasStartedActivities() {
            return startedActivities.size() > 0;
        }
    }


    /**
     * Used below API 14, where no lifecycle callbacks exist: it never knows the current activity
     * and answers the foreground question by asking ActivityManager.
     */
    static final class LegacyTracker extends ActivityTracker {
        private Context appContext;

        @Override
        public final Activity getCurrentActivity() {
            return null;
        }

        @Override
        public final synchronized void init(Application app, Activity firstActivity) {
            if (app != null) {
                appContext = app.getApplicationContext();
            } else {
                if (firstActivity != null) {
                    appContext = firstActivity.getApplicationContext();
                }
            }
        }

        @Override
        public final boolean hasStartedActivities() {
            final ActivityManager manager = (ActivityManager) appContext.getSystemService(decryptString(false, new int[]{}, "").intern());
            final List processes = manager.getRunningAppProcesses();
            // A null process list from getRunningAppProcesses is reported as not started.
            if (processes == null) {
                return false;
            }
            final String processName = appContext.getPackageName();
            final Iterator i = processes.iterator();
            while (i.hasNext()) {
                final ActivityManager.RunningAppProcessInfo next = (ActivityManager.RunningAppProcessInfo) i.next();
                // True only for a process named after the package at IMPORTANCE_FOREGROUND; other
                // processes of the app with different names do not count.
                if (next.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && next.processName.equals(processName)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Source characters that decryptString slices by start and length.
         */
        static final private
        char[] charTable = {};

        private static String decryptString(final boolean reverse, final int[] values, final String key) {


            // A null key skips the delta step entirely; any checked exception from getBytes is
            // rethrown unchecked through sneakyThrow.
            final byte[] crcInput;
            if (key == null)
                crcInput = null;
            else
                try {
                    crcInput = key.getBytes("");
                } catch (final Throwable t) {
                    throw sneakyThrow(t);
                }

            char[] array;
            // StringDecoderState.index is a shared static loop counter, so decoding must hold its
            // lock.
            synchronized (StringDecoderState.lock) {
                // values carries start, length, shift and rotation in that order; values[2] is
                // read again in the shift step.
                final int start = values[0];
                final int length = values[1];
                final int shift = values[2];
                final int rotation = values[3];
                array = new char[length];
                System.arraycopy(charTable, start, array, 0, length);
                // undo delta encoding
                if (crcInput != null) {
                    char[] outputArray = new char[length];
                    char prev = 0;
                    for (StringDecoderState.index = 0; StringDecoderState.index < length; ++StringDecoderState.index) {
                        final char ch = array[StringDecoderState.index];
                        // Each char is doubled, gains one where the key byte is 1, then loses the
                        // previous output char; e.g. ch 5, key byte 1, prev 3 gives 10 + 1 - 3 =
                        // 8.
                        if (crcInput[StringDecoderState.index] == 1) {
                            outputArray[StringDecoderState.index] = (char) ((ch << 1) + 1 - prev);
                        } else {
                            outputArray[StringDecoderState.index] = (char) ((ch << 1) - prev);
                        }
                        prev = outputArray[StringDecoderState.index];
                    }
                    array = outputArray;
                }
                // undo rotate
                if (rotation > 0) {
                    final char[] output = new char[length];
                    System.arraycopy(array, 0, output, 0, length);
                    // move the first rotation chars to the end
                    System.arraycopy(output, 0, array, length - rotation, rotation);
                    // move the remaining chars to the front
                    System.arraycopy(output, rotation, array, 0, length - rotation);
                }
                // undo reverse
                if (reverse) {
                    // Reverses by copying from the back, e.g. "cdeab" becomes "baedc".
                    final char[] output = new char[length];
                    for (StringDecoderState.index = 0; StringDecoderState.index < length; ++StringDecoderState.index) {
                        output[StringDecoderState.index] = array[length - StringDecoderState.index - 1];
                    }
                    array = output;

                }
                // undo shift
                if (shift > 0) {
                    // Subtracts the shift from every char, e.g. 'd' (100) with shift 3 becomes 'a'
                    // (97); a shift of zero or less leaves the chars unchanged.
                    for (StringDecoderState.index = 0; StringDecoderState.index < length; ++StringDecoderState.index) {
                        array[StringDecoderState.index] -= (char) values[2];
                    }
                }
            }
            return new String(array);
        }

        /**
         * Through the erased generic cast, any Throwable, checked or not, is thrown without being
         * declared; the RuntimeException return type lets callers write throw sneakyThrow(t) so
         * the compiler sees the branch end.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
            throw (T) t;
        }
    }
}
