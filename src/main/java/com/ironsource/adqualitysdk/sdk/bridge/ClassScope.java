/*
 * Resolves named flags, functions, ad units and tags for an ad-network configuration through a
 * chain of parent scopes, and finds reflected methods of a class that satisfy a ClassRule. Name
 * lookups walk from this scope up through its parents and return the first hit, so a child's entry
 * shadows a parent's, while the list getters put the child's entries before the parent's. A method
 * search first gathers candidate methods: declared ones only, or declared, public and superclass
 * ones down to a depth. It then runs each candidate through one MethodMatcher, which checks
 * modifiers, return type and parameters and drops a configured number of early matches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ClassScope {
    private AdNetworkConfig network;
    private ClassScope parent;

    /**
     * Leaves network null, so getName and every lookup throw NullPointerException on this
     * instance.
     */
    public ClassScope() {
    }

    public ClassScope(AdNetworkConfig network, ClassScope parent) {
        this.network = network;
        this.parent = parent;
    }

    public final String getName() {
        return this.network.getName();
    }

    public final ClassScope getParent() {
        return this.parent;
    }

    /**
     * Returns the flag from the nearest scope that has the name, or null when no scope in the
     * chain has it. For example, if the child lacks "x" and its parent has it, the parent's
     * descriptor is returned.
     */
    public final FlagConfig getFlag(String name) {
        ClassScope current = this;
        while (true) {
            FlagConfig descriptor = current.network.getFlags().get(name);
            if (descriptor != null) {
                return descriptor;
            }
            current = current.parent;
            // The root was passed with no hit, so descriptor is null here.
            if (current == null) {
                return descriptor;
            }
        }
    }

    /**
     * Works like getFlag but searches each scope's providers map.
     */
    public final BridgeFunction getFunction(String name) {
        ClassScope current = this;
        while (true) {
            BridgeFunction descriptor = current.network.getProviders().get(name);
            if (descriptor != null) {
                return descriptor;
            }
            current = current.parent;
            if (current == null) {
                return descriptor;
            }
        }
    }

    /**
     * Builds a new list on each call: this scope's units first, then the parent's, gathered
     * recursively. Duplicates across levels are kept.
     */
    public final List<AdUnitConfig> getUnits() {
        List<AdUnitConfig> result = new ArrayList<>(this.network.getUnits());
        if (this.parent != null) {
            result.addAll(this.parent.getUnits());
        }
        return result;
    }

    /**
     * Uses the same child-first concatenation as getUnits.
     */
    public final List<String> getTags() {
        List<String> result = new ArrayList<>(this.network.getTags());
        if (this.parent != null) {
            result.addAll(this.parent.getTags());
        }
        return result;
    }

    /**
     * Holds state between calls: remaining counts down across successive matches, so each search
     * needs its own instance, as collectMatchingMethods creates one.
     */
    static final class MethodMatcher {
        private ClassRule criteria;
        private int remaining;

        private MethodMatcher() {
        }

        /**
         * The byte argument is ignored; this only reaches the private constructor.
         */
        MethodMatcher(byte b) {
            this();
        }

        /**
         * Restarts the skip countdown from the rule. The rule must be non-null, because
         * getSkipCount is called on it.
         */
        public final void setCriteria(ClassRule rule) {
            this.criteria = rule;
            this.remaining = rule.getSkipCount();
        }

        public final ClassRule getCriteria() {
            return this.criteria;
        }

        /**
         * Checks run in this order: all required modifier bits present, no excluded bit present,
         * return type not in the excluded set, parameter count, exact parameter types, then
         * declared return type. Only a method that passes every check reaches the countdown. For
         * example, with a skip count of 1 and two methods that pass, the first gives false and the
         * second gives true.
         */
        public final boolean matches(Method method) {
            if (this.criteria != null && (method.getModifiers() & this.criteria.getRequiredModifiers()) == this.criteria.getRequiredModifiers() && (method.getModifiers() & this.criteria.getExcludedModifiers()) == 0 && !this.criteria.getExcludedReturnTypes().contains(method.getReturnType())) {
                Class<?>[] parameters = method.getParameterTypes();
                // A rule count of -1 accepts any number of parameters.
                if (this.criteria.getParameterCount() == -1 || this.criteria.getParameterCount() == parameters.length) {
                    List<Class> params = this.criteria.getParameterTypes();
                    // A null type list means parameter types are not compared. Types are compared
                    // by position with equals, so a subclass argument type does not match.
                    if (params != null) {
                        if (params.size() != parameters.length) {
                            return false;
                        }
                        for (int i = 0; i < params.size(); i++) {
                            if (!params.get(i).equals(parameters[i])) {
                                return false;
                            }
                        }
                    }
                    boolean isReturnMatch = true;
                    if (this.criteria.getReturnType() != null) {
                        // A non-exact rule accepts any return type assignable to the rule's type.
                        // For example, a rule type of Object accepts a method returning String.
                        isReturnMatch = this.criteria.isExactReturnType() ? method.getReturnType().equals(this.criteria.getReturnType()) : this.criteria.getReturnType().isAssignableFrom(method.getReturnType());
                    }
                    if (!isReturnMatch) {
                        return false;
                    }
                    // skips the first matches until the countdown reaches zero
                    int i2 = this.remaining;
                    if (i2 != 0) {
                        this.remaining = i2 - 1;
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Declared methods and public methods, including inherited public ones, are concatenated
     * without removing duplicates, so one method can appear twice. Each superclass level adds its
     * own declared and public methods. With depth 0 no superclass is visited, and with depth 2 the
     * superclass and its superclass are added. A negative depth never equals level, so the walk
     * continues to the top of the hierarchy. A null class yields an empty list.
     */
    private static List<Method> collectMethods(Class cls, boolean searchSuperclasses, int depth) {
        Method[] methods = new Method[0];
        if (cls != null) {
            methods = ArrayUtils.concat(cls.getDeclaredMethods(), cls.getMethods());
            if (!searchSuperclasses) {
                return Arrays.asList(methods);
            }
            Class parent = cls.getSuperclass();
            int level = 0;
            while (parent != null) {
                if (level == depth) {
                    break;
                }
                methods = ArrayUtils.concat(methods, parent.getDeclaredMethods());
                methods = ArrayUtils.concat(methods, parent.getMethods());
                parent = parent.getSuperclass();
                level++;
            }
        }
        return Arrays.asList(methods);
    }

    /**
     * Returns the first match in collection order after any skipped matches, or null when nothing
     * matches.
     */
    public static Method findMethod(Class cls, ClassRule criteria) {
        List<Method> methods = new ArrayList<>();
        collectMatchingMethods(cls, criteria, methods);
        return !methods.isEmpty() ? methods.get(0) : null;
    }

    public static List<Method> findMethods(Class cls, ClassRule criteria) {
        List<Method> methods = new ArrayList<>();
        collectMatchingMethods(cls, criteria, methods);
        return methods;
    }

    private static void collectMatchingMethods(Class cls, ClassRule criteria, List<Method> collected) {
        // A fresh matcher is created for each search, so the skip countdown starts over each time.
        MethodMatcher matcher = new MethodMatcher((byte) 0);
        matcher.setCriteria(criteria);
        addMatchingMethods(cls, matcher, collected);
    }

    private static void addMatchingMethods(Class cls, MethodMatcher matcher, List<Method> collected) {
        List<Method> methods;
        // Without superclass search only cls.getDeclaredMethods() is scanned, so inherited public
        // methods are not candidates.
        if (matcher.getCriteria() != null && matcher.getCriteria().isSearchSuperclasses()) {
            methods = collectMethods(cls, matcher.getCriteria().isSearchSuperclasses(), matcher.getCriteria().getSuperclassDepth());
        } else {
            methods = Arrays.asList(cls.getDeclaredMethods());
        }
        for (Method method : methods) {
            if (matcher.matches(method)) {
                collected.add(method);
            }
        }
    }
}
