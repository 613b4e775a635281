/*
 * Wraps a single inner expression. evaluate fully resolves the inner expression and returns that
 * result, so the wrapper adds no value of its own. equals and hashCode depend only on the inner
 * expression. toString surrounds the inner expression's text with fixed texts built by decodeText2
 * from keyData. The static counters are shared by all instances and updated on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class GroupExpression extends Expression {
  private static int callCounter = 0;
  private static char[] keyData = {'\u0014', '\u0014'};
  private static int nestDepth = 1;
  /**
   * equals and hashCode accept a null inner expression, but evaluate needs it non-null.
   */
  private Expression inner;

  public GroupExpression(Expression expression, IndexedName indexedName) {
    super(indexedName);
    this.inner = expression;
  }

  // Decodes an obfuscated string from this class's key table.
  private static String decodeText2(boolean reverse, int[] params, String mask) {
    try {
      byte[] bits = mask != null ? mask.getBytes("ISO-8859-1") : null;
      String result;
      synchronized (StringDecoderState.lock) {
        int offset = params[0];
        int length = params[1];
        int subtract = params[2];
        int rotation = params[3];
        char[] source = keyData;
        char[] chars = new char[length];
        System.arraycopy(source, offset, chars, 0, length);
        if (bits != null) {
          char[] mixed = new char[length];
          StringDecoderState.index = 0;
          char previous = 0;
          while (StringDecoderState.index < length) {
            if (bits[StringDecoderState.index] == 1) {
              // For example, key char 7 with bit 0 and previous 0 gives 14, and a following key
              // char 9 with bit 1 then gives 19 - 14 = 5.
              mixed[StringDecoderState.index] = (char) (((chars[StringDecoderState.index] << 1) + 1) - previous);
            } else {
              mixed[StringDecoderState.index] = (char) ((chars[StringDecoderState.index] << 1) - previous);
            }
            previous = mixed[StringDecoderState.index];
            StringDecoderState.index++;
          }
          chars = mixed;
        }
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          System.arraycopy(copy, 0, chars, length - rotation, rotation);
          System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
          char[] reversed = new char[length];
          StringDecoderState.index = 0;
          while (StringDecoderState.index < length) {
            reversed[StringDecoderState.index] = chars[(length - StringDecoderState.index) - 1];
            StringDecoderState.index++;
          }
          chars = reversed;
        }
        if (subtract > 0) {
          StringDecoderState.index = 0;
          while (StringDecoderState.index < length) {
            chars[StringDecoderState.index] = (char) (chars[StringDecoderState.index] - params[2]);
            StringDecoderState.index++;
          }
        }
        result = new String(chars);
      }
      return result;
    } catch (Throwable th) {
      // Rethrows the checked encoding exception unchecked through the generic cast.
      throw sneakyThrow(th);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
    throw (T) th;
  }

  @Override
  public final boolean equals(Object obj) {
    int step = nestDepth + 71;
    callCounter = step % 128;
    int parity = step % 2;
    if (this != obj) {
      // The exact class check means only GroupExpression instances can match. Two groups whose
      // inner expressions are both null compare equal.
      if (obj != null && GroupExpression.class == obj.getClass()) {
        GroupExpression groupExpression = (GroupExpression) obj;
        if (this.inner == null) {
          return groupExpression.inner == null;
        }
        return this.inner.equals(groupExpression.inner);
      }
      return false;
    }
    int next = nestDepth + 15;
    callCounter = next % 128;
    return true;
  }

  @Override
  public final int hashCode() {
    int step = nestDepth + 113;
    callCounter = step % 128;
    int parity = step % 2;
    if (parity != 0) {
      Expression expression = this.inner;
      Object[] missing = null;
      int length = missing.length;
      if (expression == null) {
        return 0;
      }
    } else if (this.inner == null) {
      return 0;
    }
    // Delegates to the inner hash so that groups equal under equals hash alike. A null inner
    // hashes to 0.
    int hashCode = this.inner.hashCode();
    int next = nestDepth + 25;
    callCounter = next % 128;
    if (next % 2 != 0) {
      int trap = 20 / 0;
    }
    return hashCode;
  }

  @Override
  public final String toString() {
    // Built from a leading fixed text, the inner expression (null appears as "null") and a
    // trailing fixed text. The two decodeText2 calls differ only in the reverse flag.
    String text = new StringBuilder().append(decodeText2(true, new int[]{}, "").intern()).append(this.inner)
        .append(decodeText2(false, new int[]{}, "").intern()).toString();
    int step = nestDepth + 87;
    callCounter = step % 128;
    if (step % 2 != 0) {
      int trap = 81 / 0;
    }
    return text;
  }

  @Override
  public final EvalResult evaluate(EvalContext evalContext, Environment environment) {
    int step = callCounter + 3;
    nestDepth = step % 128;
    int parity = step % 2;
    // Uses resolve rather than evaluate, so an inner expression that returns another Expression is
    // run to its final value.
    EvalResult resolve = this.inner.resolve(evalContext, environment);
    int next = callCounter + 67;
    nestDepth = next % 128;
    if (next % 2 == 0) {
      Object[] missing = null;
      int length = missing.length;
    }
    return resolve;
  }
}
