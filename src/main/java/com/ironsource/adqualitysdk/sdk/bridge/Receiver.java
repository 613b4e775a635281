/*
 * Hands each broadcast intent it receives to DeviceMetrics.putBatteryInfo; the context argument
 * goes unused.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes received broadcast intents to DeviceMetrics
 */

final class Receiver extends BroadcastReceiver {

    Receiver() { }

    @Override
    public final void onReceive(Context context, Intent intent) {
        DeviceMetrics.putBatteryInfo(intent);
    }
}
