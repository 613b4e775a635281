/*
 * Sends JSON payloads through a network path and reports results to a ResponseCallback, but only
 * once the controller is marked ready. load checks the format, wraps the message in a
 * JsonResultSource and calls dispatch. dispatch hands the callback and supplier to
 * SdkUtils.executeTask with a BridgeDispatchTask when ready, and otherwise only logs an error.
 * CallbackTask calls dispatch again after a completion event, so a request can be retried. Log
 * text comes from decode, which needs keyTable to be set first in the static block.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class BridgeController {
    /**
     * Built from the application context, not the passed context, and shared with CallbackTask,
     * which unregisters from it before redispatching.
     */
    NetworkReceiver manager;

    interface ResultSupplier {
        NetworkResponse resolve();
    }

    /**
     * Starts false, so dispatch only logs until updateReady sets it to true.
     */
    private boolean ready = false;
    private static int[] keyTable = null;
    static int counter = 0;
    static int tempIndex = 1;
    /**
     * Set once in the static initializer from decode, after initKeys has filled keyTable.
     */
    static String logTag;

    public BridgeController(Context context) {
        manager = new NetworkReceiver(context.getApplicationContext());
    }
    /**
     * Gated on ready: when it is false the request is dropped after logging, and the supplier is
     * never resolved.
     */
    final void dispatch(ResponseCallback callback, ResultSupplier supplier) {
        int remainder = (tempIndex + 77) % 128;
        counter = remainder;
        int i = remainder % 2;
        if (ready) {
            SdkUtils.executeTask(new BridgeDispatchTask(this), callback, supplier);
            return;
        }
        int remainder2 = (counter + 33) % 128;
        tempIndex = remainder2;
        int i2 = remainder2 % 2;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The length argument is 62 plus the sign of the timeout, for example 63 when the timeout
        // is positive.
        AdQualityLogger.errorQuiet(logTag, decode(new int[]{}, ((zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 62)).intern());
    }
    @TargetApi(3)
    public final void load(String format, JSONObject message, ResponseCallback callback) {
        int remainder = (tempIndex + 1) % 128;
        counter = remainder;
        boolean hasFormat;
        if (remainder % 2 != 0) {
            boolean empty = TextUtils.isEmpty(format);
            try {
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
            hasFormat = !empty;
        } else {
            hasFormat = !TextUtils.isEmpty(format);
        }
        // An empty or null format skips the network path completely and only writes a verbose log.
        if (hasFormat) {
            dispatch(callback, new JsonResultSource(message, format));
            int remainder2 = (tempIndex + 123) % 128;
            counter = remainder2;
            int i = remainder2 % 2;
            return;
        }
        int remainder3 = (counter + 119) % 128;
        tempIndex = remainder3;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        String text;
        // Either branch gives decode a length built from the sign of the scroll friction: 78 minus
        // that sign, or 68 shifted by the sign of friction minus one.
        if (remainder3 % 2 != 0) {
            text = decode(new int[]{}, 78 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)));
        } else {
            text = decode(new int[]{}, 68 << (scrollFriction > 1.0f ? 1 : (scrollFriction == 1.0f ? 0 : -1)));
        }
        AdQualityLogger.verbose(logTag, text.intern());
    }
    /**
     * Refreshes the manager in both branches; ready depends only on the parity of (tempIndex + 89)
     * % 128, for example tempIndex 1 gives 90, which is even, so ready becomes true.
     */
    public final void updateReady() {
        int remainder = (tempIndex + 89) % 128;
        counter = remainder;
        char c = remainder % 2 != 0 ? ':' : '/';
        if (c != '/') {
            manager.refresh();
            ready = false;
        }
        else {
            manager.refresh();
            ready = true;
        }
        int remainder2 = (tempIndex + 111) % 128;
        counter = remainder2;
        if (remainder2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }
    /**
     * Returns the same NetworkReceiver created in the constructor, so callers share state with the
     * dispatch path.
     */
    public final NetworkReceiver getManager() {
        int remainder = (tempIndex + 123) % 128;
        counter = remainder;
        int remainder2 = remainder % 2;
        NetworkReceiver result = manager;
        int remainder3 = (tempIndex + 81) % 128;
        counter = remainder3;
        if (remainder3 % 2 != 0) {
            int i = 44 / 0;
        }
        return result;
    }
    // Decrypts an encoded string with a 16-round Feistel block cipher keyed by keyTable.
    private static String decode(int[] iArr, int i) {
        // BlockCipher keeps left, right and blockIndex in static fields, so concurrent decodes
        // must hold its lock.
        synchronized (BlockCipher.lock) {
            // Works on a copy, so whatever BlockCipher.prepare does to it never reaches keyTable.
            int[] iArr2 = (int[]) keyTable.clone();
            char[] cArr = new char[4];
            char[] cArr2 = new char[(iArr.length << 1)];
            // Each pair of ints is one 64-bit block split into four 16-bit chars, so 4 input ints
            // give 2 blocks and 8 output chars.
            for (BlockCipher.blockIndex = 0; BlockCipher.blockIndex < iArr.length; BlockCipher.blockIndex += 2) {
                int i3;
                cArr[0] = (char) (iArr[BlockCipher.blockIndex] >> 16);
                cArr[1] = (char) iArr[BlockCipher.blockIndex];
                cArr[2] = (char) (iArr[BlockCipher.blockIndex + 1] >> 16);
                cArr[3] = (char) iArr[BlockCipher.blockIndex + 1];
                BlockCipher.left = (cArr[0] << 16) + cArr[1];
                BlockCipher.right = (cArr[2] << 16) + cArr[3];
                BlockCipher.prepare(iArr2);
                for (i3 = 0; i3 < 16; i3++) {
                    BlockCipher.left ^= iArr2[i3];
                    BlockCipher.right ^= BlockCipher.roundFunction(BlockCipher.left);
                    int i4 = BlockCipher.right;
                    BlockCipher.right = BlockCipher.left;
                    BlockCipher.left = i4;
                }
                // Undoes the swap from the final round, then applies subkeys 16 and 17 to the two
                // halves.
                i3 = BlockCipher.right;
                BlockCipher.right = BlockCipher.left;
                BlockCipher.left = i3;
                BlockCipher.right ^= iArr2[16];
                BlockCipher.left ^= iArr2[17];
                cArr[0] = (char) (BlockCipher.left >>> 16);
                cArr[1] = (char) BlockCipher.left;
                cArr[2] = (char) (BlockCipher.right >>> 16);
                cArr[3] = (char) BlockCipher.right;
                BlockCipher.prepare(iArr2);
                cArr2[BlockCipher.blockIndex << 1] = cArr[0];
                cArr2[(BlockCipher.blockIndex << 1) + 1] = cArr[1];
                cArr2[(BlockCipher.blockIndex << 1) + 2] = cArr[2];
                cArr2[(BlockCipher.blockIndex << 1) + 3] = cArr[3];
            }
            // Only the first i chars are kept, so padding in the last block is dropped.
            return new String(cArr2, 0, i);
        }
    }
    static void initKeys() {
        keyTable = new int[]{};
    }
    static {
        // initKeys must run before the first decode, because decode clones keyTable.
        initKeys();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The length is 13 plus the sign of the elapsed realtime, which is 14 for a positive
        // clock.
        logTag = decode(new int[]{}, ((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 13)).intern();
        int remainder = (counter + 63) % 128;
        tempIndex = remainder;
        char c = remainder % 2 == 0 ? '@' : (char) 2;
        try {
            Object[] objArr = null;
            if (c != 2) {
                int length = objArr.length;
            }
        } catch (Throwable th) {
            throw th;
        }
    }
}
