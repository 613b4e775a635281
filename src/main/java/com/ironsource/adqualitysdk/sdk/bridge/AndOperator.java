/*
 * Evaluates a logical AND over two sub-expressions of an expression tree. evaluate resolves the
 * left operand, resolves the right only if the left is true, and wraps the combined boolean in a
 * new EvalResult. getSymbol gets the operator text from the private character-pair routine. The
 * static counters are advanced on each getSymbol call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class AndOperator extends BinaryExpression {
  private static int callCounter = 0;
  private static char keyA = '\u2287';
  private static char keyB = '\ufc4d';
  private static char keyC = '\ue261';
  private static char keyD = '\u33d9';
  private static int nestDepth = 1;

  public AndOperator(Expression expression, Expression expression2, IndexedName indexedName) {
    super(expression, expression2, indexedName);
  }

  // Decodes an obfuscated string with a 16-round block cipher over character pairs.
  private static String decodeText(String text, int length) {
    char[] charArray = text != null ? text.toCharArray() : null;
    String result;
    synchronized (CipherState.lock) {
      char[] decoded = new char[charArray.length];
      CipherState.index = 0;
      char[] pair = new char[2];
      while (CipherState.index < charArray.length) {
        pair[0] = charArray[CipherState.index];
        pair[1] = charArray[CipherState.index + 1];
        int sum = 58224;
        for (int round = 0; round < 16; round++) {
          pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyC ^ (pair[0] >>> 5) + keyD;
          pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyA ^ (pair[1] >>> 5) + keyB;
          sum -= 40503;
        }
        decoded[CipherState.index] = pair[0];
        decoded[CipherState.index + 1] = pair[1];
        CipherState.index += 2;
      }
      result = new String(decoded, 0, length);
    }
    return result;
  }

  @Override
  public final EvalResult evaluate(EvalContext evalContext, Environment environment) {
    // The && short-circuits, so the right operand is never resolved when the left is false. Using
    // resolve means a side that yields another Expression is evaluated through to its final value.
    return new EvalResult(getLeft().resolve(evalContext, environment).isTrue()
        && getRight().resolve(evalContext, environment).isTrue());
  }

  @Override
  public final String getSymbol() {
    int step = nestDepth + 111;
    callCounter = step % 128;
    int parity = step % 2;
    String intern = decodeText("", 2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
    int next = callCounter + 43;
    nestDepth = next % 128;
    if (next % 2 == 0) {
      Object[] missing = null;
      int length = missing.length;
    }
    return intern;
  }
}
