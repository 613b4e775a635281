/*
 * Overrides nothing, so it reports no name, pair, SDK class or bridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FirstProvider extends DefaultProvider {
}
