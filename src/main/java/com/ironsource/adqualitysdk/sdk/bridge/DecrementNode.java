/*
 * Evaluates a post-decrement of a named variable: it stores the operand's integer value minus one
 * in the context under the variable's name and returns the result read before the store.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecrementNode extends Expression {
    private VariableExpression operand;

    public DecrementNode(
            final VariableExpression operand,
            final IndexedName defGroup
    ) {
        super(defGroup);
        this.operand = operand;
    }

    @Override
    public final EvalResult evaluate(
            final EvalContext context,
            final Environment environment
    ) {
        final EvalResult op = this.operand.resolve(context, environment);
        final Number number = op.getNumber();
        // intValue truncates, so an operand of 2.7 stores 1, and the stored value is an Integer
        // even for Long or Double operands.
        final Integer dec = number.intValue() - 1;
        context.store(this.operand.getValue(), dec);
        return op;
    }
}
