/*
 * A provider that keeps every DefaultProvider answer: no name, alias or bridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EighteenthProvider extends DefaultProvider {
}
