/*
 * Runs a body statement repeatedly while a condition expression resolves as true, stopping early
 * when the body yields a break or a return. Each pass re-resolves the condition and runs the body
 * in the caller's own context and environment, so the next check sees variable changes the body
 * made. equals, hashCode and toString build on the condition and the body, and toString places
 * strings from decode around them. The static counters are shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

public final class WhileStatement extends Statement {
    private Expression condition;
    private static int salt;
    private static long key;
    private static int counter;
    private static int counterSeed = 1;
    private static char mask = '\u354a';
    private Statement body;
    public WhileStatement(Expression condition, Statement body) {
        this.condition = condition;
        this.body = body;
    }


    // Decodes an obfuscated string constant.
    private static String decode(String key1, String key2, int salt1, String payload,
                                 char mask1) {

        char[] encrypted = payload!=null? payload.toCharArray(): (char[]) null;
        char[] k2 = key2 != null ?key2.toCharArray() : (char[])null;
        char[] k1 = key1 !=null ? key1.toCharArray() : (char[])null;

        synchronized (CipherLockA.lock){
            // The per-character updates below work on these copies. Each key needs at least four
            // characters, because slot indices run from 0 to 3.
            char[] localKey1 = (char[])  k1.clone();
            char[] localKey2 =(char[])  k2.clone();

            // mask1 is folded into key1's first character and salt1 is added to key2's third
            // character, so the same keys give different streams for different call parameters.
            localKey1[0] = ((char) (localKey1[0] ^ mask1));
            localKey2[2] += (char) salt1;

            int messageLen = encrypted.length;
            char[] decrypted = new char[messageLen];

            for (CipherLockA.index = 0; CipherLockA.index < messageLen;  CipherLockA.index++){
                // x and y step through the four key slots two and three places ahead of the
                // current index. For index 0 they are 2 and 3, and for index 1 they are 3 and 0.
                int x = ( 2+ CipherLockA.index) % 4;
                int y = ( 3+ CipherLockA.index) % 4;

                // lastChar is the remainder modulo 65535 of key1[index % 4] times 32718 plus
                // key2[x]. key2[y] then gets the quotient of the same form built from key1[y],
                // computed before key1[y] is overwritten.
                CipherLockA.lastChar = ((char) ((localKey1[CipherLockA.index % 4] * 32718 + localKey2[x]) % 65535));

                localKey2[y] =((char) ((localKey1[y] * 32718 + localKey2[x]) / 65535));
                localKey1[y] =  CipherLockA.lastChar;
                char currentEncryptedChar = encrypted[ CipherLockA.index];
                // Each character is recovered by XORing it with the freshly updated key1[y] and
                // then with the static key, salt and mask.
                char decryptedChar = (char) (currentEncryptedChar ^ localKey1[y] ^ key ^ salt ^ mask);
                decrypted[ CipherLockA.index] = decryptedChar;
            }
            return new String(decrypted);
        }
    }

    /**
     * Equal only to another instance of exactly this class with an equal condition and an equal
     * body, where two nulls count as equal.
     */
    @Override
    final public boolean equals(Object o) {
        Class class1;
        int i = counterSeed + 17;
        counter = i % 128;
        if (this == o) {
            return true;
        }
        if (o != null) {
            class1 = o.getClass();
            if (WhileStatement.class == class1) {
                WhileStatement that = (WhileStatement) o;
                if (condition != null ? !condition.equals(that.condition) : that.condition != null) {
                    return false;
                }
                if (body != null) {
                    int j = counterSeed + 61;
                    counter = j % 128;
                    return body.equals(that.body);
                }
                if (that.body == null) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Combines as 31 times the condition hash plus the body hash, with a null part adding 0, so it
     * agrees with equals.
     */
    @Override
    final public int hashCode() {
        int i;
        int j = counterSeed + 123;
        counter = j % 128;
        if (j % 2 != 0) {
            Expression current = this.condition;
            int length = ((Object[]) null).length;
            i = current == null ? 0 : this.condition.hashCode();
        } else {
            i = this.condition == null ? 0 : this.condition.hashCode();
        }
        int result = 31 * i;
        int bodyHash = 0;
        if (body != null) {
            int k = counterSeed + 95;
            counter = k % 128;
            bodyHash = body.hashCode();
        }
        return result + bodyHash;
    }


    /**
     * Builds the text as a decoded prefix, the condition, a decoded separator and the body, in
     * that order.
     */
    @Override
    final public String toString() {
    String str = new StringBuilder()
            .append(decode("",
            "",
            -1390024343 - TextUtils.getOffsetBefore("", 0), "",
            (char)(ViewConfiguration.getKeyRepeatDelay() >> 16))
            .intern())
            .append(condition)
            .append(decode("",
                    "",
                    Gravity.getAbsoluteGravity(0, 0), "",
                    (char)(19311 + (ViewConfiguration.getTouchSlop() >> 8)))
                    .intern())
            .append(body)
            .toString();
    int i = counterSeed + 121;
    counter = i % 128;
    if (i % 2 != 0) {
        int unused = 15 / 0;
    }
    return str;
    }

    @Override
    final public EvalResult evaluate(EvalContext context, Environment environment) {
        EvalResult result;
        boolean flag;
        // The condition is resolved afresh before every pass and read through isTrue, so the loop
        // ends only when the body changes state the condition depends on.
        while (condition.resolve(context, environment).isTrue()) {
            int i = counter + 1;
            counterSeed = i % 128;
            result = body.evaluate(context, environment);
            // A break ends only this loop. It is consumed here, and the statement returns an empty
            // result instead of passing the break upward.
            flag = result.isBreak();
            if (i % 2 == 0) {
                ((WhileStatement) null).superHashCode();
            }
            if (flag) {
                return new EvalResult(null);
            }

            // A return is passed up unchanged so enclosing statements see it. Any other result is
            // discarded and the loop continues.
            if (result.isReturn()) {
                int j = counterSeed + 21;
                counter = j % 128;
                if (j % 2 != 0) {
                    ((WhileStatement) null).superHashCode();
                }
                return result;
            }
        }
        // Reached once the condition resolves false, which can happen before the first pass, and
        // gives an empty result.
        return new EvalResult(null);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
