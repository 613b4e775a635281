/*
 * Drives MemberLookup with constant key and container expressions to show that one lookup indexes
 * JSON objects and arrays, maps, lists and Java arrays, and that FieldAccessExpression reads a
 * public field by name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LookupTest {
    public static class Holder {
        public String name = "holder";
    }

    /**
     * Wraps the key and container in ValueExpression, resolves them against an empty EvalContext
     * and unwraps the value of the result.
     */
    static Object lookup(Object key, Object container) {
        return new MemberLookup(new ValueExpression<>(key, null), new ValueExpression<>(container, null), null)
                .resolve(new EvalContext(null), null).getValue();
    }

    @Test
    public void memberLookupReadsJsonMapsListsArraysAndFields() throws Exception {
        assertEquals(1, lookup("a", new JSONObject("{a:1}")));
        // A key missing from a JSONObject yields null rather than throwing.
        assertNull(lookup("b", new JSONObject("{a:1}")));
        // An integer key indexes by position, so 1 picks the second element, "y", for JSON arrays,
        // lists and arrays alike.
        assertEquals("y", lookup(1, new JSONArray("['x','y']")));
        assertEquals("v", lookup("k", Collections.singletonMap("k", "v")));
        assertEquals("y", lookup(1, Arrays.asList("x", "y")));
        assertEquals("y", lookup(1, new String[] {"x", "y"}));
        assertEquals("holder", new FieldAccessExpression(new ValueExpression<>(new Holder(), null), "name", null)
                .resolve(new EvalContext(null), null).getValue());
    }
}
