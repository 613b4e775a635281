/*
 * Reads a package's first install and last update times, in milliseconds, from the PackageManager;
 * any lookup failure, such as a package that isn't installed, gives 0 instead of an exception.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;

/** When an app package was first installed and last updated; 0 when the package is unknown. */
final class ClientInfo {
    private final Context context;

    ClientInfo(Context context) {
        this.context = context;
    }

    long getFirstInstallTime(String packageName) {
        PackageInfo info = packageInfo(packageName);
        return info != null ? info.firstInstallTime : 0;
    }

    long getLastUpdateTime(String packageName) {
        PackageInfo info = packageInfo(packageName);
        return info != null ? info.lastUpdateTime : 0;
    }

    private PackageInfo packageInfo(String packageName) {
        try {
            // Flags 0 ask for no extra package details; the NameNotFoundException of a missing
            // package lands in the catch.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }
}
