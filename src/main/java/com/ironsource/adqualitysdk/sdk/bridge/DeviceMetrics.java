/*
 * Collects device state into JSON: the current screen size, a cached battery snapshot, and
 * on-demand network, Wi-Fi and memory fields written into a JSONObject the caller passes in.
 * Screen size flows from initialize or recordActivityMetrics into recordWindowMetrics, then
 * storeScreenSize writes it into the lazily created screenSize object; putStoredInfo and
 * isWithinLimits read copies of it. putBatteryInfo replaces the infoCache object, and
 * putCachedInfo merges a copy of it into a target. JSON keys and system service names come from
 * mixText and unscrambleText, which read the static tables set by initTables. Many methods update
 * the shared counters phaseA and phaseB, and the counters' parity picks between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceMetrics {

    /**
     * Battery snapshot last stored by putBatteryInfo, read and written only through the
     * synchronized getter and setter. It is null until putBatteryInfo first runs.
     */
    private static JSONObject infoCache;
    /**
     * Source characters that unscrambleText copies slices from. Set in initTables.
     */
    private static char[] charTable;
    /**
     * XORed into every character by mixText. Only its low 16 bits survive the char cast.
     */
    private static long xorKey;
    // scrambling counters; some parity branches below deliberately throw
    private static int phaseA = 1;
    /**
     * Created on first use by getScreenSize with both entries set to -1. Stored width and height
     * therefore read as -1 until a positive size is recorded.
     */
    private static JSONObject screenSize = null;
    private static int phaseB;

    static {
        // Runs before any method can call mixText or unscrambleText, so charTable and xorKey are
        // always set before they are read.
        initTables();
        int step = phaseA + 1;
        phaseB = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Synchronized on the class, as is setInfoCache, so a snapshot taken on one thread sees a
     * cache replaced on another.
     */
    private static synchronized JSONObject getInfoCache() {
        int step = phaseA + 19;
        phaseB = step % 128;
        JSONObject cache = infoCache;
        step = phaseA + 57;
        phaseB = step % 128;
        return cache;
    }
    
    private static synchronized void setInfoCache(JSONObject cache) {
        int step = phaseA + 99;
        phaseB = step % 128;
        infoCache = cache;
        step = phaseA + 101;
        phaseB = step % 128;
    }

    /**
     * The null check and creation sit under the class lock, so concurrent first calls cannot
     * create two objects and lose one thread's writes.
     */
    private static synchronized JSONObject getScreenSize() {
        int step = phaseB + 101;
        phaseA = step % 128;
        if (screenSize == null) {
            screenSize = new JSONObject();
            try {
                // The -1 seed marks width and height as unknown. isWithinLimits relies on this to
                // reject every query before a real size is stored.
                screenSize.put(unscrambleText(true, new int[]{}, null).intern(), -1);
                screenSize.put(unscrambleText(true, new int[]{}, "").intern(), -1);
            } catch (JSONException ignored) {
            }
        }
        JSONObject cache = screenSize;
        step = phaseB + 73;
        phaseA = step % 128;
        return cache;
    }
    
    /**
     * Returns a copy, so callers that merge or change the result never touch the cached battery
     * object.
     */
    private static JSONObject getInfoSnapshot() {
        int step = phaseA + 123;
        phaseB = step % 128;
        JSONObject snapshot;
        if (step % 2 != 0) {
            snapshot = JsonUtils.copy(getInfoCache());
            ((Object) null).hashCode();
        } else {
            snapshot = JsonUtils.copy(getInfoCache());
        }
        step = phaseA + 13;
        phaseB = step % 128;
        return snapshot;
    }
    
    /**
     * Callers get a copy, so putStoredInfo's output cannot later change the cached screen size.
     */
    private static JSONObject getScreenSizeCopy() {
        int step = phaseB + 99;
        phaseA = step % 128;
        JSONObject copy = JsonUtils.copy(getScreenSize());
        step = phaseA + 27;
        phaseB = step % 128;
        return copy;
    }
    
    private static int getStoredWidth() {
        int step = phaseB + 13;
        phaseA = step % 128;
        // Reads the width entry. This is -1 while only the seed exists.
        int width = getScreenSizeCopy().optInt(unscrambleText(true, new int[]{}, null).intern());
        step = phaseA + 27;
        phaseB = step % 128;
        return width;
    }
    
    private static int getStoredHeight() {
        int step = phaseB + 37;
        phaseA = step % 128;
        // Reads the height entry, which is likewise -1 until storeScreenSize accepts a size.
        int height = getScreenSizeCopy().optInt(unscrambleText(true, new int[]{}, "").intern());
        step = phaseB + 95;
        phaseA = step % 128;
        return height;
    }
    
    /**
     * Null metrics are skipped. Height goes first to match storeScreenSize's (height, width)
     * parameter order.
     */
    private static void recordScreenSize(DisplayMetrics metrics) {
        int step = phaseA + 47;
        phaseB = step % 128;
        if (metrics != null) {
            step = phaseA + 9;
            phaseB = step % 128;
            if (step % 2 != 0) {
                storeScreenSize(metrics.heightPixels, metrics.widthPixels);
                ((Object) null).hashCode();
            } else {
                storeScreenSize(metrics.heightPixels, metrics.widthPixels);
            }
        }
        step = phaseB + 29;
        phaseA = step % 128;
        if (step % 2 == 0) {
            int unused = 79 / 0;
        }
    }
    
    /**
     * Both dimensions must be positive, otherwise the cache keeps its earlier values. For example,
     * width 1080 and height 2340 are stored, while height 0 leaves the previous entries (or the -1
     * seed) in place. Errors are logged and never thrown to the caller.
     */
    private static void storeScreenSize(int height, int width) {
        int step = phaseB + 99;
        phaseA = step % 128;
        if (step % 2 != 0) {
            if (height <= 0) {
                return;
            }
        } else {
            try {
                int unused = 7 / 0;
                if (height <= 0) {
                    return;
                }
            } catch (Throwable t) {
                AdQualityLogger.errorThrowable(unscrambleText(true, new int[]{}, "").intern(), unscrambleText(false, new int[]{}, "").intern(), t);
                return;
            }
        }
        if (width <= 0) {
            return;
        }
        step = phaseA + 105;
        phaseB = step % 128;
        // Writes both keys into the shared object returned by getScreenSize, not into a copy, so
        // later readers see the new size.
        try {
            JSONObject cache = getScreenSize();
            cache.put(unscrambleText(true, new int[]{}, null).intern(), width);
            cache.put(unscrambleText(true, new int[]{}, "").intern(), height);
        } catch (Throwable t) {
            AdQualityLogger.errorThrowable(unscrambleText(true, new int[]{}, "").intern(), unscrambleText(false, new int[]{}, "").intern(), t);
        }
    }
    
    /**
     * A null application is ignored. Measurement goes through the application context on the same
     * path as recordActivityMetrics.
     */
    public static void initialize(Application application) {
        int step = phaseB + 125;
        phaseA = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (application == null) {
            return;
        }
        recordWindowMetrics(application.getApplicationContext());
        step = phaseB + 89;
        phaseA = step % 128;
    }
    
    /**
     * A null activity is ignored. Otherwise it measures through the activity's application
     * context, like initialize.
     */
    public static synchronized void recordActivityMetrics(Activity activity) {
        int step = phaseA + 49;
        phaseB = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (activity == null) {
            step = phaseB + 19;
            phaseA = step % 128;
            return;
        }
        step = phaseB + 7;
        phaseA = step % 128;
        recordWindowMetrics(activity.getApplicationContext());
        step = phaseB + 19;
        phaseA = step % 128;
    }
    
    /**
     * Prefers WindowManager.getCurrentWindowMetrics().getBounds(), which exists from API level R.
     * If the SDK is older, there is no window manager, the bounds are null or that call throws, it
     * falls back to the Resources display metrics. The whole method holds the class lock, which
     * also covers the unsynchronized storeScreenSize it calls.
     */
    private static synchronized void recordWindowMetrics(Context context) {
        if (context == null) {
            return;
        }
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(mixText("", 28643 - TextUtils.getCapsMode("", 0, 0)).intern());
            if (windowManager != null) {
                int step = phaseA + 15;
                phaseB = step % 128;
                // When the SDK is below R, getCurrentWindowMetrics is unavailable, so the fallback
                // path is taken.
                boolean belowMinimumSdk = step % 2 != 0 ? Build.VERSION.SDK_INT < 60 : Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
                if (!belowMinimumSdk) {
                    step = phaseA + 11;
                    phaseB = step % 128;
                    try {
                        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                        if (bounds != null) {
                            step = phaseB + 87;
                            phaseA = step % 128;
                            if (step % 2 == 0) {
                                storeScreenSize(bounds.height(), bounds.width());
                                int length = ((Object[]) null).length;
                            } else {
                                storeScreenSize(bounds.height(), bounds.width());
                            }
                            // Returning here stops the resources' display metrics from overwriting
                            // the window bounds just stored.
                            return;
                        }
                    } catch (Throwable t) {
                        // A failure from the window-metrics call is logged, and execution then
                        // continues to the display-metrics fallback.
                        AdQualityLogger.errorThrowable(unscrambleText(true, new int[]{}, "").intern(), unscrambleText(true, new int[]{}, "").intern(), t);
                    }
                }
            }
            // fall back to the display metrics of the resources
            Resources resources = context.getResources();
            if (resources == null) {
                return;
            }
            int step = phaseA + 121;
            phaseB = step % 128;
            recordScreenSize(resources.getDisplayMetrics());
        } catch (Throwable t) {
            // Failures outside the inner try, such as getSystemService or getResources throwing,
            // are logged and swallowed.
            AdQualityLogger.errorThrowable(unscrambleText(true, new int[]{}, "").intern(), mixText("", TextUtils.getOffsetBefore("", 0) + 18947).intern(), t);
        }
    }
    
    /**
     * Builds a fresh object on every call and replaces the cache, so fields from an earlier intent
     * are dropped. A null intent caches an empty object.
     */
    public static void putBatteryInfo(Intent intent) {
        JSONObject info = new JSONObject();
        if (intent != null) {
            try {
                // Uses -1 when the extra is absent.
                int value = intent.hasExtra(mixText("", 49613 - View.resolveSize(0, 0)).intern()) ? intent.getIntExtra(mixText("", Drawable.resolveOpacity(0, 0) + 49613).intern(), -1) : -1;
                info.put(mixText("", 47881 - View.getDefaultSize(0, 0)).intern(), value);
                // Both start at -1, so a missing extra feeds -1 into the percentage below.
                int scale = -1;
                int level = -1;
                if (intent.hasExtra(unscrambleText(false, new int[]{}, "").intern())) {
                    int step = phaseA + 53;
                    phaseB = step % 128;
                    level = intent.getIntExtra(unscrambleText(false, new int[]{}, "").intern(), -1);
                }
                if (intent.hasExtra(mixText("", 30781 - TextUtils.getTrimmedLength("")).intern())) {
                    int step = phaseA + 117;
                    phaseB = step % 128;
                    scale = intent.getIntExtra(mixText("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 30781).intern(), -1);
                }
                // The percentage is round(level * 100 / scale) in float arithmetic. For example,
                // level 45 and scale 50 give 90, while a missing level with scale 100 gives -1.
                info.put(unscrambleText(true, new int[]{}, "").intern(), Math.round(level * 100.0F / scale));
            } catch (Throwable t) {
                // After an exception, the partly filled object is still cached, so fields put
                // before the failure are kept.
                AdQualityLogger.errorQuiet(unscrambleText(true, new int[]{}, "").intern(), mixText("", Color.alpha(0) + 30803).intern() + t.getLocalizedMessage());
                setInfoCache(info);
                return;
            }
        }
        int step = phaseA + 73;
        phaseB = step % 128;
        setInfoCache(info);
    }
    
    /**
     * Reads total received bytes twice and stores a rate, computed as the byte difference times
     * 1000 over the elapsed milliseconds, along with the second total. For example, 5000 bytes
     * over 250 ms gives 20000.
     */
    public static void putNetworkTraffic(JSONObject info) {
        int step = phaseB + 11;
        phaseA = step % 128;
        try {
            long startRxBytes = TrafficStats.getTotalRxBytes();
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            // TrafficStats returns -1 when the device does not support the counters; in that case
            // nothing is written.
            if (startRxBytes != -1L) {
                long endRxBytes = TrafficStats.getTotalRxBytes();
                int rate = Math.round((endRxBytes - startRxBytes) * (1000f / (endTime - startTime)));
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                info.put(mixText("", (zoomControlsTimeout >= 0 ? (zoomControlsTimeout == 0 ? 0 : 1) : -1) + 3690).intern(), rate);
                info.put(unscrambleText(true, new int[]{}, "").intern(), endRxBytes);
            }
        } catch (Throwable t) {
            String tag = unscrambleText(true, new int[]{}, "").intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            AdQualityLogger.errorThrowable(tag, mixText("", (zoomControlsTimeout >= 0 ? (zoomControlsTimeout == 0 ? 0 : 1) : -1) + 24106).intern(), t);
            return;
        }
        step = phaseA + 109;
        phaseB = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }
    
    /**
     * Does nothing without the permission checked first. The supplicant state is always written,
     * but RSSI and link speed are written only once the state is COMPLETED.
     */
    public static void putWifiInfo(Context context, JSONObject info) {
        try {
            if (DeviceInfo.hasPermission(context, unscrambleText(false, new int[]{}, "").intern())) {
                int step = phaseB + 69;
                phaseA = step % 128;
                WifiInfo connectionInfo = ((WifiManager) context.getSystemService(mixText("", Color.red(0) + 13627).intern())).getConnectionInfo();
                info.put(unscrambleText(true, new int[]{}, "").intern(), connectionInfo.getSupplicantState());
                if (connectionInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                    step = phaseB + 53;
                    phaseA = step % 128;
                    info.put(unscrambleText(false, new int[]{}, "").intern(), connectionInfo.getRssi());
                    info.put(unscrambleText(true, new int[]{}, "").intern(), connectionInfo.getLinkSpeed());
                }
            }
        } catch (Throwable t) {
            // Failures such as a null Wi-Fi service or a security exception are logged, leaving
            // any fields already put in place.
            AdQualityLogger.errorThrowable(unscrambleText(true, new int[]{}, "").intern(), mixText("", 1483 - Drawable.resolveOpacity(0, 0)).intern(), t);
        }
    }
    
    /**
     * Merges a copy of the cached battery snapshot into target. Nothing is merged when the
     * snapshot is null.
     */
    public static void putCachedInfo(JSONObject target) {
        int step = phaseB + 77;
        phaseA = step % 128;
        JSONObject cached = getInfoSnapshot();
        if (cached != null) {
            step = phaseB + 65;
            phaseA = step % 128;
            boolean even = step % 2 == 0;
            JsonUtils.merge(target, cached);
            if (even) {
                int length = ((Object[]) null).length;
            }
        }
    }
    
    /**
     * Reads only the TYPE_MOBILE network entry. If that entry is absent, nothing is written. Its
     * state is written whenever it exists, the type and operator fields only when it is CONNECTED,
     * and the SIM operator fields only when includeSim is true.
     */
    public static void putNetworkInfo(Context context, JSONObject info, boolean includeSim) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(mixText("", View.resolveSizeAndState(0, 0, 0) + 26293).intern());
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(unscrambleText(false, new int[]{}, "").intern());
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null) {
                int step = phaseB + 81;
                phaseA = step % 128;
                info.put(unscrambleText(true, new int[]{}, "").intern(), networkInfo.getState());
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    step = phaseB + 31;
                    phaseA = step % 128;
                    info.put(mixText("", Color.green(0) + 40151).intern(), networkInfo.getType());
                    info.put(mixText("", 63913 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), networkInfo.getTypeName());
                    info.put(unscrambleText(true, new int[]{}, "").intern(), networkInfo.getSubtype());
                    info.put(unscrambleText(true, new int[]{}, null).intern(), networkInfo.getSubtypeName());
                    info.put(mixText("", 50923 - View.combineMeasuredStates(0, 0)).intern(), telephonyManager.getNetworkOperator());
                    info.put(mixText("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7151).intern(), telephonyManager.getNetworkOperatorName());
                    info.put(unscrambleText(false, new int[]{}, "").intern(), telephonyManager.getNetworkCountryIso());
                    if (includeSim) {
                        step = phaseA + 39;
                        phaseB = step % 128;
                        if (step % 2 == 0) {
                            info.put(mixText("", KeyEvent.getDeadChar(0, 0) + 45737).intern(), telephonyManager.getSimOperator());
                            info.put(unscrambleText(false, new int[]{}, "").intern(), telephonyManager.getSimOperatorName());
                        } else {
                            info.put(mixText("", 45737 >>> KeyEvent.getDeadChar(1, 0)).intern(), telephonyManager.getSimOperator());
                            info.put(unscrambleText(true, new int[]{}, "").intern(), telephonyManager.getSimOperatorName());
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Any exception, such as a missing service or a security exception from the telephony
            // calls, is logged, and info keeps the fields already written.
            AdQualityLogger.errorThrowable(unscrambleText(true, new int[]{}, "").intern(), mixText("", 47917 - View.MeasureSpec.getMode(0)).intern(), t);
        }
    }
    
    /**
     * Nests a copy of the screen-size object under one key. It holds -1 entries if no size has
     * been recorded yet.
     */
    public static void putStoredInfo(JSONObject info) {
        int step = phaseA + 75;
        phaseB = step % 128;
        try {
            info.put(unscrambleText(true, new int[]{0, 4, 154, 0}, "").intern(), getScreenSizeCopy());
        } catch (JSONException e) {
            return;
        }
        step = phaseA + 87;
        phaseB = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }
    
    /**
     * Byte counts are divided by 1048576 (2^20) with integer division, giving whole mebibytes. For
     * example, 3221225472 bytes becomes 3072. The low-memory flag is written only when it is true.
     */
    public static void putMemoryInfo(Context context, JSONObject info) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(mixText("", 58099 - TextUtils.indexOf("", "", 0)).intern());
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            info.put(mixText("", (ViewConfiguration.getPressedStateDuration() >> 16) + 25219).intern(), memoryInfo.availMem / 1048576L);
            info.put(unscrambleText(true, new int[]{}, "").intern(), memoryInfo.threshold / 1048576L);
            if (memoryInfo.lowMemory) {
                int step = phaseA + 7;
                phaseB = step % 128;
                info.put(unscrambleText(true, new int[]{}, null).intern(), memoryInfo.lowMemory);
            }
            // totalMem exists from API level 16 (JELLY_BEAN), so older devices get no total.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                int step = phaseA + 53;
                phaseB = step % 128;
                info.put(unscrambleText(true, new int[]{}, "").intern(), memoryInfo.totalMem / 1048576L);
            }
        } catch (Throwable t) {
            AdQualityLogger.errorQuiet(unscrambleText(true, new int[]{}, "").intern(), unscrambleText(true, new int[]{}, "").intern() + t.getLocalizedMessage());
        }
    }
    
    /**
     * Returns the user-visible release string from Build.VERSION.
     */
    public static String getOsVersion() {
        int step = phaseA + 109;
        phaseB = step % 128;
        String release = Build.VERSION.RELEASE;
        step = phaseA + 1;
        phaseB = step % 128;
        return release;
    }
    
    /**
     * Returns true only when both arguments are non-negative and neither exceeds the recorded
     * screen size. For example, with 1080x2340 stored, (1080, 2000) is true and (1200, 100) is
     * false. Before any size is stored, both stored values are -1, so every non-negative query
     * returns false.
     */
    public static boolean isWithinLimits(int width, int height) {
        int step = phaseB + 37;
        phaseA = step % 128;
        if (step % 2 == 0) {
            int unused = 35 / 0;
        }
        if (width < 0) {
            return false;
        }
        if (height >= 0) {
            step = phaseB + 41;
            phaseA = step % 128;
            if (step % 2 == 0) {
                int storedWidth = getStoredWidth();
                ((Object) null).hashCode();
                if (width > storedWidth) {
                    return false;
                }
            } else if (width > getStoredWidth()) {
                return false;
            }
            // Height is checked only after width has passed. Equal to the stored height still
            // counts as within limits.
            if (height <= getStoredHeight()) {
                step = phaseB + 111;
                phaseA = step % 128;
                return true;
            }
        }
        return false;
    }
    
    /**
     * XORs each character with its index times key and with xorKey. Since XOR undoes itself,
     * applying the same key again restores the input. The loop counter and key live in shared
     * DecodeState2 fields, so the lock serializes concurrent calls.
     */
    private static String mixText(String text, int key) {
        char[] chars = text != null ? text.toCharArray() : null;
        char[] mixed;
        synchronized (DecodeState2.lock) {
            DecodeState2.key = key;
            mixed = new char[chars.length];
            for (DecodeState2.counter = 0; DecodeState2.counter < chars.length; DecodeState2.counter++) {
                mixed[DecodeState2.counter] = (char) (int) (chars[DecodeState2.counter] ^ DecodeState2.counter * DecodeState2.key ^ xorKey);
            }
            return String.valueOf(mixed);
        }
    }
    
    /**
     * Must run before mixText or unscrambleText, since both read the fields assigned here.
     */
    static void initTables() {
    	charTable = new char[]{};
    	xorKey = -222966350430303283L;
    }
    
    /**
     * Copies params[1] characters from charTable, starting at params[0]. If a mask is given, each
     * output character becomes twice the input, plus the mask bit, minus the previous output. The
     * array is then rotated left by params[3], reversed if the reverse flag is set, and each
     * character is reduced by params[2] when that value is positive. The shared index field is
     * guarded by the StringDecoderState lock.
     */
    private static String unscrambleText(boolean reverse, int[] params, String mask) {
        byte[] maskBytes;
        try {
            // The mask string is converted to bytes using the charset named here.
            maskBytes = mask != null ? mask.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception passes through unchanged as an unchecked throw; the
            // throw keyword satisfies the compiler's flow analysis.
            throw rethrowUnchecked(e);
        }
        char[] chars;
        synchronized (StringDecoderState.lock) {
            int start = params[0];
            int length = params[1];
            int offset = params[2];
            int leftShift = params[3];
            chars = new char[length];
            System.arraycopy(charTable, start, chars, 0, length);
            if (maskBytes != null) {
                char previous = 0;
                char[] decoded = new char[length];
                for (StringDecoderState.index = 0; StringDecoderState.index < length; StringDecoderState.index++) {
                    if (maskBytes[StringDecoderState.index] == 1) {
                        decoded[StringDecoderState.index] = (char) (((chars[StringDecoderState.index] << 1) + 1) - previous);
                    } else {
                        decoded[StringDecoderState.index] = (char) ((chars[StringDecoderState.index] << 1) - previous);
                    }
                    previous = decoded[StringDecoderState.index];
                }
                chars = decoded;
            }
            if (leftShift > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotation example: "abcde" with shift 2 puts "ab" at the end and "cde" at the
                // front, giving "cdeab".
                System.arraycopy(copy, 0, chars, length - leftShift, leftShift);
                System.arraycopy(copy, leftShift, chars, 0, length - leftShift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (StringDecoderState.index = 0; StringDecoderState.index < length; StringDecoderState.index++) {
                    reversed[StringDecoderState.index] = chars[reversed.length - StringDecoderState.index - 1];
                }
                chars = reversed;
            }
            if (offset > 0) {
                for (StringDecoderState.index = 0; StringDecoderState.index < length; StringDecoderState.index++) {
                    chars[StringDecoderState.index] = (char) (chars[StringDecoderState.index] - params[2]);
                }
            }
            return String.valueOf(chars);
        }
    }

    // rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original exception object
        // propagates without being wrapped.
        throw (T) thrown;
    }
}
