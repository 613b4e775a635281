/*
 * Declares no members, so it acts exactly as DefaultProvider.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ThirdProvider extends DefaultProvider {
}
