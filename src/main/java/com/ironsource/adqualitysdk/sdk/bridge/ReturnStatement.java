/*
 * Marks a statement's value as a return. evaluate runs the wrapped expression through
 * ExpressionStatement and sets the return flag, which ForStatement checks to stop looping and pass
 * the result outward. toString prefixes a decoded fragment to the expression text, and decodeChars
 * rebuilds that fragment from a slice of a shared character table.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static java.lang.System.arraycopy;

public final class ReturnStatement extends ExpressionStatement {

    private static int counterB=1;
    private static int counterA=0;
    private static char[] sourceChars = {};

    public ReturnStatement(Expression expression) {
        super(expression);
    }

    @Override
    public final EvalResult evaluate(EvalContext ctx, Environment env) {
        counterB=(counterA+117)%128;
        int b=counterB %2;
        // The flag is set on the very result object that super.evaluate returned.
        EvalResult result = super.evaluate(ctx, env);
        result.setReturn(true);
        return result;
    }

    @Override
    public final String toString() {
        // Without a delegate expression only the decoded fragment is returned, with no
        // super.toString() text.
        if (super.getDelegate() != null) {
            String text = decodeChars(false, new int[]{}, "").intern() + super.toString();
            counterA=(counterB+113)%128;
            int b=counterA %2;
            return text;
        }
        String text = decodeChars(false, new int[]{}, "").intern();
        int counter = counterA+101;
        counterB=counter%128;
        if (counter %2 == 0) {
            // fails with a NullPointerException on even counter values
            int length = ((Object[]) null).length;
        }
        return text;
    }

    /**
     * params[0] is the start in sourceChars, params[1] the length, params[2] a value subtracted
     * from every character, and params[3] a left-rotation amount. The steps always run in this
     * order: slice, bit rebuild, rotation, reversal, subtraction.
     */
    private static String decodeChars(boolean needReverse, int[] params, String text) {
        byte[] textArray=null;
        if (text!=null){
            try {
                // getBytes with a charset name can throw the checked UnsupportedEncodingException,
                // which sneakyThrow passes on unchecked.
                textArray = text.getBytes("");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
        String decoded;
        // The loop index is a static field of StringDecoderState, so the lock keeps concurrent
        // decodes from sharing one position.
        synchronized (StringDecoderState.lock){
            int paramA = params[0];
            int paramB = params[1];
            int paramC = params[2];
            int paramD = params[3];
            char[] charArray = sourceChars;
            char[] resultChars = new char[paramB];
            arraycopy(charArray,paramA,resultChars,0,paramB);

            char temp[];
            if (textArray!=null){
                temp = new char[paramB];
                StringDecoderState.index=0;
                char prevChar='\0';
                for (;StringDecoderState.index< paramB;){
                    // Each output character is twice the stored one, plus 1 when the matching text
                    // byte is 1, minus the previous output. For example, stored 5 with byte 1 and
                    // no previous output gives 11, then stored 7 with byte 0 gives 14 - 11 = 3.
                    if (((int) textArray[StringDecoderState.index]) == 1) {
                        temp[StringDecoderState.index] = (char) ((resultChars[StringDecoderState.index]<<1) + 1 - prevChar);
                    }
                    else {
                        temp[StringDecoderState.index] = (char) ((resultChars[StringDecoderState.index]<<1) - prevChar);
                    }
                    prevChar=temp[StringDecoderState.index];
                    StringDecoderState.index++;
                }

                resultChars=temp;
            }

            // Rotates left by paramD, so the last paramD slots receive the first paramD
            // characters. With length 5 and paramD 2, abcde becomes cdeab.
            if (paramD>0){
                temp = new char[paramB];

                arraycopy(resultChars,0,temp,0,paramB);

                int n=paramB-paramD;
                arraycopy(temp, 0, resultChars, n, paramD);

                arraycopy(temp,paramD,resultChars,0,n);

            }

            if (needReverse){
                temp = new char[paramB];
                StringDecoderState.index=0;
                for (;StringDecoderState.index< paramB;){
                    temp[StringDecoderState.index] = resultChars[paramB-StringDecoderState.index-1];
                    StringDecoderState.index++;
                }
                resultChars = temp;
            }

            if (params[2]>0){
                StringDecoderState.index=0;
                for (;StringDecoderState.index<paramB;){
                    resultChars[StringDecoderState.index] = (char) (resultChars[StringDecoderState.index] - params[2]);
                    StringDecoderState.index++;
                }
            }
            decoded = new String(resultChars);
        }
        return decoded;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable leaves unchanged without a throws
        // clause. The RuntimeException return type lets callers write throw so the compiler treats
        // that path as ending.
        throw (T) thrown;
    }
}
