/*
 * Adds nothing to DefaultProvider, so each of its getters returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EighthProvider extends DefaultProvider {
}
