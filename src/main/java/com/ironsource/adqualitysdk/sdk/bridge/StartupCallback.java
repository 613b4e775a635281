/*
 * Serves as the startup action InitTask registers with ConfigManager, created with the device id
 * as its value. When it fires, it decodes a lookup key and checks whether the config manager has
 * an entry pairing that key with the value. It calls SdkController.onReady only when no such entry
 * exists. The key comes from the keyed stream decoder shared with InitTask and RequestTask under
 * CipherLockA.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * Calls SdkController.onReady when the config manager holds no matching entry for the value
 */

final class StartupCallback implements ActionListener {
    /**
     * The InitTask supplies the controller through its outer field.
     */
    private InitTask outer;
    private String value;

    StartupCallback(InitTask task, String value) {
        this.outer = task;
        this.value = value;
    }

    @Override
    public final void onAction() {
        ConfigManager configManager = ConfigManager.getInstance();
        String key = decryptString("", "", "", TextUtils.getOffsetAfter("", 0), (char)(43768 - Drawable.resolveOpacity(0, 0))).intern();
        // When a matching entry exists, this callback does nothing, and readiness then rests on
        // other callers such as the session manager's ready listener set up in InitTask.
        if (!configManager.containsEntry(key, this.value)) {
            SdkController.onReady(this.outer.outer);
        }
    }

    private static long keyLong;
    private static char keyChar;
    private static int counter;
    private static int keyInt;

    static {
        // keyChar is the only non-zero key here, so it alone adds a fixed XOR to every decoded
        // char.
        keyChar = 14970;
        counter = 1;
        keyLong = 0L;
        keyInt = 0;
    }

    /**
     * Identical decoding steps to RequestTask's decoder. The results differ only through the
     * static keys and the arguments passed.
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
