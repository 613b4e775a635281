package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** The script parser, as far as the evaluators that it hands token lists to call it. */
public class ExpressionParser {
    /** Reduces a list of tokens to a node. */
    public interface Evaluator {
        Object apply(List list);
    }

    /**
     * Both arguments are ignored.
     */
    public ExpressionParser(String source, String text) {
    }

    /**
     * Unless overridden, this and the two methods below always throw
     * UnsupportedOperationException.
     */
    Expression parse(List<Token> tokens) {
        throw new UnsupportedOperationException();
    }

    Expression evaluateAll(List tokens) {
        throw new UnsupportedOperationException();
    }

    Expression evaluateOne(List tokens) {
        throw new UnsupportedOperationException();
    }

    /**
     * Never returns normally: it always throws IllegalArgumentException with the given message.
     */
    void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
