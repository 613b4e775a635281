/*
 * Evaluates indexing into a container. The left operand supplies the key and the right operand the
 * container. The value is fetched by key from a JSONObject or Map, or by integer position from a
 * JSONArray, List or Java array. Unsupported containers and any exception are reported through
 * ErrorReporter with this expression's text and describe(), and the lookup then yields an
 * EvalResult holding null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MemberLookup extends TwoOperandExpression {
  private static int callCounter = 0;
  private static int nestDepth = 1;
  private static int offsetBase = 193;

  public MemberLookup(Expression key, Expression container, IndexedName indexedName) {
    super(key, container, indexedName);
  }

  // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
  private static String decodeText(int offset, boolean reverse, int rotation, String text, int length) {
    char[] charArray = text != null ? text.toCharArray() : null;
    String result;
    synchronized (StringDecodeState.lock) {
      char[] chars = new char[length];
      StringDecodeState.index = 0;
      while (StringDecodeState.index < length) {
        StringDecodeState.value = charArray[StringDecodeState.index];
        chars[StringDecodeState.index] = (char) (StringDecodeState.value + offset);
        chars[StringDecodeState.index] -= offsetBase;
        StringDecodeState.index++;
      }
      if (rotation > 0) {
        StringDecodeState.shift = rotation;
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - StringDecodeState.shift, StringDecodeState.shift);
        System.arraycopy(copy, StringDecodeState.shift, chars, 0, length - StringDecodeState.shift);
      }
      if (reverse) {
        char[] reversed = new char[length];
        StringDecodeState.index = 0;
        while (StringDecodeState.index < length) {
          reversed[StringDecodeState.index] = chars[(length - StringDecodeState.index) - 1];
          StringDecodeState.index++;
        }
        chars = reversed;
      }
      result = new String(chars);
    }
    return result;
  }

  @Override
  public final EvalResult evaluate(EvalContext evalContext, Environment environment) {
    int step = callCounter + 73;
    nestDepth = step % 128;
    int parity = step % 2;
    // The key is resolved before the container, so its evaluation happens even when the container
    // turns out to be unsupported.
    EvalResult key = getLeft().resolve(evalContext, environment);
    EvalResult found;
    lookup:
    {
      try {
        Object container = getRight().resolve(evalContext, environment).getValue();
        if (container instanceof JSONObject) {
          // opt returns null for a missing name instead of throwing. A non-String key makes the
          // cast fail, which lands in the catch.
          found = new EvalResult(((JSONObject) container).opt((String) key.getValue()));
          break lookup;
        }
        if (container instanceof JSONArray) {
          // JSONArray.opt returns null for an out-of-range index. List.get and Array.get throw
          // instead, and the catch reports that.
          return new EvalResult(((JSONArray) container).opt(key.getNumber().intValue()));
        }
        if (container instanceof Map) {
          return new EvalResult(((Map) container).get(key.getValue()));
        }
        if (container instanceof List) {
          return new EvalResult(((List) container).get(key.getNumber().intValue()));
        }
        // A null container fails every instanceof check and throws here on getClass, so it is
        // reported through the catch.
        if (container.getClass().isArray()) {
          return new EvalResult(Array.get(container, key.getNumber().intValue()));
        }
        // The message combines fixed text, this expression, describe() and the container itself.
        // No exception is attached.
        ErrorReporter.report(environment.getLogger(),
            new StringBuilder()
                .append(decodeText((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 292, false,
                    (Process.myPid() >> 22) + 4,
                    "",
                    (Process.myTid() >> 22) + 42).intern()).append(this).append(describe())
                .append(decodeText(285 - (Process.myPid() >> 22), true,
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 28,
                    "",
                    41 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern()).append(container).toString(), null);
      } catch (Exception e) {
        // Any failure, such as a bad cast or an out-of-range index, is logged with its exception
        // instead of propagating.
        ErrorReporter.report(environment.getLogger(),
            new StringBuilder()
                .append(decodeText(292 - TextUtils.indexOf("", "", 0), false, MotionEvent.axisFromString("") + 5,
                    "",
                    42 - View.resolveSizeAndState(0, 0, 0)).intern()).append(this).append(describe()).toString(), e);
      }
      // Reached after either report, so failed lookups evaluate to a null value rather than
      // throwing.
      return new EvalResult(null);
    }
    int next = nestDepth + 41;
    callCounter = next % 128;
    if (next % 2 != 0) {
      Object[] missing = null;
      int length = missing.length;
    }
    return found;
  }
}
