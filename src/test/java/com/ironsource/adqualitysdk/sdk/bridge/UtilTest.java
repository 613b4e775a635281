/*
 * Checks how an Options built with fixed thresholds compares scores: a limit of 3 accepts 3 but
 * not 2, the ceiling and base checks accept -1, the warning check rejects 1000, and valueFor gives
 * the result value 9 at the minimum of 5 and 0 below it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class UtilTest {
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
}
