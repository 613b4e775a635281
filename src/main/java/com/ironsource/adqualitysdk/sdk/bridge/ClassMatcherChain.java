/*
 * Decides whether a Provider qualifies by running up to two checks in order: an optional type test
 * on the provider's field or value, then an optional BridgeFunction predicate evaluated with the
 * given EvalContext and Environment. Builder fills one chain instance, and build returns that same
 * instance, so later builder calls still change it. Each of assignableTo, exactType and instanceOf
 * replaces the type matcher, so the last one called wins. With neither a matcher nor a predicate
 * set, every provider matches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ClassMatcherChain {
    private BridgeFunction predicate;
    private TypeMatcher typeMatcher;

    static final class AssignableTypeMatcher extends ClassMatcherChain.TypeMatcher {
        AssignableTypeMatcher(Class<?> type) {
            super(type);
        }

        @Override
        public final boolean matches(Provider provider) {
            // Checks the field's declared type, not its value: a field declared as ArrayList
            // passes assignableTo(List.class), but a List field holding an ArrayList fails
            // assignableTo(ArrayList.class).
            return getClazz().isAssignableFrom(provider.getField().getType());
        }
    }

    public static final class Builder {
        private ClassMatcherChain chain = new ClassMatcherChain();

        public final ClassMatcherChain.Builder assignableTo(Class<?> type) {
            this.chain.typeMatcher = new ClassMatcherChain.AssignableTypeMatcher(type);
            return this;
        }

        public final ClassMatcherChain build() {
            return this.chain;
        }

        public final ClassMatcherChain.Builder exactType(Class<?> type) {
            this.chain.typeMatcher = new ClassMatcherChain.ExactTypeMatcher(type);
            return this;
        }

        public final ClassMatcherChain.Builder instanceOf(Class<?> type) {
            this.chain.typeMatcher = new ClassMatcherChain.InstanceOfMatcher(type);
            return this;
        }

        public final ClassMatcherChain.Builder withPredicate(BridgeFunction function) {
            this.chain.predicate = function;
            return this;
        }
    }

    static final class ExactTypeMatcher extends ClassMatcherChain.TypeMatcher {
        ExactTypeMatcher(Class<?> type) {
            super(type);
        }

        @Override
        public final boolean matches(Provider provider) {
            // The declared field type must be exactly this class, so subclasses and implementing
            // types fail.
            return getClazz().equals(provider.getField().getType());
        }
    }

    static final class InstanceOfMatcher extends ClassMatcherChain.TypeMatcher {
        InstanceOfMatcher(Class<?> type) {
            super(type);
        }

        @Override
        final boolean matches(Provider provider) {
            // Tests the runtime value rather than the declared type, so a null value never
            // matches.
            return getClazz().isInstance(provider.getValue());
        }
    }

    static abstract class TypeMatcher {
        private Class<?> clazz;

        TypeMatcher(Class<?> type) {
            this.clazz = type;
        }

        final Class<?> getClazz() {
            return this.clazz;
        }

        abstract boolean matches(Provider provider);
    }

    public final boolean matches(Provider provider, EvalContext evalContext, Environment environment, List<Object> list) {
        TypeMatcher typeMatcher = this.typeMatcher;
        // A failed type test returns at once, so the predicate never runs for a provider of the
        // wrong type.
        if (typeMatcher != null && !typeMatcher.matches(provider)) {
            return false;
        }
        if (this.predicate != null) {
            // Copies the arguments so the caller's list stays unchanged, then puts the provider
            // first so the predicate sees it as argument zero, ahead of the extra arguments.
            ArrayList<Object> arrayList = new ArrayList<>(list);
            arrayList.add(0, provider);
            return this.predicate.invoke(evalContext, environment, arrayList).isTrue();
        }
        return true;
    }
}
