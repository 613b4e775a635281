package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;

public class UtilTest {
    String first;
    String second;

    @Test
    public void textHelpersStripAndMatch() {
        assertEquals("name", TextUtil.stripSuffix("name.fn", ".fn"));
        assertEquals(Arrays.asList("12", "7"), TextUtil.allMatches("a12b7", "\\d+"));
        assertEquals(Arrays.asList("a", "b"), TextUtil.allMatches("a=1;b=2", "(\\w)="));
        assertEquals("12", TextUtil.lastNFirstMatch("a12b7", "\\d+", false));
        assertNull(TextUtil.lastNFirstMatch("ab", "\\d+", false));
        String interned = StringInterner.intern(new String("key"));
        assertSame(interned, StringInterner.intern(new String("key")));
    }

    @Test
    public void optionsCompareScoresWithTheirThresholds() {
        Options options = new Options.Builder().setLimit(3).setCeilingFlag(true).setWarnFlag(false)
                .setMinValue(5).setResultValue(9).setEnabled(false).build(new StringFilter(), Arrays.asList("n"), 2);
        assertTrue(options.meetsLimit(3));
        assertFalse(options.meetsLimit(2));
        assertTrue(options.meetsCeiling(-1));
        assertFalse(options.meetsWarning(1000));
        assertTrue(options.meetsBase(-1));
        assertEquals(9, options.valueFor(5));
        assertEquals(0, options.valueFor(4));
        assertFalse(options.isEnabled());
    }

    @Test
    public void scopedFieldStackKeepsOneListPerScope() throws Exception {
        Field a = UtilTest.class.getDeclaredField("first");
        Field b = UtilTest.class.getDeclaredField("second");
        ScopedFieldStack stack = new ScopedFieldStack();
        stack.addField(a);
        stack.push();
        stack.addField(b);
        stack.removeField(b);
        assertEquals(Arrays.asList(Arrays.asList(a), Arrays.asList()), stack.getScopes());
        stack.pop();
        stack.addField(b);
        assertEquals(Arrays.asList(Arrays.asList(a, b)), stack.getScopes());
    }
}
