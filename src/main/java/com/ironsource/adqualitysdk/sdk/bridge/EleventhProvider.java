/*
 * Inherits DefaultProvider unchanged: name, alias, pair, SDK class and wrapper are null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EleventhProvider extends DefaultProvider {
}
