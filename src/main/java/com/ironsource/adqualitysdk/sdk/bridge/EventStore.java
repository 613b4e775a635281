package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Events kept in an AsyncStore under a prefix until they are sent; each call runs on the store's thread. */
public final class EventStore {
    private final String prefix;
    private final String suffix;
    final AsyncStore store;

    private static int seed = 223;
    private static boolean flagA = true;
    private static boolean flagB = true;
    static int stateIndex;
    static int counter = 1;
    private static char[] charTable = {};

    public EventStore(String suffixVal, String prefixVal, AsyncStore store) {
        this.prefix = prefixVal;
        this.suffix = suffixVal;
        this.store = store;
    }

    final String buildTag() {
        String head = decode(127 - ExpandableListView.getPackedPositionType(0L), null, null, "").intern();

        int v35 = counter + 57;
        stateIndex = v35 % 128;
        int v8 = v35 % 2;

        StringBuilder builder = new StringBuilder();
        builder.append(head);
        builder.append(suffix);
        String tail = decode(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, null, "").intern();
        builder.append(tail);
        return builder.toString();
    }

    private static String decode(int len, int[] ordering, String input, String key) {
        try {
            synchronized (FrameMetricsNative.lock) {
                char[] table = charTable;
                int offset = seed;

                if (flagB) {
                    FrameMetricsNative.length = key.getBytes("").length;
                    char[] buf = new char[FrameMetricsNative.length];
                    FrameMetricsNative.index = 0;
                    while (FrameMetricsNative.index < FrameMetricsNative.length) {
                        int srcIdx = FrameMetricsNative.length - 1 - FrameMetricsNative.index;
                        buf[FrameMetricsNative.index] = (char) (table[key.getBytes("")[srcIdx] + len] - offset);
                        FrameMetricsNative.index++;
                    }
                    return new String(buf);
                } else if (flagA) {
                    FrameMetricsNative.length = input.toCharArray().length;
                    char[] buf = new char[FrameMetricsNative.length];
                    FrameMetricsNative.index = 0;
                    while (FrameMetricsNative.index < FrameMetricsNative.length) {
                        int srcIdx = FrameMetricsNative.length - 1 - FrameMetricsNative.index;
                        buf[FrameMetricsNative.index] = (char) (table[input.toCharArray()[srcIdx] - len] - offset);
                        FrameMetricsNative.index++;
                    }
                    return new String(buf);
                } else {
                    FrameMetricsNative.length = ordering.length;
                    char[] buf = new char[FrameMetricsNative.length];
                    FrameMetricsNative.index = 0;
                    while (FrameMetricsNative.index < FrameMetricsNative.length) {
                        int srcIdx = FrameMetricsNative.length - 1 - FrameMetricsNative.index;
                        buf[FrameMetricsNative.index] = (char) (table[ordering[srcIdx] - len] - offset);
                        FrameMetricsNative.index++;
                    }
                    return new String(buf);
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
    }

    final String prefixed(String key) {
        int v62 = counter + 89;
        stateIndex = v62 % 128;
        boolean v0 = v62 % 2 != 0;

        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(key);
        String result = builder.toString();

        if (v0) {
            Object obj = null;
            obj.hashCode();
        }

        return result;
    }

    private String resolveName(StoredEvent item) {
        int v19 = counter + 17;
        stateIndex = v19 % 128;
        boolean v3 = v19 % 2 != 0;

        String key = item.getKey();
        String resolved = prefixed(key);

        if (v3) {
            Object obj = null;
            int length = obj.hashCode();
        }

        return resolved;
    }

    public static StoredEvent create(JSONObject json) {
        StoredEvent item = new StoredEvent(json);

        int v39 = counter + 117;
        stateIndex = v39 % 128;

        if (v39 % 2 != 0) {
            int v6 = 22 / 0;
        }

        return item;
    }

    public final void requestList(int limit, ResultListener listener) {
        Handler handler = AsyncStore.getHandler();
        ListTask task = new ListTask(this, limit, listener);
        handler.post(task);

        int v13 = counter + 109;
        stateIndex = v13 % 128;

        boolean v2 = !(v13 % 2 != 0);

        if (!v2) {
            Object[] arr = null;
            int dummy = arr.length;
        }
    }

    public final void requestCount(CountListener listener) {
        Handler handler = AsyncStore.getHandler();
        CountTask task = new CountTask(this, listener);
        handler.post(task);

        int v40 = stateIndex + 125;
        counter = v40 % 128;
        int v6 = v40 % 2;
    }

    public final void remove(StoredEvent item) {
        Handler handler = AsyncStore.getHandler();

        handler.post(new Task() {
            @Override
            public final void run() {
                String tag = resolveName(item);
                store.remove(tag);
            }
        });

        int v31 = counter + 93;
        stateIndex = v31 % 128;

        int v2 = v31 % 2;
    }

    public final void add(StoredEvent item, Task callback) {
        Handler handler = AsyncStore.getHandler();

        handler.post(new Task() {
            private static char car = '\u0005';
            private static int marker;
            private static char[] keyTable = {};

            private static String doDecode(byte key, String data, int len) {
                char[] arr = data != null ? data.toCharArray() : null;
                synchronized (CrashState.lock) {
                    char[] table = keyTable;
                    char cols = car;

                    char[] res = new char[len];

                    if (len % 2 != 0) {
                        len -= 1;
                        res[len] = (char) (arr[len] - key);
                    }

                    if (len > 1) {
                        CrashState.index = 0;
                        while (CrashState.index < len) {
                            CrashState.first = arr[CrashState.index];
                            CrashState.second = arr[CrashState.index + 1];

                            if (CrashState.first == CrashState.second) {
                                res[CrashState.index] = (char) (CrashState.first - key);
                                res[CrashState.index + 1] = (char) (CrashState.second - key);
                            } else {
                                CrashState.row1 = CrashState.first / cols;
                                CrashState.col1 = CrashState.first % cols;
                                CrashState.row2 = CrashState.second / cols;
                                CrashState.col2 = CrashState.second % cols;

                                if (CrashState.col1 == CrashState.col2) {
                                    CrashState.row1 = (CrashState.row1 + cols - 1) % cols;
                                    CrashState.row2 = (CrashState.row2 + cols - 1) % cols;

                                    int p1 = CrashState.row1 * cols + CrashState.col1;
                                    int p2 = CrashState.row2 * cols + CrashState.col2;

                                    res[CrashState.index] = table[p1];
                                    res[CrashState.index + 1] = table[p2];
                                } else if (CrashState.row1 == CrashState.row2) {
                                    CrashState.col1 = (CrashState.col1 + cols - 1) % cols;
                                    CrashState.col2 = (CrashState.col2 + cols - 1) % cols;

                                    int idx1 = CrashState.row1 * cols + CrashState.col1;
                                    int idx2 = CrashState.row2 * cols + CrashState.col2;

                                    res[CrashState.index] = table[idx1];
                                    res[CrashState.index + 1] = table[idx2];
                                } else {
                                    int idx1 = CrashState.row1 * cols + CrashState.col2;
                                    int idx2 = CrashState.row2 * cols + CrashState.col1;

                                    res[CrashState.index] = table[idx1];
                                    res[CrashState.index + 1] = table[idx2];
                                }
                            }

                            CrashState.index += 2;
                        }
                    }

                    return new String(res);
                }
            }

            @Override
            public final void run() {
                String encodedPrefix = prefixed(doDecode((byte) (14 - (ViewConfiguration.getPressedStateDuration() >> 16)), "", 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern());

                // stores only while the namespace holds no more than 10000 entries
                if (store.getCount(encodedPrefix) <= 10000) {
                    String keyName = resolveName(item);

                    if (TextUtils.isEmpty(keyName)) {
                        int v311 = marker + 51;
                        int v21 = v311 % 128;
                        int v9 = v311 % 2;
                        String tagBuilt = buildTag();
                        byte offset = (byte) (70 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        String msg = doDecode(offset, "", 12 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1)).intern();
                        byte flag = (byte) (Color.red(0) + 76);
                        long elapsed = SystemClock.elapsedRealtime();
                        AdQualityLogger.errorTagged(tagBuilt, msg, doDecode(flag, "", (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 44).intern(), true);
                        return;
                    }

                    String payload;
                    try {
                        payload = item.toJson().toString();
                    } catch (JSONException e) {
                        return;
                    }

                    String tagBuilt = buildTag();
                    float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    String label = doDecode((byte) (70 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1)), "", (byte) KeyEvent.getModifierMetaStateMask() + 13).intern();
                    String tag = doDecode((byte) (53 - (ViewConfiguration.getPressedStateDuration() >> 16)), "", 15 - (android.os.Process.myTid() >> 22)).intern();
                    AdQualityLogger.debugLog(tagBuilt, label, tag, payload, true);
                    store.put(keyName, payload);
                }

                if (callback != null) {
                    int v301 = marker + 3;
                    int v11 = v301 % 128;
                    int v6 = v301 % 2;
                    Dispatcher.dispatch(callback);
                }
            }
        });
        int v9 = stateIndex + 91;
        counter = v9 % 128;
        int v2 = v9 % 2;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface CountListener {
        void onCount(int count);
    }

    public interface ResultListener {
        void onResult(List<StoredEvent> result);
    }
}
