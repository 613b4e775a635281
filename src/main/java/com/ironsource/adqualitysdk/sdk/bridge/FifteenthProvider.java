/*
 * A DefaultProvider subclass with no overrides; every getter gives back null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FifteenthProvider extends DefaultProvider {
}
