/*
 * Fetches one ad-quality URL on an AsyncTask background thread and delivers the result.
 * doInBackground passes its four parameters to performRequest. When the receiver's queue is not
 * connected, performRequest defers the request by queuing a ConnectCallback that restarts it
 * later. On HTTP 200 the JSON body goes through extractPayload, which decrypts it with the app key
 * when the first field is present; a non-empty result is cached and handed to ResultDelivery
 * asynchronously. Some failure statuses expire the request and restart it, and exceptions are
 * logged. The two string decoders share static key fields and serialize on their own locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.net.HttpURLConnection;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

final class ConnectTask extends AsyncTask<Object, Object, Object> {
    // Counters that drive the obfuscated branch selection.
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Round keys for decryptWords; each call clones this array, so BlockCipher.mix works on a
     * copy.
     */
    private static int[] key = {};
    /**
     * Four key chars for decryptString: keyA and keyC mix the shifted forms of block[0], and keyD
     * and keyB mix those of block[1].
     */
    private static char keyA = '\ub238';
    private static char keyB = '\u045b';
    private static char keyC = '\ucda5';
    private static char keyD = '\u7442';
    /**
     * ConnectCallback reaches handler.manager through this task, and so does every queue, cache
     * and restart call made here.
     */
    final StaleCheckHandler handler;

    ConnectTask(StaleCheckHandler handler) {
        this.handler = handler;
    }

    /**
     * Parks the request on the receiver's queue; the queued ConnectCallback later removes itself
     * and restarts the same request and callback.
     */
    private void enqueueCallback(AdRequest adRequest, ResultCallback resultCallback) {
        RequestManager.getReceiver(this.handler.manager).getQueue().add(new ConnectCallback(this, adRequest, resultCallback));
        int i = branchSeed + 3;
        branchState = i % 128;
        boolean z = true;
        if ((i % 2 != 0 ? '9' : 18) != '9') {
            z = false;
        }
        if (z) {
            // Throws ArithmeticException on this branch.
            int i2 = 2 / 0;
        }
    }

    /**
     * Both sides of the counter test make the same connectivity check: with no connection, the
     * request is deferred instead of fetched.
     */
    private void performRequest(String url, AdRequest adRequest, String cacheKey, ResultCallback resultCallback) {
        int i = branchSeed + 103;
        branchState = i % 128;
        boolean oddBranch = i % 2 != 0;
        if (oddBranch) {
            boolean connected = RequestManager.getReceiver(this.handler.manager).getQueue().isConnected();
            // Throws ArithmeticException on this branch.
            int i4 = 6 / 0;
            if (!connected) {
                enqueueCallback(adRequest, resultCallback);
                return;
            }
        } else if (!RequestManager.getReceiver(this.handler.manager).getQueue().isConnected()) {
            enqueueCallback(adRequest, resultCallback);
            return;
        }
        // fetch returns the response directly, so the network call blocks this background thread.
        try {
            NetworkResponse response = HttpRequester.fetch(url);
            if (response != null && response.getStatus().getCode() == HttpURLConnection.HTTP_OK) {
                String payload = extractPayload(HttpRequester.extractBody(response));
                // The payload must be encodable in the charset named by the decoded string;
                // otherwise the URL is logged and nothing is cached or delivered.
                if (!Charset.forName(decryptWords(new int[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8).intern()).newEncoder().canEncode(payload)) {
                    DebugLogger.logThrowable(decryptWords(new int[]{}, KeyEvent.keyCodeFromString("") + 8).intern(), decryptString("", TextUtils.getOffsetBefore("", 0) + 22).intern() + url + decryptWords(new int[]{}, 23 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), null, false);
                    return;
                }
                // An empty payload is neither cached nor delivered, so the callback is not invoked
                // for it.
                if (!TextUtils.isEmpty(payload)) {
                    // The cache write comes before the delivery is posted.
                    RequestManager.getCache(this.handler.manager).put(cacheKey, payload);
                    Dispatcher.postAsync(new ResultDelivery(resultCallback, cacheKey, payload));
                }
                return;
            }
            // Connectivity is checked again after a non-200 status, so a connection lost during
            // the fetch defers the request instead of retrying it.
            if (!RequestManager.getReceiver(this.handler.manager).getQueue().isConnected()) {
                enqueueCallback(adRequest, resultCallback);
                return;
            }
            // Status 403 always qualifies for a retry; otherwise, depending on the counter's
            // parity, status 404 or the literal 24588 does.
            boolean retry;
            if (response.getStatus().getCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                retry = true;
            } else {
                int i2 = branchState + 119;
                branchSeed = i2 % 128;
                if (i2 % 2 != 0) {
                    retry = response.getStatus().getCode() == HttpURLConnection.HTTP_NOT_FOUND;
                } else {
                    retry = response.getStatus().getCode() == 24588;
                }
            }
            // A retry also needs the URL to contain a decoded marker string; the request is then
            // expired and handed back to the manager's startRequest with the same callback.
            if (retry && url.contains(decryptString("", (ViewConfiguration.getPressedStateDuration() >> 16) + 4).intern())) {
                adRequest.expire();
                this.handler.manager.startRequest(adRequest, resultCallback);
            }
            return;
        } catch (Exception e) {
            if (!RequestManager.getReceiver(this.handler.manager).getQueue().isConnected()) {
                enqueueCallback(adRequest, resultCallback);
                return;
            }
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            DebugLogger.logThrowable(decryptWords(new int[]{}, 9 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(), decryptWords(new int[]{}, 33 - TextUtils.getCapsMode("", 0, 0)).intern() + url, e, false);
        }
    }

    /**
     * Returns the body unchanged when the first field is missing or empty. Otherwise it passes
     * that field, the app key and the second and third fields to SdkUtils.decryptAes. It throws
     * JSONException when the body is not a JSON object.
     */
    private static String extractPayload(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        String firstValue = json.optString(decryptString("", 3 - KeyEvent.keyCodeFromString("")).intern());
        // An empty firstValue selects '/', which differs from 'H', so that case returns the raw
        // body.
        if ((TextUtils.isEmpty(firstValue) ? '/' : 'H') != 'H') {
            int i = branchSeed + 63;
            branchState = i % 128;
            int i1 = i % 2;
            return body;
        }
        String secondValue = json.optString(decryptString("", ExpandableListView.getPackedPositionChild(0L) + 3).intern());
        String thirdValue = json.optString(decryptString("", TextUtils.getOffsetAfter("", 0) + 4).intern());
        String decoded = SdkUtils.decryptAes(firstValue, RequestManager.getAppKey(), secondValue, thirdValue);
        int i2 = branchSeed + 83;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            return decoded;
        }
        // Throws NullPointerException on this branch.
        int length = ((Object[]) null).length;
        return decoded;
    }

    // Decodes an obfuscated string with a 16-round pair cipher and keeps the given number of chars.
    private static String decryptString(String encoded, int length) {
        // Input is read two chars at a time, so its length must be even, and length must not
        // exceed it, or new String throws.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        // PairCipherState.index is static, so the lock keeps concurrent decodes from moving each
        // other's position.
        synchronized (PairCipherState.LOCK) {
            char[] output = new char[input.length];
            PairCipherState.index = 0;
            char[] block = new char[2];
            // Each pair is decoded on its own, with sum reset per pair, so equal input pairs give
            // equal output pairs.
            while (PairCipherState.index < input.length) {
                block[0] = input[PairCipherState.index];
                block[1] = input[PairCipherState.index + 1];
                // sum is an int: after 16 subtractions of 40503 it ends at 58224 − 648048 =
                // −589824, but only its low 16 bits affect the char results.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] = (char) (block[1] - ((sum + block[0]) ^ (((block[0] << 4) + keyA) ^ ((block[0] >>> 5) + keyC))));
                    block[0] = (char) (block[0] - ((sum + block[1]) ^ (((block[1] << 4) + keyD) ^ ((block[1] >>> 5) + keyB))));
                    sum -= 40503;
                }
                output[PairCipherState.index] = block[0];
                output[PairCipherState.index + 1] = block[1];
                PairCipherState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * The argument casts run inside the try, so a wrong parameter type or fewer than four entries
     * is logged like any other exception; the method always returns null.
     */
    @Override
    protected final Object doInBackground(Object... params) {
        int i = branchState + 17;
        branchSeed = i % 128;
        boolean z = i % 2 != 0;
        try {
            performRequest((String) params[0], (AdRequest) params[1], (String) params[2], (ResultCallback) params[3]);
        } catch (Exception e) {
            DebugLogger.logThrowable(decryptWords(new int[]{}, 8 - TextUtils.getOffsetAfter("", 0)).intern(), decryptString("", -16777183 - Color.rgb(0, 0, 0)).intern(), e, false);
        }
        int i2 = branchState + 25;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    // Decodes an obfuscated string with a 16-round block cipher and keeps the given number of chars.
    private static String decryptWords(int[] data, int length) {
        String result;
        synchronized (BlockCipher.LOCK) {
            char[] block = new char[4];
            char[] output = new char[(data.length << 1)];
            // roundKeys needs at least 18 entries: 16 round keys plus two final keys XORed into
            // the halves.
            int[] roundKeys = (int[]) key.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                // Each 32-bit half is rebuilt as its high char shifted left 16 plus its low char.
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // mix runs on the same cloned roundKeys before and after each block, so any change
                // it makes carries into the next block.
                BlockCipher.mix(roundKeys);
                // A Feistel round: XOR a round key into left, XOR transform(left) into right, then
                // swap the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.left ^= roundKeys[round];
                    BlockCipher.right ^= BlockCipher.transform(BlockCipher.left);
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the last round's swap before the two final key XORs.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right ^= roundKeys[16];
                BlockCipher.left ^= roundKeys[17];
                int lastRight = BlockCipher.right;
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.mix(roundKeys);
                output[BlockCipher.index << 1] = block[0];
                output[(BlockCipher.index << 1) + 1] = block[1];
                output[(BlockCipher.index << 1) + 2] = block[2];
                output[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }
}
