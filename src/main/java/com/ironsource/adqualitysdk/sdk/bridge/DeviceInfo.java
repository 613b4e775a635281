package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/** Facts about the device and the app's rights on it. */
final class DeviceInfo {
    private DeviceInfo() {
    }

    static boolean hasPermission(Context context, String permission) {
        // Granted when either the calling process or this app holds the permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The device's Android id; empty when it can't be read. */
    static String getDeviceId(Context context) {
        // ANDROID_ID can be null; the empty string spares callers a null check.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** The device's name as its maker gives it. */
    static Object getDeviceInfo() {
        return Build.DEVICE;
    }

    /** Adds the device's language and screen density. */
    static void putDeviceInfo(Context context, JSONObject info) throws JSONException {
        // Language code only, such as "en", without the region.
        info.put("language", Locale.getDefault().getLanguage());
        // A float scale relative to 160 dpi: 2.0 on a 320-dpi screen.
        info.put("density", context.getResources().getDisplayMetrics().density);
    }
}
