/*
 * Declares nothing of its own, so DefaultProvider's behaviour applies unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SixthProvider extends DefaultProvider {
}
