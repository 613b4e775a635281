package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Handles the fetch response: reports an empty response, sends the built request to the
 * ad session manager and refreshes the session when the task asks for it
 */

final class RequestCallback implements ConsentManager.ResponseCallback {
    private RequestTask outer;

    RequestCallback(RequestTask task) {
        this.outer = task;
    }

    @Override
    public final void onResponse(String response) {
        boolean isEmpty = TextUtils.isEmpty(response);
        String tag;
        if (isEmpty) {
            tag = decryptToString(new int[0], 14 + View.getDefaultSize(0, 0)).intern();
            String message = decryptToString(new int[0], 5 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
            SdkController2.getRequestManager(this.outer.outer).send(tag, message, (String)null);
        }

        AdSessionManager sessionManager = SdkController2.getAdSessionManager(this.outer.outer);
        tag = decryptToString(new int[0], 7 + KeyEvent.keyCodeFromString("")).intern();
        Object value;
        if (this.outer.hasValue) {
            if (this.outer.value != null) {
                value = this.outer.value;
            } else {
                value = decryptToString(new int[0], 3 - TextUtils.indexOf("", '0', 0)).intern();
            }
        } else {
            value = null;
        }

        String requestJson = RequestParamsBuilder.buildRequestJson((String)value, SdkController2.getAdInitializer(this.outer.outer), new ClientInfo(SdkController2.getAppContext(this.outer.outer)), SdkController2.getAppContext(this.outer.outer), isEmpty, SdkController2.getClientInfo(this.outer.outer));
        sessionManager.sendRequest(tag, requestJson);
        if (this.outer.fromCache) {
            SdkController2.getAdSessionManager(this.outer.outer).refresh();
        }

    }

    private static int counter;
    private static int[] keySchedule;

    static {
        keySchedule = new int[0];
    }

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
