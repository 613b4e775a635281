/*
 * Wraps a LocalStore and adds versions of its reads and writes that run on one shared background
 * HandlerThread, which getHandler creates on first use. Async writes post a Task to that thread,
 * run the matching synchronous put there, and then pass the optional ReadyListener to Dispatcher.
 * Async reads and staleness checks do their work on the store thread and deliver the result
 * through Dispatcher. putWithTimestamp records each write time under a second key built by keyFor,
 * and isStale reads that same key, so a key counts as fresh only after a timestamped write.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.util.HashMap;

/** A LocalStore whose reads and writes can also run on the store's own thread. */
public class AsyncStore {
    /**
     * Mixed into every character by xorText; the cast to char keeps only its low 16 bits.
     */
    private static long key = -9205598788436604535L;
    /**
     * Shared by every AsyncStore instance and set at most once, so async work from all instances
     * runs on one thread in the order it was posted.
     */
    private static Handler handler = null;
    /**
     * Backing store; every synchronous read, write and removal here is delegated to it.
     */
    private LocalStore store;
    private static int phaseSeed = 1;
    private static int phase = 0;

    public AsyncStore(Context context, String name, String suffix) {
        this.store = new LocalStore(context, name, suffix);
    }

    /**
     * Called through Dispatcher once an async write has been applied to the store.
     */
    public interface ReadyListener {
        void onReady();
    }

    /**
     * Receives the value read by fetchAsync, passed on unchanged.
     */
    public interface ResponseCallback {
        void onResponse(String str);
    }

    /**
     * Receives true when the key has no timestamp or its timestamp is at least maxAge old.
     */
    public interface StaleCallback {
        void onResult(boolean stale);
    }

    /**
     * Returns whatever the backing store holds for the key; it runs on the caller's thread and is
     * also used on the store thread by fetchAsync and isStale.
     */
    public final String read(String str) {
        int i = phaseSeed + 21;
        phase = i % 128;
        if (i % 2 != 0) {
            String strRead = this.store.read(str);
            Object[] objArr = null;
            int length = objArr.length;
            return strRead;
        }
        try {
            return this.store.read(str);
        } catch (Throwable th) {
            throw th;
        }
    }

    public final int getCount(String str) {
        int i = phase + 27;
        phaseSeed = i % 128;
        int i2 = i % 2;
        int count = this.store.getCount(str);
        int i3 = phase + 61;
        phaseSeed = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return count;
        }
        int i4 = 42 / 0;
        return count;
    }

    public final void remove(String str) {
        int i = phaseSeed + 99;
        phase = i % 128;
        if ((i % 2 != 0 ? '?' : ',') != '?') {
            this.store.remove(str);
        } else {
            this.store.remove(str);
            int i1 = 43 / 0;
        }
        int i2 = phase + 83;
        phaseSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 32 / 0;
        }
    }

    public final void put(String str, String str2) {
        int i = phaseSeed + 113;
        phase = i % 128;
        int i2 = i % 2;
        this.store.put(str, str2);
        int i3 = phaseSeed + 125;
        phase = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Passes both arguments straight to the backing store and returns its map.
     */
    public final HashMap<String, String> readMap(String str, int keys) {
        int i = phase + 3;
        phaseSeed = i % 128;
        if (i % 2 == 0) {
            HashMap<String, String> map = this.store.readMap(str, keys);
            Object[] objArr = null;
            int length = objArr.length;
            return map;
        }
        try {
            return this.store.readMap(str, keys);
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds the companion key under which putWithTimestamp stores a key's write time by appending
     * the text from xorText to the key, so isStale derives exactly the same key.
     */
    private static String keyFor(String key) {
        String strIntern = key + xorText("", 57527 - TextUtils.getOffsetBefore("", 0)).intern();
        int i = phase + 49;
        phaseSeed = i % 128;
        int i2 = i % 2;
        return strIntern;
    }

    /**
     * Locks on the class for the null check and the creation, so concurrent first calls start only
     * one thread. Later calls return the same handler, and the thread is never stopped here.
     */
    public static synchronized Handler getHandler() {
        synchronized (AsyncStore.class) {
            if (handler == null) {
                HandlerThread handlerThread = new HandlerThread(xorText("", 13216 - TextUtils.lastIndexOf("", '0', 0, 0)).intern());
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
            return handler;
        }
    }

    /**
     * Returns at once; the put and the listener notification run later on the store thread, after
     * any tasks posted earlier.
     */
    public final void putAsync(final String str, final String str2, final ReadyListener readyListener) {
        getHandler().post(new Task() {
            @Override
            public final void run() {
                AsyncStore.this.put(str, str2);
                // dispatchReady runs only after put returns, so the listener never fires before
                // the value is stored.
                dispatchReady(AsyncStore.this, readyListener);
            }
        });
        int i = phaseSeed + 49;
        phase = i % 128;
        int i2 = i % 2;
    }

    /**
     * Same as putAsync, but the write also records the current time for isStale.
     */
    public final void putTimestampedAsync(final String str, final String str2, final ReadyListener readyListener) {
        getHandler().post(new Task() {
            @Override
            public final void run() {
                AsyncStore.this.putWithTimestamp(str, str2);
                dispatchReady(AsyncStore.this, readyListener);
            }
        });
        int i = phaseSeed + 3;
        phase = i % 128;
        if ((i % 2 == 0 ? 'Q' : (char) 4) != 4) {
            return;
        }
        int i2 = 5 / 0;
    }

    /**
     * The read runs on the store thread, so it sees every write posted before this call; the
     * callback then runs through Dispatcher rather than on the store thread.
     */
    public final void fetchAsync(final String str, final ResponseCallback responseCallback) {
        getHandler().post(new Task() {
            @Override
            public final void run() {
                final String str2 = AsyncStore.this.read(str);
                Dispatcher.post(new Task() {
                    @Override
                    public final void run() {
                        responseCallback.onResponse(str2);
                    }
                });
            }
        });
        int i = phase + 119;
        phaseSeed = i % 128;
        int i2 = i % 2;
    }

    /**
     * Computes staleness on the store thread, so it sees timestamps from earlier
     * putTimestampedAsync calls, then reports through Dispatcher.
     */
    public final void checkStaleAsync(final String key, final long maxAge, final StaleCallback callback) {
        getHandler().post(new Task() {
            @Override
            public final void run() {
                final boolean stale = AsyncStore.this.isStale(key, maxAge);
                Dispatcher.post(new Task() {
                    @Override
                    public final void run() {
                        callback.onResult(stale);
                    }
                });
            }
        });
        int i = phase + 81;
        phaseSeed = i % 128;
        int i2 = i % 2;
    }

    /**
     * Example: a stored timestamp of 1000 and a current time of 1500 give an age of 500. With
     * maxAge 600 this returns false; with maxAge 500, 500 < 500 fails and it returns true. A
     * timestamp that is not a number makes Long.parseLong throw NumberFormatException.
     */
    public final boolean isStale(String key, long maxAge) {
        String timestamp;
        int i = phase + 75;
        phaseSeed = i % 128;
        if (i % 2 == 0) {
            timestamp = read(keyFor(key));
            int i2 = 96 / 0;
        } else {
            timestamp = read(keyFor(key));
        }
        // A missing timestamp means the key was never written with putWithTimestamp, so it is
        // treated as stale.
        if ((timestamp == null ? 'L' : 'N') == 'N') {
            if (SdkUtils.currentTimeMillis() - Long.parseLong(timestamp) < maxAge) {
                int i1 = phase + 29;
                phaseSeed = i1 % 128;
                if (i1 % 2 == 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * The value goes in first and the timestamp second, as two separate puts, so a reader on
     * another thread can briefly see the value without its new timestamp.
     */
    public final void putWithTimestamp(String key, String value) {
        int i = phase + 51;
        phaseSeed = i % 128;
        if (i % 2 != 0) {
            put(key, value);
            put(keyFor(key), Long.toString(SdkUtils.currentTimeMillis()));
        } else {
            put(key, value);
            put(keyFor(key), Long.toString(SdkUtils.currentTimeMillis()));
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Static entry point used by the anonymous Tasks to reach the private notifyReady.
     */
    static void dispatchReady(AsyncStore store, ReadyListener readyListener) {
        int i = phase + 115;
        phaseSeed = i % 128;
        int i1 = i % 2;
        store.notifyReady(readyListener);
        int i2 = phase + 93;
        phaseSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 38 / 0;
        }
    }

    private void notifyReady(final ReadyListener readyListener) {
        int i = phaseSeed + 63;
        phase = i % 128;
        if (i % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        // A null listener is allowed: nothing is posted.
        if (readyListener != null) {
            Dispatcher.post(new Task() {
                @Override
                public final void run() {
                    readyListener.onReady();
                }
            });
        }
        int i2 = phase + 27;
        phaseSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    // XORs every character with its index times the mask and with the key.
    private static String xorText(String text, int mask) {
        char[] textArray = text != null ? text.toCharArray() : null;
        // The loop index and mask live in shared DecodeState2 fields, so this lock keeps
        // concurrent callers from overwriting each other's counter mid-loop.
        synchronized (DecodeState2.LOCK) {
            DecodeState2.multiplier = mask;
            char[] chars = new char[textArray.length];
            DecodeState2.index = 0;
            while (DecodeState2.index < textArray.length) {
                chars[DecodeState2.index] = (char) (textArray[DecodeState2.index] ^ (DecodeState2.multiplier * DecodeState2.index) ^ AsyncStore.key);
                DecodeState2.index++;
            }
            return new String(chars);
        }
    }
}
