/*
 * Base node of an evaluated expression tree. Each subclass implements evaluate, and callers use
 * resolve, which keeps evaluating while a result's value is itself an Expression, so returned
 * sub-expressions run to a final value. A node carries an optional IndexedName, exposed as an
 * index by getDepth and as suffix text by describe. concatenate joins values with a separator and
 * builds its fixed texts through decodeText from keyChars. The static counters are shared by all
 * instances and updated across these methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class Expression {
  private static char[] keyChars = {};
  private static int counter = 0;
  private static int guard = 1;
  /**
   * May be null, in which case getDepth returns -1.
   */
  private IndexedName indexedName;

  public Expression(IndexedName indexedName) {
    this.indexedName = indexedName;
  }

  /**
   * Adds a separator before every element except the first, so three values give value, separator,
   * value, separator, value. Non-strings go through StringBuilder.append(Object), so null appears
   * as "null", while String values get extra text on both sides. An empty array yields an empty
   * string.
   */
  static String concatenate(Object[] values) {
    StringBuilder builder = new StringBuilder();
    int length = values.length;
    int step = counter + 107;
    guard = step % 128;
    int parity = step % 2;
    boolean first = true;
    for (int v = 0; v < length; v++) {
      Object value = values[v];
      if (!first) {
        int next = guard + 39;
        counter = next % 128;
        builder.append((next % 2 != 0 ? decodeText(true, new int[]{}, "\0\0")
            : decodeText(true, new int[]{}, "\0\0")).intern());
      }
      if (!(value instanceof String)) {
        builder.append(value);
      } else {
        // string values are wrapped on both sides
        builder.append(decodeText(true, new int[]{}, null).intern());
        builder.append(value);
        builder.append(decodeText(true, new int[]{}, null).intern());
      }
      first = false;
    }
    return builder.toString();
  }

  // Decodes an obfuscated string from the shared key table.
  private static String decodeText(boolean reverse, int[] params, String mask) {
    try {
      byte[] bits = mask != null ? mask.getBytes("ISO-8859-1") : null;
      String result;
      synchronized (StringDecoderState.lock) {
        int offset = params[0];
        int length = params[1];
        int subtract = params[2];
        int rotation = params[3];
        char[] source = keyChars;
        char[] chars = new char[length];
        System.arraycopy(source, offset, chars, 0, length);
        if (bits != null) {
          char[] mixed = new char[length];
          StringDecoderState.index = 0;
          char previous = 0;
          while (StringDecoderState.index < length) {
            if (bits[StringDecoderState.index] == 1) {
              // Each output char is twice the key char, plus one when the mask byte is 1, minus
              // the previous output char. For example, key char 5 with bit 1 after a previous
              // output of 3 gives 10 + 1 - 3 = 8.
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
          // Rotates left: with length 5 and rotation 2, "abcde" becomes "cdeab".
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
      // Rethrows the checked encoding exception, or any other throwable, without declaring it.
      throw sneakyThrow(th);
    }
  }

  /**
   * The unchecked cast to T lets a checked throwable escape without a throws clause. The
   * RuntimeException return type only lets callers write throw in front of the call.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
    throw (T) th;
  }

  public abstract EvalResult evaluate(EvalContext evalContext, Environment environment);

  // Evaluates until the result is no longer another expression.
  public final EvalResult resolve(EvalContext evalContext, Environment environment) {
    Expression expression = this;
    while (true) {
      EvalResult result = expression.evaluate(evalContext, environment);
      // A null result ends the loop and is returned as is. A result whose value is not an
      // Expression is also returned unchanged.
      if (result == null || !(result.getValue() instanceof Expression)) {
        int step = counter + 121;
        guard = step % 128;
        int parity = step % 2;
        return result;
      }
      int step = guard + 89;
      counter = step % 128;
      int parity = step % 2;
      expression = (Expression) result.getValue();
    }
  }

  /**
   * Returns the IndexedName's index, or -1 when the node has none.
   */
  public final int getDepth() {
    int step = counter + 89;
    guard = step % 128;
    int parity = step % 2;
    if (this.indexedName != null) {
      int next = counter + 99;
      guard = next % 128;
      int nextParity = next % 2;
      int index = this.indexedName.getIndex();
      int last = counter + 19;
      guard = last % 128;
      int lastParity = last % 2;
      return index;
    }
    return -1;
  }

  public final String describe() {
    int step = guard + 39;
    counter = step % 128;
    if (step % 2 == 0) {
      if (this.indexedName == null) {
        int next = counter + 103;
        guard = next % 128;
        int parity = next % 2;
        return "";
      }
    } else {
      IndexedName indexedName = this.indexedName;
      Object[] missing = null;
      int length = missing.length;
      if (indexedName == null) {
        int next = counter + 103;
        guard = next % 128;
        int parity = next % 2;
        return "";
      }
    }
    // Appends the IndexedName through its toString, after a fixed prefix.
    return new StringBuilder()
        .append(decodeText(true, new int[]{}, "").intern())
        .append(this.indexedName).toString();
  }
}
