/*
 * Evaluates a post-increment of a named variable: it stores the operand's integer value plus one
 * under the variable's name in the context and returns the result read before the store.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IncrementNode extends Expression {
    private VariableExpression operand;

    public IncrementNode(
            final VariableExpression operand,
            final IndexedName indexedName
    ) {
        super(indexedName);
        this.operand = operand;
    }

    @Override
    public final EvalResult evaluate(
            final EvalContext context,
            final Environment environment
    ) {
        final EvalResult op = this.operand.resolve(context, environment);
        final Number number = op.getNumber();
        // intValue truncates, so 2.7 stores 3 and -2.5 stores -1; the stored value is an Integer
        // even when the operand was a Long.
        final Integer inc = number.intValue() + 1;
        context.store(this.operand.getValue(), inc);
        return op;
    }
}
