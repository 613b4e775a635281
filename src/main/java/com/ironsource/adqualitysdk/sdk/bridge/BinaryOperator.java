/*
 * Evaluates the left operand, then the right, converts each to a Number and hands the pair to the
 * subclass's compute; evaluate is final, so each operator only supplies compute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** An arithmetic operator: resolves both operands to numbers and computes the result. */
public abstract class BinaryOperator extends BinaryExpression {
    public BinaryOperator(Expression left, Expression right, IndexedName name) {
        super(left, right, name);
    }

    @Override
    public final EvalResult evaluate(EvalContext evalContext, Environment environment) {
        Number left = getLeft().resolve(evalContext, environment).getNumber();
        Number right = getRight().resolve(evalContext, environment).getNumber();
        return new EvalResult(compute(left, right));
    }

    public abstract Number compute(Number left, Number right);
}
