/*
 * Wraps a single Expression so it can run where a Statement is expected. evaluate resolves the
 * wrapped expression against the caller's context and environment and hands back its EvalResult
 * directly. equals, hashCode and toString all derive from that same wrapped expression. The static
 * seed and rotation counters are shared by every instance, and several methods advance them modulo
 * 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

public class ExpressionStatement extends Statement {

    /**
     * The wrapped expression. When it is null, evaluate returns an EvalResult holding null and
     * hashCode returns 0.
     */
    private Expression delegate;

    private static int seed = 1;
    private static int rotation;

    /**
     * Fixed 64-bit value that decode mixes into every output character, scaled by that character's
     * position.
     */
    private static long key = -1826127974092558445L;


    public ExpressionStatement(Expression delegate) {
        this.delegate = delegate;
    }

    // Decodes an obfuscated string constant.
    private static String decode (String str, int startPosition) {
        char[] fData =str!=null?str.toCharArray ( ): (char[])null;
        char[]keyData =fData ;
        // CipherState keeps its loop index and offset in static fields, so the lock stops two
        // concurrent decodes from sharing one position.
        synchronized (CipherState.lock) {
            char[] res = CipherState.transform(key, keyData, startPosition);
            // The first four characters of the transformed array act as a rotating mask and are
            // left out of the result. For example, index 6 uses offset 2 and mask character
            // res[2].
            for (CipherState.index = 4; CipherState.index < res.length; ++ CipherState.index) {
                CipherState.offset = CipherState.index - 4;
                char ch = res[CipherState.index % 4];
                res[CipherState.index] = (char)(res[CipherState.index] ^ ch ^ CipherState.offset * key);
            }
            return new String(res, 4, res.length - 4);
        }
    }

    /**
     * Returns the wrapped expression so other code can inspect it, and advances the shared
     * rotation counter as a side effect.
     */
    final Expression getDelegate() {
        int i = seed + 87;
        rotation = i % 128;
        Expression delegate;
        if (i % 2 != 0) {
            delegate = this.delegate;
            ((ExpressionStatement) null).superHashCode();
        } else {
            delegate = this.delegate;
        }
        return delegate;
    }

    /**
     * Equality needs the exact same runtime class and equal wrapped expressions, and two null
     * delegates count as equal. The int and byte locals act as flags. i is 25 only for the same
     * reference, which returns true at once. b is 50 only for a null argument. j is 78 only when
     * the classes match.
     */
    @Override
    public boolean equals ( Object o){
        int i;
        byte b;
        Class class1;
        int j;
        ExpressionStatement that;
        if (this != o) {
            i = 86;
        } else {
            i = 25;
        }
        if (i != 86) {
            return true;
        }
        if (o != null) {
            b = 19;
        } else {
            b = 50;
        }
        if (b != 50) {
            i = rotation + 69;
            seed = i % 128;

            if (i % 2 == 0) {
                class1 = getClass();
                Class class2 = o.getClass();
                ((ExpressionStatement) null).superHashCode();
                if (class1 != class2) {
                    j = 68;
                } else {
                    j = 78;
                }
            } else {
                j = getClass() == o.getClass() ? 78 : 68;
            }
            if (j != 78) {
                return false;
            } else {
                that = (ExpressionStatement) o;
                if (delegate != null) {
                    i = rotation + 73;
                    seed = i % 128;
                    return delegate.equals(that.delegate);
                }
                return that.delegate == null;
            }
        } else {
            return false;
        }
    }

    /**
     * Agrees with equals: it is 0 when there is no delegate and otherwise the delegate's own hash,
     * so equal statements hash alike.
     */
    @Override
    public int hashCode () {
        int i = seed + 71;
        rotation = i % 128;
        if (i % 2 == 0) {
            if (delegate == null) {
                return 0;
            }
        } else {
            Expression current = delegate;
            int unused = 61 / 0;
            if (current == null) {
                return 0;
            }
        }
        int j = seed + 109;
        rotation = j % 128;
        int k = delegate.hashCode();
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int l = seed + 5;
        rotation = l % 128;
        if (l % 2 == 0) {
            return k;
        }
        ((ExpressionStatement) null).superHashCode();
        return k;
    }

    /**
     * Renders the delegate's text followed by a decoded suffix, or a different decoded string when
     * the delegate is null. The decoded strings are interned, so repeated calls share one String.
     */
    @Override
    public String toString () {
        int i = seed + 21;
        rotation = i % 128;
        boolean hasDelegate;
        if (i % 2 == 0) {
            hasDelegate = delegate != null;
        } else {
            Expression current = delegate;
            int unused = 95 / 0;
            hasDelegate = current != null;
        }
        if (hasDelegate) {
            return new StringBuilder ( ).append (delegate).append (decode("",  ((1 + View.MeasureSpec.getSize (0))   ) ).intern ( )).
                    toString ( );
        }
        String str = decode("",   (-TextUtils.indexOf("", '0'))  ).intern ( );
        int j = rotation + 123;
        seed = j % 128;
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * Returns the delegate's resolved result unchanged, so any break or return state the result
     * carries reaches the enclosing statement.
     */
    @Override
    public EvalResult evaluate (EvalContext context, Environment environment) {
        int i = seed + 19;
        rotation = i % 128;
        boolean hasDelegate;
        if (i % 2 != 0) {
            Expression current = delegate;
            ((ExpressionStatement) null).superHashCode();
            hasDelegate = current != null;
        } else {
            hasDelegate = delegate != null;
        }

        // With no expression there is nothing to run, and the statement's result is an EvalResult
        // holding null.
        if  (!hasDelegate) {
            return new EvalResult (null);
        }
        int i1 = seed + 3;
        rotation = i1 % 128;
        if (i1 % 2 == 0) {
            return delegate.resolve (context, environment);
        }
        EvalResult result = delegate.resolve(context, environment);
        int length = ((Object[]) null).length;
        return result;
    }

    /**
     * Calls the parent class's hashCode, bypassing the override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
