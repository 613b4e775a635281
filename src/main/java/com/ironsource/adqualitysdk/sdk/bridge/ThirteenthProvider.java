/*
 * Adds nothing to DefaultProvider; all its behaviour is inherited.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ThirteenthProvider extends DefaultProvider {
}
