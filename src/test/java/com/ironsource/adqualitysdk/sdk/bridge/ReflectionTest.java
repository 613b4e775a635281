/*
 * Exercises reflective lookups: MethodBridge finding methods under a ClassRule, FieldLookup
 * finding fields by type, by name or by FieldCriteria, and FieldProvider with ClassMatcherChain
 * matching a field by type. Base and Target form a small hierarchy with members of mixed
 * visibility to search. In every lookup here, the first element of the argument list is a class or
 * an instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class ReflectionTest {
    static class Base {
        /**
         * Declared in the superclass, so finding it by name through Target shows that the search
         * reaches Base.
         */
        protected Integer count = 4;

        String baseName() {
            return "base";
        }
    }

    static class Target extends Base {
        private String label = "label";
        CharSequence text = "text";

        private int size(String a) {
            return a.length();
        }

        public String name() {
            return "target";
        }
    }

    @Test
    public void methodSearchFollowsTheRuleAndTheSuperclasses() {
        List<Method> methods = MethodBridge.findMethods(Arrays.<Object>asList(Target.class, new ClassRule()));
        // A ClassRule built with no settings yields two methods for Target; findMethod on an
        // instance returns either size or name, and the test accepts both.
        assertEquals(2, methods.size());
        Method found = MethodBridge.findMethod(Arrays.<Object>asList(new Target(), new ClassRule()));
        assertTrue(found.getName().equals("size") || found.getName().equals("name"));
    }

    @Test(timeout = 10000)
    public void anUnknownRuleCommandAnswersNull() {
        // The timeout fails the test if the unknown command does not return within ten seconds; it
        // must answer null.
        assertNull(new ClassRule.Builder().invoke("unknown", Collections.emptyList(), null));
    }

    @Test
    public void fieldSearchByTypeNameAndCriteria() throws Exception {
        Target target = new Target();
        // Searching an instance for a String-typed field finds label, whose value is then read
        // back through that instance.
        Field label = FieldLookup.findField(Arrays.<Object>asList(target, String.class));
        assertEquals("label", label.get(target));
        assertEquals(4, FieldLookup.findFieldByName(Arrays.<Object>asList(Target.class, "count")).get(target));
        // The criteria exclude static fields and, once the type is set, accept String fields; in
        // Target that leaves label alone, since text is declared as CharSequence.
        FieldCriteria exact = FieldLookup.getSettings().withoutModifiers(Modifier.STATIC).build();
        exact.setFieldType(String.class);
        assertEquals("label", FieldLookup.findFieldByInfo(Arrays.<Object>asList(Target.class, exact)).getName());
        assertEquals(1, FieldLookup.findFields(Arrays.<Object>asList(Target.class, exact)).size());
        // With only the instance, two fields are found; adding true finds one more, three in all.
        assertEquals(2, FieldLookup.findFields(Arrays.<Object>asList(target)).size());
        assertEquals(3, FieldLookup.findFields(Arrays.<Object>asList(target, true)).size());
    }

    @Test
    public void providersOfFieldsAreMatchedByType() throws Exception {
        Target target = new Target();
        FieldProvider<Object> text = new FieldProvider<>(Target.class.getDeclaredField("text"), target, null);
        assertEquals("text", text.getValue());
        // exactType(String) rejects the provider even though its value is a String, while
        // instanceOf(String) accepts it, so the two builders test different things.
        assertTrue(new ClassMatcherChain.Builder().assignableTo(Object.class).build().matches(text, null, null, Collections.emptyList()));
        assertFalse(new ClassMatcherChain.Builder().exactType(String.class).build().matches(text, null, null, Collections.emptyList()));
        assertTrue(new ClassMatcherChain.Builder().instanceOf(String.class).build().matches(text, null, null, Collections.emptyList()));
    }
}
