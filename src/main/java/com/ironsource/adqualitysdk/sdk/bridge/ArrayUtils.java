/*
 * Finds and runs constructors and methods by reflection, matching a script's argument list against
 * each candidate's parameter types through accepts, so the caller needs no declared signature. The
 * first candidate that fits is the one used, and invoke and findMethod walk from the class up
 * through its superclasses, so a matching method in a subclass wins over one above it. On failure,
 * construct and constructWithTypes throw, while invoke, findClass and findMethod return null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

/** Reflection helpers for the host functions. */
final class ArrayUtils {
    /**
     * Copies first's entries, then second's, into one array; neither array may be null.
     */
    static Method[] concat(Method[] first, Method[] second) {
        Method[] all = new Method[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    /** A new instance through the first constructor that takes these arguments. */
    static Object construct(Class<?> type, List<Object> args) throws Exception {
        // getDeclaredConstructors also gives non-public constructors, hence setAccessible; its
        // order is not specified, so when two constructors accept the same arguments, which one
        // runs is not fixed.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (accepts(constructor.getParameterTypes(), args)) {
                constructor.setAccessible(true);
                return constructor.newInstance(args.toArray());
            }
        }
        // Reached when no constructor has the same parameter count and compatible types, e.g. two
        // arguments against only one-argument constructors.
        throw new NoSuchMethodException(type.getName());
    }

    /**
     * Looks up exactly these parameter types instead of matching the arguments, so overloads that
     * accepts can't tell apart can be picked; getDeclaredConstructor throws NoSuchMethodException
     * when there is none.
     */
    static Object constructWithTypes(Class<?> type, List<Object> args, Class<?>[] parameterTypes) throws Exception {
        Constructor<?> constructor = type.getDeclaredConstructor(parameterTypes);
        constructor.setAccessible(true);
        return constructor.newInstance(args.toArray());
    }

    /** Calls the first method of that name that takes these arguments; null when there is none. */
    static Object invoke(Object target, String name, List<Object> args) {
        // A null argument list is called as a call with no arguments, as accepts also counts it as
        // zero.
        Object[] values = args != null ? args.toArray() : new Object[0];
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    try {
                        method.setAccessible(true);
                        // Only the first matching method is tried; an exception from it gives
                        // null, as does no match.
                        return method.invoke(target, values);
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Parameters accept arguments when the counts match and each non-null argument is an instance
     * of its parameter type, boxed for primitives; null fits any reference parameter but no
     * primitive. Example: (int, String) accepts [5, null], since 5 arrives as an Integer, but
     * rejects [null, "a"].
     */
    private static boolean accepts(Class<?>[] types, List<Object> args) {
        int count = args != null ? args.size() : 0;
        if (types.length != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            Object arg = args.get(i);
            Class<?> type = types[i].isPrimitive() ? boxed(types[i]) : types[i];
            if (arg != null ? !type.isInstance(arg) : types[i].isPrimitive()) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> boxed(Class<?> primitive) {
        // Makes a one-element array of the primitive type and reads its default element, which
        // Array.get boxes: for int.class, 0 comes back as an Integer, giving Integer.class.
        return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(primitive, 1), 0).getClass();
    }

    /** The class of that name; null when it can't be loaded. */
    static Class<?> findClass(String name, boolean initialize) {
        try {
            // With initialize false the class is loaded without running its static initializers;
            // catching Throwable also turns linkage errors into null.
            return Class.forName(name, initialize, ArrayUtils.class.getClassLoader());
        } catch (Throwable e) {
            return null;
        }
    }

    /** The first method of that name, of the class or of the object's class and its superclasses, that takes these arguments. */
    static Method findMethod(Object target, String name, List<Object> args) {
        // A Class target is searched itself, so a static method can be found by passing the class;
        // any other object is searched through its runtime class.
        for (Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }
}
