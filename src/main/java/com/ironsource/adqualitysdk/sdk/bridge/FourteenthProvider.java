/*
 * Same answers as DefaultProvider: null for every one of its getters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FourteenthProvider extends DefaultProvider {
}
