/*
 * Holds two nested providers, Primary and Secondary, each answering null everywhere.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FifthProvider {
    static final class Primary extends DefaultProvider {
    }

    static final class Secondary extends DefaultProvider {
    }
}
