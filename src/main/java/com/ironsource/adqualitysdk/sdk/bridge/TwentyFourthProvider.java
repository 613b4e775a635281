/*
 * An empty DefaultProvider subclass, behaving exactly as its parent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class TwentyFourthProvider extends DefaultProvider {
}
