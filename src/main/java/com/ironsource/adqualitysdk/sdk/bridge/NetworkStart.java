package com.ironsource.adqualitysdk.sdk.bridge;

/** The start of one ad network's tracking: busy until it reports its status or its failure. */
final class NetworkStart {
    enum Status { INITIALIZED }

    enum Failure { REQUIRES_NEWER_SDK, VERSION_NOT_SUPPORTED, INIT_ERROR, EXCEPTION }

    private final String key;
    private SessionManager session;
    private Status status;
    private Failure failure;

    NetworkStart(String key) {
        this.key = key;
    }

    /** The failure, else the status, by name; null while the start is still going on. */
    String getValue() {
        // A failure wins over a status when both were recorded.
        return failure != null ? failure.name() : status != null ? status.name() : null;
    }

    /**
     * Busy until either a failure or a status has been recorded.
     */
    boolean isBusy() {
        return failure == null && status == null;
    }

    void setSession(SessionManager session) {
        this.session = session;
    }

    /** Records the failure that ended the start. */
    void setFailure(Failure failure) {
        this.failure = failure;
    }

    /** Records the status the start reached. */
    void setStatus(Status status) {
        this.status = status;
    }
}
