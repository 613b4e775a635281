/*
 * Represents a named variable in the expression tree. Evaluation looks the name up in the context,
 * falls back to a function registered in the environment under that name, and otherwise logs the
 * failure and returns a null result. Equality and hashing use only the interned name, so nodes for
 * the same variable are interchangeable as keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

public final class VariableExpression extends Expression {
    private String value;

    // Decodes an obfuscated string by substituting character pairs through the alphabet table.
    private static String decode(byte b, String text, int len) {
        char[] s = text != null ? text.toCharArray() : null;
        String result;
        // DecodeState3 holds pos, cur, nxt and the row and column values as static fields, so the
        // lock has to cover the whole pass.
        synchronized (DecodeState3.lock) {
            char[] alphabet = VariableExpression.alphabet;
            char radix = VariableExpression.radix;
            char[] res = new char[len];
            // An odd length leaves one char with no partner, which is shifted back by b on its
            // own. For len 5, res[4] is set here and the pairs cover 0-1 and 2-3.
            if (len % 2 != 0) {
                len--;
                res[len] = (char) (s[len] - b);
            }
            if (len > 1) {
                DecodeState3.pos = 0;
                while (DecodeState3.pos < len) {
                    DecodeState3.cur = s[DecodeState3.pos];
                    DecodeState3.nxt = s[DecodeState3.pos + 1];
                    // Two identical chars are not handled as grid cells; both are simply shifted
                    // down by b.
                    if (DecodeState3.cur == DecodeState3.nxt) {
                        res[DecodeState3.pos] = (char) (DecodeState3.cur - b);
                        res[DecodeState3.pos + 1] = (char) (DecodeState3.nxt - b);
                    } else {
                        // Each char is treated as a cell in a grid that is radix columns wide,
                        // with row value / radix and column value % radix; with radix 4, char 9 is
                        // row 2, column 1.
                        DecodeState3.r1 = (DecodeState3.cur / radix);
                        DecodeState3.c1 = (DecodeState3.cur % radix);
                        DecodeState3.r2 = (DecodeState3.nxt / radix);
                        DecodeState3.c2 = (DecodeState3.nxt % radix);
                        // With radix 4: when the columns match, each cell moves up a row and row 0
                        // wraps, so cells 1 and 9 become 13 and 5. When the rows match, each cell
                        // moves left a column, so 5 and 6 become 4 and 5. Otherwise the columns
                        // swap, so 1 and 6 become 2 and 5. The resulting index selects a char from
                        // alphabet.
                        if (DecodeState3.c1 == DecodeState3.c2) {
                            DecodeState3.r1 = (DecodeState3.r1 + radix - 1) % radix;
                            DecodeState3.r2 = (DecodeState3.r2 + radix - 1) % radix;
                            int x = DecodeState3.r1 * radix + DecodeState3.c1;
                            int y = DecodeState3.r2 * radix + DecodeState3.c2;
                            res[DecodeState3.pos] = alphabet[x];
                            res[DecodeState3.pos + 1] = alphabet[y];
                        } else if (DecodeState3.r1 == DecodeState3.r2) {
                            DecodeState3.c1 = (DecodeState3.c1 + radix - 1) % radix;
                            DecodeState3.c2 = (DecodeState3.c2 + radix - 1) % radix;
                            int x = DecodeState3.r1 * radix + DecodeState3.c1;
                            int y = DecodeState3.r2 * radix + DecodeState3.c2;
                            res[DecodeState3.pos] = alphabet[x];
                            res[DecodeState3.pos + 1] = alphabet[y];
                        } else {
                            int x = DecodeState3.r1 * radix + DecodeState3.c2;
                            int y = DecodeState3.r2 * radix + DecodeState3.c1;
                            res[DecodeState3.pos] = alphabet[x];
                            res[DecodeState3.pos + 1] = alphabet[y];
                        }
                    }
                    DecodeState3.pos += 2;
                }
            }
            result = new String(res);
        }
        return result;
    }

    private static char[] alphabet = new char[]{};
    private static char radix = 4;

    public VariableExpression(
            String value,
            final IndexedName indexedName
    ) {
        super(indexedName);
        this.value = StringInterner.intern(value);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VariableExpression.class != obj.getClass()) {
            return false;
        }
        final VariableExpression that = (VariableExpression) obj;
        return this.value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public final String toString() {
        return getValue();
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final EvalResult evaluate(
            final EvalContext context,
            final Environment environment
    ) {
        // A lookup that throws is taken to mean the name is not a variable, and the name is then
        // tried as a registered function.
        try {
            return new EvalResult(context.lookup(getValue()));
        } catch (Exception e) {
            final String name = getValue();
            final BridgeFunction function = environment.findFunction(name);
            if (function != null) {
                return new EvalResult(function);
            }

            // If neither the context nor the environment resolves the name, the exception is
            // logged along with the name and the node's description, and evaluation returns an
            // EvalResult holding null instead of rethrowing.
            Logger.log(environment.getContext(), decode((byte) (84 - Color.blue(0)), "", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 28).intern() + this + describe(), e);
        }
        return new EvalResult(null);
    }
}
