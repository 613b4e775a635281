/*
 * Runs a main block and, if it throws, runs an optional fallback block with the caught Throwable
 * bound to a named variable. The main block gets its own child EvalContext. The fallback gets a
 * context built from a fresh variable map layered over the caller's context. equals and hashCode
 * compare and combine the three parts, treating a null part as equal only to null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class TryStatement extends Statement {
    private BlockStatement fallback;
    private BlockStatement primary;
    private VariableExpression errorName;

    public TryStatement(BlockStatement primary, BlockStatement fallback, VariableExpression errorName) {
        this.primary = primary;
        this.fallback = fallback;
        this.errorName = errorName;
    }

    @Override
    final public boolean equals(Object obj) {
        boolean equals = false;
        boolean equalsFalse = false;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (TryStatement.class != obj.getClass()) {
            return false;
        }
        TryStatement that = (TryStatement) obj;
        if (primary != null ? !primary.equals(that.primary) : that.primary != null) {
            return false;
        }
        if (fallback != null ? !fallback.equals(that.fallback) : that.fallback != null) {
            return false;
        }

        if ((errorName != null)) {
                equalsFalse = true;
        }
        // equalsFalse is true only when errorName is set. It decides between calling equals and
        // checking that both names are null.
        if ((equalsFalse ? errorName.equals(that.errorName) : that.errorName == null)) equals = true;

        return equals;
    }

    @Override
    final public int hashCode() {
        // Combines the three hashes base 31 in field order. With all three parts null the hash is
        // 0, which agrees with how equals treats nulls.
        int result = primary != null  ? primary.hashCode() : 0;
        result = 31 * result + (fallback != null ? fallback.hashCode() : 0);
        result = 31 * result + (errorName != null ? errorName.hashCode() : 0);

        return result;
    }

    @Override
    final public EvalResult evaluate(EvalContext context, Environment environment) {

        try {
            return primary != null  ?  primary.evaluate(new EvalContext(context), environment): new EvalResult(null);
        } catch (Throwable throwable) {
            if (fallback != null) {
                // A new map for each failure scopes the error variable to this one fallback run.
                // The name is interned before it is used as the key.
                Map<String, Object> variables = new HashMap<String, Object>();
                if (errorName != null) {
                    variables.put(
                            StringInterner.intern(errorName.getValue()),
                            throwable
                    );
                }
                return fallback.evaluate(new EvalContext(variables, context), environment);
            } else {
                return new EvalResult(null);
            }
        }
    }
}
