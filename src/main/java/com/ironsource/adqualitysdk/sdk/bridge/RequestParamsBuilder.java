/*
 * Assembles a request's JSON parameters from the app's install and update times, a stealth flag, a
 * dirty-device-id flag and the device id, then merges the SDK's extras and params into the result.
 * Each key comes from decodeString, which rebuilds text from the static char table while holding
 * the lock on ProcessObserver.tokenRegistry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestParamsBuilder {
    private static char[] table = {};
    private static int index;
    private static int cursor = 1;

    /**
     * The two client calls run outside the try; inside it, one JSONException skips every later
     * put, including the device id, is logged, and the merge below still runs.
     */
    public static JSONObject buildRequestJson(String deviceId, AdInitializer sdk, ClientInfo client, Context context, boolean stealthEnabled, DeviceIdState deviceIdState) {
        JSONObject json = new JSONObject();
        long firstInstallTime = client.getFirstInstallTime(context.getPackageName());
        long lastUpdateTime = client.getLastUpdateTime(context.getPackageName());
        try {
            // Times of zero or less are left out rather than sent.
            if (firstInstallTime > 0) {
                json.put(decodeString(false, new int[]{}, "").intern(), firstInstallTime);
                int state = cursor + 115;
                index = state % 128;
            }
            // This char comparison holds exactly when lastUpdateTime > 0; the stealth test below
            // likewise reduces to stealthEnabled.
            if ((lastUpdateTime > 0 ? '^' : '+') == '^') {
                int state = cursor + 7;
                index = state % 128;
                json.put(decodeString(true, new int[]{}, "").intern(), lastUpdateTime);
            }
            if ((stealthEnabled ? 'Q' : (char) 5) == 'Q') {
                int state = index + 45;
                cursor = state % 128;
                json.put(decodeString(false, new int[]{}, "").intern(), true);
            }
            if (deviceIdState.isDirty()) {
                json.put(decodeString(true, new int[]{}, "").intern(), true);
            }
            // The device id is put unconditionally; with org.json, a null value removes the key
            // instead of storing it.
            json.put(decodeString(false, new int[]{}, "").intern(), deviceId);
        } catch (JSONException e) {
            AdQualityLogger.errorThrowable(decodeString(false, new int[]{}, "").intern(), decodeString(false, new int[]{}, "").intern(), e);
        }
        // Extras, then params, are merged after the built keys, whether or not the puts succeeded.
        JsonUtils.merge(json, sdk.getExtras());
        JsonUtils.merge(json, sdk.getParams());
        return json;
    }

    // Decodes an obfuscated string from the character table.
    private static String decodeString(boolean shift, int[] b64Table, String input) {
        try {
            byte[] mode = (byte[]) (input != null ? input.getBytes("") : input);
            synchronized (ProcessObserver.tokenRegistry) {
                // The int array supplies offset, length, an amount subtracted from each char, and
                // a rotation count, so it needs at least four entries.
                int offset = b64Table[0];
                int length = b64Table[1];
                int subtract = b64Table[2];
                int rotation = b64Table[3];
                // Copies length chars starting at offset, so offset + length must stay within the
                // table.
                char[] source = table;
                char[] result = new char[length];
                System.arraycopy(source, offset, result, 0, length);
                // With a byte array, each output char is twice the input char, plus one where the
                // byte is 1, minus the previous output char; for example, input 10 with byte 1
                // after an output of 5 gives 20 + 1 - 5 = 16.
                if (mode != null) {
                    char[] temp = new char[length];
                    // The loop index lives in the shared ProcessObserver.activeRoutes, which is
                    // why every step runs under the lock.
                    ProcessObserver.activeRoutes = 0;
                    char c = '\0';
                    while (ProcessObserver.activeRoutes < length) {
                        if (mode[ProcessObserver.activeRoutes] == 1) {
                            temp[ProcessObserver.activeRoutes] = (char) (((result[ProcessObserver.activeRoutes] << 1) + 1) - c);
                        } else {
                            temp[ProcessObserver.activeRoutes] = (char) ((result[ProcessObserver.activeRoutes] << 1) - c);
                        }
                        c = temp[ProcessObserver.activeRoutes];
                        ProcessObserver.activeRoutes++;
                    }
                    result = temp;
                }
                // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
                if (rotation > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(result, 0, temp, 0, length);
                    int mid = length - rotation;
                    System.arraycopy(temp, 0, result, mid, rotation);
                    System.arraycopy(temp, rotation, result, 0, mid);
                }
                // Reverses the chars when shift is true, after the rotation.
                if (shift) {
                    char[] reversed = new char[length];
                    ProcessObserver.activeRoutes = 0;
                    while (ProcessObserver.activeRoutes < length) {
                        reversed[ProcessObserver.activeRoutes] = result[(length - ProcessObserver.activeRoutes) - 1];
                        ProcessObserver.activeRoutes++;
                    }
                    result = reversed;
                }
                // Lowers every char by the subtract amount, applied last.
                if (subtract > 0) {
                    for (ProcessObserver.activeRoutes = 0; ProcessObserver.activeRoutes < length; ProcessObserver.activeRoutes++) {
                        result[ProcessObserver.activeRoutes] = (char) (result[ProcessObserver.activeRoutes] - b64Table[2]);
                    }
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass through
        // undeclared and unwrapped; the return type only lets callers write throw.
        throw (T) thrown;
    }

}
