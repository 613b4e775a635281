package com.ironsource.adqualitysdk.sdk.bridge;

/** One item of an upload: what the session's tracker is told once the upload went through. */
interface ItemHolder {
    /**
     * The item is typed Object, and the receiver decides what it holds.
     */
    Object getItem();
}
