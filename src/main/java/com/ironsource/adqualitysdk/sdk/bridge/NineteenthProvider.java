/*
 * A provider that keeps all of DefaultProvider's behaviour unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NineteenthProvider extends DefaultProvider {
}
