/*
 * Represents reading a named member from the value of a source expression. evaluate resolves the
 * source; when the value is an Environment, the name is looked up there, otherwise a field
 * declared on the value's runtime class is read by reflection. Any reflection failure yields an
 * EvalResult holding null. equals and hashCode combine source and fieldName structurally, and
 * toString prints the source, decodeString output and the name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class FieldAccessExpression extends Expression {
    private static int stateA;
    private static int stateB;
    /**
     * Source characters that decodeString copies its working slice from.
     */
    private static char[] charTable;
    /**
     * Expression whose resolved value is searched for the field.
     */
    private Expression source;
    /**
     * Name looked up in an Environment or as a declared field.
     */
    private String fieldName;

    static {
        stateA = 0;
        stateB = 1;
        charTable = new char[]{'1'};
    }

    public FieldAccessExpression(Expression expression, String str, IndexedName indexedName) {
        super(indexedName);
        this.source = expression;
        this.fieldName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class.
        if (obj != null && FieldAccessExpression.class == obj.getClass()) {
            FieldAccessExpression other = (FieldAccessExpression) obj;
            Expression source = this.source;
            // A null source matches only a null source; a non-null source delegates to its equals.
            if (source != null) {
                int i = stateB + 31;
                stateA = i % 128;
                if (i % 2 != 0) {
                    boolean equals = source.equals(other.source);
                    ((FieldAccessExpression) null).superHashCode();
                    if (!equals) {
                        return false;
                    }
                } else if (!source.equals(other.source)) {
                    return false;
                }
            } else if (other.source != null) {
                return false;
            }
            // fieldName follows the same rule: null equals only null.
            if (this.fieldName == null) {
                if (other.fieldName == null) {
                    stateB = (stateA + 99) % 128;
                    return true;
                }
                return false;
            }
            return this.fieldName.equals(other.fieldName);
        }
        return false;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int hashCode;
        if (this.source == null) {
            hashCode = 0;
        } else {
            int i1 = stateA + 73;
            stateB = i1 % 128;
            if (i1 % 2 == 0) {
                hashCode = this.source.hashCode();
                ((FieldAccessExpression) null).superHashCode();
            } else {
                hashCode = this.source.hashCode();
            }
        }
        // Same 31-multiplier scheme: a source hash of 3 and a name hash of 4 give 3*31+4 = 97, and
        // null parts count as 0.
        int i2 = hashCode * 31;
        if (this.fieldName != null) {
            int i3 = (stateB + 21) % 128;
            stateA = i3;
            int i4 = i3 % 2;
            i = this.fieldName.hashCode();
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Unlike equals and hashCode, this path requires a non-null source.
        sb.append(this.source.toString());
        sb.append(decodeString(true, new int[0], "").intern());
        sb.append(this.fieldName);
        String sb2 = sb.toString();
        int i = (stateA + 83) % 128;
        stateB = i;
        return sb2;
    }

    // Decodes an embedded string constant from the character table.
    private static String decodeString(boolean z, int[] iArr, String str) {
        try {
            byte[] bArr = null;
            if (str != null) {
                bArr = str.getBytes("ISO-8859-1");
            }
            String str2;
            synchronized (StringDecoderState.lock) {
                int length = iArr[0];
                int length2 = iArr[1];
                int i = iArr[2];
                int i2 = iArr[3];
                char[] cArr = new char[length2];
                System.arraycopy(charTable, length, cArr, 0, length2);
                // Each output char is twice the input char plus its flag bit, minus the previous
                // output char. For example, inputs [3,5] with flags [1,0] give 6+1-0 = 7, then
                // 10-7 = 3.
                if (bArr != null) {
                    char[] cArr4 = new char[length2];
                    StringDecoderState.index = 0;
                    char c = 0;
                    while (StringDecoderState.index < length2) {
                        if (bArr[StringDecoderState.index] == 1) {
                            cArr4[StringDecoderState.index] = (char) ((cArr[StringDecoderState.index] << 1) + 1 - c);
                        } else {
                            cArr4[StringDecoderState.index] = (char) ((cArr[StringDecoderState.index] << 1) - c);
                        }
                        c = cArr4[StringDecoderState.index];
                        StringDecoderState.index++;
                    }
                    cArr = cArr4;
                }
                // Rotates left by i2 positions: "abcde" with i2 = 2 becomes "cdeab", since the
                // first two chars move to the end.
                if (i2 > 0) {
                    char[] cArr5 = new char[length2];
                    System.arraycopy(cArr, 0, cArr5, 0, length2);
                    int length3 = length2 - i2;
                    System.arraycopy(cArr5, 0, cArr, length3, i2);
                    System.arraycopy(cArr5, i2, cArr, 0, length3);
                }
                // When z is set, the char order is reversed.
                if (z) {
                    char[] cArr6 = new char[length2];
                    StringDecoderState.index = 0;
                    while (StringDecoderState.index < length2) {
                        cArr6[StringDecoderState.index] = cArr[length2 - StringDecoderState.index - 1];
                        StringDecoderState.index++;
                    }
                    cArr = cArr6;
                }
                // Only the sign of i is tested; the amount subtracted from every char is read
                // again from iArr[2].
                if (i > 0) {
                    StringDecoderState.index = 0;
                    while (StringDecoderState.index < length2) {
                        cArr[StringDecoderState.index] = (char) (cArr[StringDecoderState.index] - iArr[2]);
                        StringDecoderState.index++;
                    }
                }
                str2 = new String(cArr);
            }
            return str2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final EvalResult evaluate(EvalContext evalContext, Environment environment) {
        // The source is resolved once; which lookup runs depends only on the type of the resolved
        // value.
        Object obj;
        int i = stateA + 67;
        stateB = i % 128;
        lookup: {
            if (i % 2 == 0) {
                obj = this.source.resolve(evalContext, environment).getValue();
                boolean z = obj instanceof Environment;
                ((FieldAccessExpression) null).superHashCode();
                if (!z) {
                    break lookup;
                }
            } else {
                obj = this.source.resolve(evalContext, environment).getValue();
                if (!(obj instanceof Environment)) {
                    break lookup;
                }
            }
            // Environment lookup takes precedence, and its result is returned without reflection.
            return new EvalResult(((Environment) obj).get(this.fieldName));
        }
        EvalResult evalResult;
        try {
            // Only fields declared directly on the runtime class are found, not inherited ones. A
            // missing field, a failed access check, or a null source value (which throws on
            // getClass) all land in the catch and give a null result.
            evalResult = new EvalResult(obj.getClass().getDeclaredField(this.fieldName).get(obj));
        } catch (Exception unused) {
            return new EvalResult((Object) null);
        }
        int i2 = (stateB + 41) % 128;
        stateA = i2;
        return evalResult;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
