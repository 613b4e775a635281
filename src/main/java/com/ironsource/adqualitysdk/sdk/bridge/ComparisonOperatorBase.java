/*
 * Evaluates both operands to numbers and compares them as BigDecimals parsed from their string
 * form, so Integer 2 and Double 2.0 compare equal and large longs keep their precision. Subclasses
 * only map the sign of compareTo to true or false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

/** A numeric comparison: compares both operands and checks the sign of the result. */
public abstract class ComparisonOperatorBase extends BinaryExpression {
    public ComparisonOperatorBase(Expression left, Expression right, IndexedName name) {
        super(left, right, name);
    }

    @Override
    public final EvalResult evaluate(EvalContext evalContext, Environment environment) {
        Number left = getLeft().resolve(evalContext, environment).getNumber();
        Number right = getRight().resolve(evalContext, environment).getNumber();
        return new EvalResult(acceptsCompare(new BigDecimal(left.toString()).compareTo(new BigDecimal(right.toString()))));
    }

    abstract boolean acceptsCompare(int compare);
}
