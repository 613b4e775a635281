package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecrementNode extends Expression {
    private StringLiteral operand;

    public DecrementNode(
            final StringLiteral operand,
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
        final Integer dec = number.intValue() - 1;
        context.store(this.operand.getValue(), dec);
        return op;
    }
}
