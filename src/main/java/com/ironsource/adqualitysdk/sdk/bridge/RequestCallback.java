/*
 * Receives server replies for two flows, and the constructor used picks the flow. With a
 * NetworkTask, onResponse(NetworkResponse) checks the HTTP status and may disable the SDK on a
 * flag in the body. It then stores a trimmed copy of the config, stamps the live config with
 * wall-clock, uptime and response times, applies it through networkTask, and schedules the next
 * fetch. onError logs the status and schedules a retry at the error interval unless the server
 * answered 403. RetryTask runs each retry by calling fetchConfig again with this callback's
 * context and device state. With a RequestTask, onResponse(String) builds and sends a request JSON
 * through the ad session manager.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.net.HttpURLConnection;

import org.json.JSONObject;

/**
 * The type Request callback.
 */
final class RequestCallback implements ResponseCallback, AsyncStore.ResponseCallback {

    private static int counter;
    private static int parity = 1;
    private static char[] table = {};
    final NetworkTask networkTask;
    final Context context;
    /**
     * context and deviceState are read back by RetryTask when it calls fetchConfig again.
     */
    final DeviceIdState deviceState;
    private RequestTask requestTask;

    /**
     * Instantiates a new Request callback.
     *
     * @param task  the task
     * @param ctx   the ctx
     * @param state the state
     */
    RequestCallback(NetworkTask task, Context ctx, DeviceIdState state) {
        this.networkTask = task;
        this.context = ctx;
        this.deviceState = state;
    }

    /**
     * Leaves every network-flow field null. scheduleRetry and both network-response methods
     * dereference networkTask, so a callback built here should only receive onResponse(String).
     */
    RequestCallback(RequestTask task) {
        this.requestTask = task;
        this.networkTask = null;
        this.context = null;
        this.deviceState = null;
    }

    /**
     * params holds offset, length, shift and rotation, in that order; the shift at params[2] is
     * subtracted from every char at the end. The whole transform runs under the lock because its
     * loop counter is the shared static ShiftDecoder.index. Any failure, checked ones included, is
     * rethrown unchecked through sneakyThrow.
     */
    private static String decode(boolean reverse, int[] params, String mask) {
        try {
            byte[] bits = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (ShiftDecoder.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = table;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // With a mask, each char becomes twice the source char, plus 1 where the mask byte
                // is 1, minus the previous output char. This chains each output to the one before
                // it.
                if (bits != null) {
                    char[] shifted = new char[length];
                    ShiftDecoder.index = 0;
                    char previous = '\0';
                    while (ShiftDecoder.index < length) {
                        if (bits[ShiftDecoder.index] == 1) {
                            shifted[ShiftDecoder.index] = (char) ((chars[ShiftDecoder.index] << 1) + 1 - previous);
                        } else {
                            shifted[ShiftDecoder.index] = (char) ((chars[ShiftDecoder.index] << 1) - previous);
                        }
                        previous = shifted[ShiftDecoder.index];
                        ShiftDecoder.index++;
                    }
                    chars = shifted;
                }
                // This rotates left by rotation. For example, length 5 and rotation 2 turn "abcde"
                // into "cdeab": copy[0..1] lands at indexes 3..4 and copy[2..4] at 0..2.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecoder.index = 0;
                    while (ShiftDecoder.index < length) {
                        reversed[ShiftDecoder.index] = chars[length - ShiftDecoder.index - 1];
                        ShiftDecoder.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShiftDecoder.index = 0;
                    while (ShiftDecoder.index < length) {
                        chars[ShiftDecoder.index] = (char) (chars[ShiftDecoder.index] - params[2]);
                        ShiftDecoder.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Holding the networkTask monitor makes the listener check and the scheduling one step. A
     * retry is queued only while a listener is attached, so detaching the listener stops the retry
     * loop.
     */
    private void scheduleRetry(int delay) {
        synchronized (networkTask) {
            if (networkTask.listener != null) {
                Dispatcher.schedule(new RetryTask(this), delay);
            }
        }

    }

    @Override
    public final void onResponse(NetworkResponse response) {
        int statusCode = -1;
        String statusMessage = null;
        JSONObject configResponse = null;


        try {
            // Any exception from here to the apply step, a null body included, is caught and
            // logged. The request is then still finished and the next fetch scheduled.
            statusCode = response.getStatus().getCode();
            statusMessage = response.getStatus().getMessage();

            // Codes below 200 are always rejected. Accepted codes go from 200 up to an upper bound
            // picked by the counter parity.
            boolean inRange = false;
            if (statusCode >= HttpURLConnection.HTTP_OK) {
                int next = counter + 9;
                parity = next % 128;
                inRange = next % 2 == 0 ? statusCode <= 9648 : statusCode <= 299;
            }
            // Returning here skips finishRequest and the normal retry below. onError does its own
            // scheduling at the error interval.
            if (!inRange) {
                onError(response, statusMessage);
                return;
            }

            configResponse = response.getJsonBody();

            // When this boolean is true in the body, the SDK controller is disabled before the
            // config is stored and applied.
            if (configResponse.optBoolean(decode(true, new int[]{}, "").intern())) {
                SdkController.getInstance().disable();
                int next = counter + 3;
                parity = next % 128;
            }

            AdQualityLogger.logObject(decode(true, new int[]{}, "").intern(),
                    decode(false, new int[]{}, "").intern(), configResponse);

            // The stored copy is taken before the timestamps are added and has one key removed.
            // The persisted config therefore differs from the live one.
            JSONObject config = JsonUtils.copy(configResponse);
            config.remove(decode(true, new int[]{}, "").intern());

            networkTask.storage.store(
                    decode(false, new int[]{}, "").intern(),
                    config.toString(), null);

            // These wall-clock, uptime and response timestamps go only into the live config passed
            // to applyConfig, not into storage.
            configResponse.put(decode(false, new int[]{}, "").intern(),
                    SdkUtils.currentTimeMillis());
            configResponse.put(decode(false, new int[]{}, "").intern(),
                    SdkUtils.uptimeMillis());
            NetworkTask.putTimestamp(configResponse, response.getTimestamp());
            networkTask.applyConfig(configResponse);

        } catch (Exception e) {
            DebugLogger.logThrowable(decode(true, new int[]{}, "").intern(),
                    decode(false, new int[]{}, "").intern(), e, false, true);
        }

        // runs after a handled response as well as after a failure
        NetworkTask.finishRequest(networkTask);
        // Reached after success and after a caught exception, so the regular fetch cycle continues
        // either way.
        scheduleRetry(networkTask.getRetryInterval());
    }

    @Override
    public final void onError(NetworkResponse response, String description) {
        int statusCode;
        // A null response is logged with status -1 and treated like any non-403 error.
        if (response != null) {
            int next = parity + 89;
            counter = next % 128;
            statusCode = response.getStatus().getCode();
            if (next % 2 != 0) {
                int result = 96 / 0;
            }
        } else {
            statusCode = -1;
        }
        String logMessage = decode(false, new int[]{}, "").intern() + statusCode;
        AdQualityLogger.errorMessage(decode(true, new int[]{}, "").intern(), logMessage);

        // A 403 schedules no retry, which ends the fetch cycle until something else calls
        // fetchConfig.
        if (statusCode != HttpURLConnection.HTTP_FORBIDDEN) {
            int next = counter + 121;
            parity = next % 128;
            scheduleRetry(networkTask.getErrorRetryInterval());
            if (next % 2 == 0) {
                int result = 16 / 0;
            }
        }

    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void onResponse(String response) {
        // An empty reply makes the request manager store a tag and message. The empty state is
        // also passed as a flag into the request JSON.
        boolean isEmpty = TextUtils.isEmpty(response);
        String tag;
        if (isEmpty) {
            tag = decryptToString(new int[0], 14 + View.getDefaultSize(0, 0)).intern();
            String message = decryptToString(new int[0], 5 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
            SdkController.getRequestManager(this.requestTask.controller).store(tag, message, null);
        }

        AdSessionManager sessionManager = SdkController.getAdSessionManager(this.requestTask.controller);
        tag = decryptToString(new int[0], 7 + KeyEvent.keyCodeFromString("")).intern();
        String deviceId;
        // Without hasDeviceId the request carries a null device id. With it, a null deviceId falls
        // back to a decoded default.
        if (this.requestTask.hasDeviceId) {
            if (this.requestTask.deviceId != null) {
                deviceId = this.requestTask.deviceId;
            } else {
                deviceId = decryptToString(new int[0], 3 - TextUtils.indexOf("", '0', 0)).intern();
            }
        } else {
            deviceId = null;
        }

        String requestJson = RequestParamsBuilder.buildRequestJson(deviceId, SdkController.getAdInitializer(this.requestTask.controller), new ClientInfo(SdkController.getAppContext(this.requestTask.controller)), SdkController.getAppContext(this.requestTask.controller), isEmpty, SdkController.getClientInfo(this.requestTask.controller)).toString();
        sessionManager.sendRequest(tag, requestJson);
        // A request that came from cache also triggers a refresh of the ad session manager after
        // sending.
        if (this.requestTask.fromCache) {
            SdkController.getAdSessionManager(this.requestTask.controller).refresh();
        }

    }

    private static int[] keySchedule;

    static {
        keySchedule = new int[0];
    }

    /**
     * Decrypts data as 64-bit blocks. Each pair of ints gives two 32-bit halves, run through 16
     * Feistel rounds that XOR left with keys[round], mix right with roundFunction(left) and swap.
     * Undoing the last swap and XOR-ing with keys[16] and keys[17] finishes the block. Each block
     * writes four chars, so data.length must be even and length at most twice data.length.
     * keySchedule is cloned so the round keys prepared here never change the static schedule.
     */
    private static String decryptToString(int[] data, int length) {
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] chars = new char[data.length << 1];
            int[] keys = (int[]) keySchedule.clone();
            for (BlockCipher.index = 0; BlockCipher.index < data.length; BlockCipher.index += 2) {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.prepareKeys(keys);

                for (int round = 0; round < 16; round++) {
                    BlockCipher.left ^= keys[round];
                    BlockCipher.right ^= BlockCipher.roundFunction(BlockCipher.left);
                    int temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;
                }

                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right ^= keys[16];
                BlockCipher.left ^= keys[17];
                swap = BlockCipher.right;
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.prepareKeys(keys);
                chars[BlockCipher.index << 1] = block[0];
                chars[(BlockCipher.index << 1) + 1] = block[1];
                chars[(BlockCipher.index << 1) + 2] = block[2];
                chars[(BlockCipher.index << 1) + 3] = block[3];
            }

            String result = new String(chars, 0, length);
            return result;
        }
    }
}
