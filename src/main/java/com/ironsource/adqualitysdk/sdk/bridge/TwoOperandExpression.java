/*
 * Keeps two operand subexpressions for subclasses. The fields have no setters, so both stay as
 * constructed. The name goes on to Expression's constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** A node with a left and a right operand. */
public abstract class TwoOperandExpression extends Expression {
    private Expression left;
    private Expression right;

    public TwoOperandExpression(Expression left, Expression right, IndexedName name) {
        super(name);
        this.left = left;
        this.right = right;
    }

    public final Expression getLeft() {
        return left;
    }

    public final Expression getRight() {
        return right;
    }
}
