/*
 * Declares no members, so it behaves exactly as DefaultProvider does.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class TwentyFirstProvider extends DefaultProvider {
}
