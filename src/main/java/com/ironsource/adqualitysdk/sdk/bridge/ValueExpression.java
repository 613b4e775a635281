/*
 * Holds a fixed value and returns it from every evaluation. equals and hashCode depend only on the
 * value and the exact runtime class, and toString prints the value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Expression that represent constant value.
 *
 * @param <T> value type
 */
public class ValueExpression<T> extends Expression {

    private T value;

    public ValueExpression(T value, IndexedName name) {
        super(name);
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison means a StringConstantExpression never equals a plain
        // ValueExpression, even with the same value; the IndexedName is ignored.
        if (o == null || getClass() != o.getClass()) return false;

        ValueExpression<?> that = (ValueExpression<?>) o;

        return value != null ? value.equals(that.value) : that.value == null;

    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Concatenating with "" prints a null value as "null" instead of throwing.
        return value + "";
    }

    /** 
	 * Return "value" as evaluation result.
	 */
	@Override
	public final EvalResult evaluate(EvalContext ctx, Environment env) {
		// Each evaluation wraps the same stored value object in a new result.
		return new EvalResult(value);
	}
}
