/*
 * Runs a for-loop node over Expression and Statement children. evaluate resolves the optional init
 * once, then repeats condition, body and optional update until the condition is false, the body
 * reports a break, or the body reports a return. equals and hashCode use the same four children,
 * so equal nodes hash alike. toString joins decoded text fragments with the children's own
 * strings. Every method except decodeText and superHashCode rewrites two static counters kept
 * within 0 to 127, and all instances share those counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class ForStatement extends Statement {

    /**
     * Because every instance rewrites these modulo 128, their values depend on the order of all
     * earlier calls.
     */
    private static int stateB = 1;
    private static int stateA=0;

    /**
     * evaluate resolves this on every pass without a null check, so it must be set, unlike init
     * and update.
     */
    private Expression condition;
    private static char radix = (char) 3;
    private static char[] alphabet = {};

    private Expression init;

    private Expression update;

    private Statement body;


    public ForStatement(Expression init, Expression condition, Expression update, Statement body) {
        this.init = init;
        this.condition = condition;
        this.update = update;
        this.body = body;
    }

    /**
     * A present expression returns its resolved result, and an absent one returns an EvalResult
     * holding null, so a missing init or update in the loop header does nothing.
     */
    private static EvalResult evaluateOptional(Expression optional, EvalContext ctx, Environment env) {
        stateB=(stateA+77)%128;
        int b=stateB %2;
        if (optional != null) {
            int counter = stateA+29;
            stateB=counter%128;
            EvalResult result = optional.resolve(ctx, env);
            if (counter %2 == 0) {
                // fails with a NullPointerException on even counter values
                ((ForStatement) null).superHashCode();
            }
            return result;
        }
        return new EvalResult(null);
    }

    @Override
    public final EvalResult evaluate(EvalContext ctx, Environment env) {

        // The init runs once before the first test. The update runs after each body pass that
        // neither breaks nor returns. The results of both are discarded.
        for(evaluateOptional(init, ctx, env); condition.resolve(ctx, env).isTrue(); evaluateOptional(update, ctx, env)) {
            stateB=(stateA+1)%128;
            EvalResult result = body.evaluate(ctx, env);
            // A break ends only this loop: the break result is dropped and the method falls
            // through to the empty result below, so enclosing statements never see the break.
            if (result.isBreak()) {
                break;
            }
            stateA=(stateB+105)%128;
            int b1=stateA %2;
            // A return result is handed back unchanged so its return flag keeps unwinding through
            // enclosing statements; other body results are dropped and the loop goes on.
            if (result.isReturn()) {
                stateA=(stateB+51)%128;
                return result;
            }

        }

        return new EvalResult(null);
    }

    /**
     * Two nodes are equal only when both are exactly ForStatement and each pair of children is
     * equal or both null.
     */
    @Override
    public final boolean equals(Object obj) {
        int counter = stateA+37;
        stateB=counter%128;
        if (counter %2 == 0) {
            // fails with a NullPointerException on even counter values
            int length = ((Object[]) null).length;
        }
        if (this == obj) {
            return true;
        } else if ((obj != null)) {
            counter = stateB+61;
            stateA=counter%128;
            Class<?> otherClass = obj.getClass();
            if (counter %2 != 0) {
                // fails with a NullPointerException on odd counter values
                ((ForStatement) null).superHashCode();
            }
            if ((ForStatement.class == otherClass)) {
                ForStatement other = (ForStatement) obj;
                if (this.init != null) {
                    stateB=(stateA+113)%128;
                    int c=stateB %2;
                    if (!this.init.equals(other.init)) {
                        stateB=(stateA+11)%128;
                        int c1=stateB %2;
                        return false;
                    }
                } else if (other.init != null) {
                    return false;
                }

                if (this.condition != null) {
                    if (!this.condition.equals(other.condition)) {
                        return false;
                    }
                } else if (other.condition != null) {
                    return false;
                }

                if (this.update != null) {
                    if (!this.update.equals(other.update)) {
                        stateB=(stateA+57)%128;
                        int e1=stateB %2;
                        return false;
                    }
                } else if (other.update != null) {
                    return false;
                }

                if (this.body != null) {
                    stateB=(stateA+55)%128;
                    int f=stateB %2;
                    return this.body.equals(other.body);
                } else {
                    return other.body == null;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Child hashes combine as ((init * 31 + condition) * 31 + update) * 31 + body, with 0 for an
     * absent child, which matches the null-safe checks in equals. For child hashes 1, 2, 3 and 4
     * the result is 31 * (31 * 33 + 3) + 4 = 31810.
     */
    @Override
    public final int hashCode() {
        stateA=(stateB+27)%128;
        int initHash = 0;
        if (this.init != null) {
            initHash = this.init.hashCode();
            stateA=(stateB+65)%128;
        }
        int conditionHash = 0;
        if (this.condition != null) {
            int counter = stateB+93;
            stateA=counter%128;
            conditionHash = this.condition.hashCode();
            if (counter %2 != 0) {
                // fails with a NullPointerException on odd counter values
                int length = ((Object[]) null).length;
            }
        }
        int updateHash = 0;
        if (this.update != null) {
            updateHash = this.update.hashCode();
            stateB=(stateA+93)%128;
        }
        int partial = 31 * (31 * (31 * initHash + conditionHash) + updateHash);
        int bodyHash = 0;
        if (this.body != null) {
            int counter = stateA+89;
            stateB=counter%128;
            bodyHash = this.body.hashCode();
            if (counter %2 == 0) {
                // fails with a NullPointerException on even counter values
                int length = ((Object[]) null).length;
            }
        }

        return partial + bodyHash;
    }

    /**
     * Decoded separator fragments surround the children. A missing init or update leaves its slot
     * empty, but the fragments around it are still written. StringBuilder appends a null condition
     * or body as the text "null".
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decodeText((byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 73), "",
                53 - AndroidCharacter.getMirror('0')).intern());
        if (this.init != null) {
            builder.append(this.init);
            stateA=(stateB+47)%128;
        }

        builder.append(decodeText((byte) (18 - Color.green(0)), "",
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2).intern());
        builder.append(this.condition);
        builder.append(decodeText((byte) ((ViewConfiguration.getTapTimeout() >> 16) + 18), "",
                KeyEvent.keyCodeFromString("") + 2).intern());
        if (this.update != null) {
            stateB=(stateA+15)%128;
            builder.append(this.update);
        }

        String text = builder.append(decodeText((byte) (Drawable.resolveOpacity(0, 0) + 14), "",
                Color.alpha(0) + 2).intern()).append(this.body).toString();
        stateA=(stateB+9)%128;
        return text;
    }

    /**
     * Decodes text two characters at a time over a square grid of side radix, read row by row from
     * alphabet. Each character splits into a row (value / radix) and a column (value % radix), and
     * each output is alphabet[row * radix + column] after the pair rule below. The loop index and
     * working values are static fields of DecodeState3, so the lock keeps concurrent callers from
     * overwriting each other's progress.
     */
    private static String decodeText(byte offset, String text, int length) {
        String result=null;
        char[] textChars=null;

        if (text!=null){
            textChars=text.toCharArray();
        }
        synchronized (DecodeState3.lock){
            char[] legend = alphabet;
            char radix_ = radix;

            char[] resultChars = new char[length];

            int len = length;

            // With an odd length the final character has no partner, so it is decoded alone by
            // subtracting offset, and only the even-length prefix goes through the pair rules.
            if (len%2 !=0){
                len=len-1;
                resultChars[len]= (char) (textChars[len] - offset);
            }

            if (len > 1) {
                DecodeState3.index=0;
                for (;DecodeState3.index < len;) {
                    DecodeState3.charA = textChars[DecodeState3.index];
                    DecodeState3.charB = textChars[DecodeState3.index + 1];
                    // Identical characters in a pair skip the grid; each is just shifted down by
                    // offset.
                    if (DecodeState3.charA == DecodeState3.charB) {
                        resultChars[DecodeState3.index] = (char) (DecodeState3.charA - offset);
                        resultChars[DecodeState3.index + 1] = (char) (DecodeState3.charB - offset);
                    }
                    else{
                        DecodeState3.rowA = DecodeState3.charA / radix_;
                        DecodeState3.colA = DecodeState3.charA % radix_;
                        DecodeState3.rowB = DecodeState3.charB / radix_;
                        DecodeState3.colB = DecodeState3.charB % radix_;
                        // Same column: both rows move up one with wraparound, since adding radix -
                        // 1 modulo radix subtracts 1. With radix 3, values 7 and 4 give (row 2,
                        // col 1) and (row 1, col 1), the rows become 1 and 0, and the lookups are
                        // alphabet[4] and alphabet[1].
                        if (DecodeState3.colA == DecodeState3.colB){
                            DecodeState3.rowA = (DecodeState3.rowA + radix_ - 1) % radix_;
                            DecodeState3.rowB = (DecodeState3.rowB + radix_ - 1) % radix_;
                            int indexA = DecodeState3.rowA * radix_ + DecodeState3.colA;
                            int indexB = DecodeState3.rowB * radix_ + DecodeState3.colB;
                            resultChars[DecodeState3.index] = legend[indexA];
                            resultChars[DecodeState3.index + 1] = legend[indexB];
                        }
                        else{
                            // Same row: both columns move left one with the same wraparound.
                            if (DecodeState3.rowA == DecodeState3.rowB){
                                DecodeState3.colA = (DecodeState3.colA + radix_ - 1) % radix_;
                                DecodeState3.colB = (DecodeState3.colB + radix_ - 1) % radix_;
                                int indexA = DecodeState3.rowA * radix_ + DecodeState3.colA;
                                int indexB = DecodeState3.rowB * radix_ + DecodeState3.colB;
                                resultChars[DecodeState3.index] = legend[indexA];
                                resultChars[DecodeState3.index + 1] = legend[indexB];
                            }
                            else {
                                // Different row and column: each character keeps its own row and
                                // takes the other's column, which picks the opposite corners of
                                // the rectangle the pair spans.
                                int indexA = DecodeState3.rowA * radix_ + DecodeState3.colB;
                                int indexB = DecodeState3.rowB * radix_ + DecodeState3.colA;
                                resultChars[DecodeState3.index] = legend[indexA];
                                resultChars[DecodeState3.index + 1] = legend[indexB];
                            }
                        }
                    }
                    DecodeState3.index += 2;
                }
            }

            result = new String(resultChars);
        }
        return result;
    }

    /**
     * Calls Statement's hashCode directly, bypassing the field-based override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
