package com.ironsource.adqualitysdk.sdk.bridge;

/** A payload to fetch: its URL, the key it is cached under and how long the cached copy lasts. */
final class AdRequest {
    final String url;
    final String key;
    final long maxAge;
    /**
     * Starts false; nothing in this class sets it back once expired.
     */
    private boolean expired;

    AdRequest(String url, String key, long maxAge) {
        this.url = url;
        this.key = key;
        this.maxAge = maxAge;
    }

    /** Marks the cached copy as outdated: the next start fetches the payload again. */
    void expire() {
        expired = true;
    }

    boolean isExpired() {
        return expired;
    }

    /** Two strings that name an ad network. */
    static final class StringPair {
        final String first;
        final String second;

        /**
         * Neither string is checked; either may be null.
         */
        StringPair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
