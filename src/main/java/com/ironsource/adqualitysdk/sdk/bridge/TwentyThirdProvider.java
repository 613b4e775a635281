/*
 * An empty DefaultProvider subclass: everything it does is inherited.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class TwentyThirdProvider extends DefaultProvider {
}
