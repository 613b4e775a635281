package com.ironsource.adqualitysdk.sdk.bridge;

/** An operator node with two operands. */
public abstract class BinaryExpression extends TwoOperandExpression {
    public BinaryExpression(Expression left, Expression right, IndexedName name) {
        super(left, right, name);
    }

    /**
     * Each subclass returns the text of its own operator.
     */
    public abstract String getSymbol();
}
