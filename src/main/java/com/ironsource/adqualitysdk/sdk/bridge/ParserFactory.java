package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** Splits a script into tokens, as far as its one caller calls it; the grammar is not in the code. */
final class ParserFactory {
    private ParserFactory() {
    }

    static List<Token> tokenize(String source, String text, String name) {
        throw new UnsupportedOperationException();
    }
}
