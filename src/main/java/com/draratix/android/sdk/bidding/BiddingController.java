package com.draratix.android.sdk.bidding;

/**
 * Loads bids for placements and gives the bidding session token.
 */
public interface BiddingController {
    /**
     * Loads the bid response for the placement; true when it was accepted.
     */
    boolean loadBid(String placementName, String bidResponseData);

    /**
     * Takes no placement name, so the token isn't tied to one placement.
     */
    String getSessionToken();
}
