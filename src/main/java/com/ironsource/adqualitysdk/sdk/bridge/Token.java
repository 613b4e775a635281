package com.ironsource.adqualitysdk.sdk.bridge;

/** A token of a script, as the parser's callers pass them on; the grammar is not in the code. */
final class Token {
}
