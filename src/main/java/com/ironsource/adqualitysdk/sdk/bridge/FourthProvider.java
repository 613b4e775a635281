/*
 * A provider with no members of its own; all getters return null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FourthProvider extends DefaultProvider {
}
