/*
 * Fetches install referrer data through the Play Install Referrer library and hands it to native
 * code. The constructor builds an InstallReferrerClient, and GetReferralInfo starts its connection
 * with this object as the listener. onInstallReferrerSetupFinished then reads the details and
 * calls nativeBuyStoreItemComplete. Every path except a successful read sends an empty referrer
 * string and zero times.
 */
package com.belmevia;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.epicgames.ue4.GameActivity;
import com.epicgames.ue4.f_2;

public class InstallReferrer implements InstallReferrerStateListener {
    private GameActivity activity;
    private InstallReferrerClient referrerClient;
    private f_2 logger;

    public InstallReferrer (GameActivity _activity, f_2 _logger){
        activity = _activity;
        activity.getExternalFilesDir(null).getPath();
        logger = _logger;
        logger.c("[InstallReferrer] - InstallReferrer::InstallReferrer");
        // Built here so the first GetReferralInfo call has a client; the OK path replaces it after
        // each use.
        referrerClient = InstallReferrerClient.newBuilder(activity).build();
    }

    /**
     * Returns at once; the result arrives later in onInstallReferrerSetupFinished.
     */
    public void GetReferralInfo(){
        logger.c("[InstallReferrer] - InstallReferrer::GetReferralInfo");
        referrerClient.startConnection(this);
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            // On OK the client stays connected until the finally block, so the details are read
            // before endConnection runs.
            case InstallReferrerClient.InstallReferrerResponse.OK:
                try {
                    ReferrerDetails response = referrerClient.getInstallReferrer();
                    nativeBuyStoreItemComplete(responseCode, response.getInstallReferrer(), response.getReferrerClickTimestampSeconds(), response.getInstallBeginTimestampSeconds());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // A failed read reaches native code as 8, like any other failure.
                    nativeBuyStoreItemComplete(8, "", 0, 0);
                } finally {
                    // An ended client can't connect again, so the next call gets a new one.
                    referrerClient.endConnection();
                    referrerClient = InstallReferrerClient.newBuilder(activity).build();
                }
                break;
            // These two codes reach native code unchanged, while any code not matched here is sent
            // as 8 by the default branch.
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                nativeBuyStoreItemComplete(responseCode, "", 0, 0);
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                nativeBuyStoreItemComplete(responseCode, "", 0, 0);
                break;
            default:
                nativeBuyStoreItemComplete(8, "", 0, 0);
                break;
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {

    }

    public native void nativeBuyStoreItemComplete(int responseCode, String installReferrer, long referrerClickTime, long installBeginTimestampSeconds);
}
