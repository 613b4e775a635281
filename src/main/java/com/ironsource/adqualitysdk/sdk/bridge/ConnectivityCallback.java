/*
 * Reacts to each finished network check by scheduling the next check on the manager's handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectivityCallback implements ConnectionListener {
    final AdSessionManager manager;
    /**
     * When true, every reschedule happens with zero delay, whatever network value is reported.
     */
    private boolean forceRetry;

    /**
     * @param manager the session manager
     */
    ConnectivityCallback(AdSessionManager manager, boolean forceRetry) {
        this.manager = manager;
        this.forceRetry = forceRetry;
    }

    @Override
    public final void onCheckComplete(int network) {

        // A null token removes every pending callback and message on this handler, so at most one
        // check stays queued after this call.
        AdSessionManager.getHandler(manager).removeCallbacksAndMessages(null);
        // For example, a changed network runs the next check at once; an unchanged one waits
        // getRetryDelay(manager).
        AdSessionManager.getHandler(manager)
                .postDelayed(new ConnectivityCheckTask(this),
                        AdSessionManager.isNetworkChanged(manager, network) || forceRetry ? 0 : AdSessionManager.getRetryDelay(manager)); //reset the timer

    }

}
