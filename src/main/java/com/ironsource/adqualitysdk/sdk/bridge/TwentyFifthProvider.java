/*
 * Adds nothing to DefaultProvider; its nested Secondary is likewise empty.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class TwentyFifthProvider extends DefaultProvider {
    static final class Secondary extends DefaultProvider {
    }
}
