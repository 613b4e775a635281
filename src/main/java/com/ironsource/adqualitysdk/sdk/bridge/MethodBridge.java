/*
 * Lets scripts look up reflective methods on a class using a ClassRule filter built with
 * createBuilder. The target at argument 0 may be a Class or any instance; for an instance, its
 * runtime class is searched. The rule is always read from argument 1.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodBridge extends ArgumentReader {
	public static ClassRule.Builder createBuilder() {
    return new ClassRule.Builder();
  }

  public static Method findMethod(List<Object> args) {
    ClassRule rule = read(args, 1, ClassRule.class);
    // A Class argument is searched as given. Any other object is searched by its getClass(), so to
    // search a class itself, pass the Class object.
    if (args.get(0) instanceof Class) {
      return ClassScope.findMethod(read(args, 0, Class.class), rule);
    }
    return ClassScope.findMethod(read(args, 0, Object.class).getClass(), rule);
  }

  public static List<Method> findMethods(List<Object> args) {
    ClassRule rule = read(args, 1, ClassRule.class);
    if (args.get(0) instanceof Class) {
      return ClassScope.findMethods(read(args, 0, Class.class), rule);
    }
    return ClassScope.findMethods(read(args, 0, Object.class).getClass(), rule);
  }
}
