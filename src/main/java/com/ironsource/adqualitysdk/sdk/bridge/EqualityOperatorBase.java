/*
 * Shared evaluation for equality-style comparisons. Both operands are resolved to values. When
 * both parse as numbers they are compared as BigDecimal, and compareTo's result is handed to
 * matchesCompare; otherwise subclasses decide through matchesStrings or matchesObjects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

public abstract class EqualityOperatorBase extends BinaryExpression {
  public EqualityOperatorBase(Expression expression, Expression expression2, IndexedName indexedName) {
    super(expression, expression2, indexedName);
  }

  @Override
  public final EvalResult evaluate(EvalContext evalContext, Environment environment) {
    Object value = getLeft().resolve(evalContext, environment).getValue();
    Object value2 = getRight().resolve(evalContext, environment).getValue();
    try {
      // Parsing through toString makes "1.0" and "1" compare as 0. Any failure, such as a null
      // operand or non-numeric text, falls through to the catch.
      return new EvalResult(matchesCompare(new BigDecimal(value.toString()).compareTo(new BigDecimal(value2.toString()))));
    } catch (Exception unused) {
      // not both numeric: compare as strings or as plain objects
      if (value instanceof String && value2 instanceof String) {
        return new EvalResult(matchesStrings((String) value, (String) value2));
      }
      return new EvalResult(matchesObjects(value, value2));
    }
  }

  /**
   * Receives compareTo's result: negative, zero or positive.
   */
  abstract boolean matchesCompare(int compare);

  abstract boolean matchesObjects(Object left, Object right);

  abstract boolean matchesStrings(String left, String right);
}
