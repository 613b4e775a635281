/*
 * Starts one fetch as a Task. run takes the controller's request manager, decodes a request tag,
 * and passes the fetch a RequestCallback built around this task. The tag comes from the same keyed
 * stream decoder InitTask uses, serialized on CipherLockA.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;

/**
 * Task that fetches through the request manager and handles the response with a RequestCallback
 */

final class RequestTask extends Task {
    /**
     * Final and package-visible. run does not read these fields itself, but passes this task to
     * the RequestCallback.
     */
    final SdkController controller;
    final boolean hasDeviceId;
    final String deviceId;
    final boolean fromCache;

    RequestTask(SdkController controller, boolean hasDeviceId, String deviceId, boolean fromCache) {
        this.controller = controller;
        this.hasDeviceId = hasDeviceId;
        this.deviceId = deviceId;
        this.fromCache = fromCache;
    }

    @Override
    public final void run() {
        RequestManager requestManager = SdkController.getRequestManager(this.controller);
        String tag = decryptString("", "", "", -1 - (byte)KeyEvent.getModifierMetaStateMask(), (char)(-16725011 - Color.rgb(0, 0, 0))).intern();
        RequestCallback callback = new RequestCallback(this);
        // The request manager must already be set on the controller; InitTask sets it during
        // setup.
        requestManager.fetch(tag, callback);
    }

    /**
     * Only keyLong is assigned here. keyChar and keyInt keep Java's default of zero, and the char
     * cast lets only the low 16 bits of keyLong reach the output.
     */
    private static long keyLong;
    private static char keyChar;
    private static int keyInt;
    private static int counter;

    static {
        keyLong = -2242757896966603194L;
    }

    /**
     * Same keyed stream steps as InitTask's decoder, with the parameters in the order state, data,
     * key, offset, mask. Holding CipherLockA keeps it from overlapping with the other classes that
     * share that lock's index and lastChar.
     */
    private static String decryptString(String state, String data, String key, int offset, char mask) {
        synchronized (CipherLockA.lock) {
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] stateChars = state != null ? state.toCharArray() : null;
            char[] keyCopy = (char[])keyChars.clone();
            char[] stateCopy = (char[])stateChars.clone();
            keyCopy[0] = (char)(keyCopy[0] ^ mask);
            stateCopy[2] += (char)offset;
            char[] result = new char[dataChars.length];

            for (CipherLockA.index = 0; CipherLockA.index < dataChars.length; CipherLockA.index++) {
                int next = (CipherLockA.index + 2) % 4;
                int last = (CipherLockA.index + 3) % 4;
                CipherLockA.lastChar = (char)((stateCopy[next] + keyCopy[CipherLockA.index % 4] * '\u7fce') % '\uffff');
                stateCopy[last] = (char)((stateCopy[next] + keyCopy[last] * '\u7fce') / '\uffff');
                keyCopy[last] = CipherLockA.lastChar;
                result[CipherLockA.index] = (char)(dataChars[CipherLockA.index] ^ keyCopy[last] ^ keyLong ^ keyInt ^ keyChar);
            }

            String decoded = new String(result);
            return decoded;
        }
    }
}
