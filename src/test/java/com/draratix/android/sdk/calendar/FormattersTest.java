/*
 * Checks that each calendar formatter turns every in-range integer into its text form and throws
 * IllegalArgumentException for values just outside the range.
 */
package com.draratix.android.sdk.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class FormattersTest {
	/**
	 * Pairs valid.get(i) with formatted.get(i), so both lists must be the same length and in the
	 * same order.
	 */
	static void check(Function1<Object, Object> formatter, List<Integer> valid, List<String> formatted, List<Integer> invalid) {
		for (int i = 0; i < valid.size(); i++) {
			assertEquals(formatted.get(i), formatter.invoke(valid.get(i)));
		}
		for (int value : invalid) {
			assertThrows(IllegalArgumentException.class, () -> formatter.invoke(value));
		}
	}

	@Test
	public void eachFormatterGivesItsRangeAndRejectsTheRest() {
		CalendarOwner owner = new CalendarOwner();
		// Day of week runs from 0 for "SU" to 6 for "SA".
		check(new DayOfWeekFormatter(owner), List.of(0, 1, 2, 3, 4, 5, 6),
				List.of("SU", "MO", "TU", "WE", "TH", "FR", "SA"), List.of(-1, 7));
		// Negative days are accepted and keep their sign, zero is rejected, and the tested bounds
		// are -30 and 31.
		check(new DayOfMonthFormatter(owner), List.of(-30, -1, 1, 31), List.of("-30", "-1", "1", "31"), List.of(-31, 0, 32));
		check(new DayOfYearFormatter(owner), List.of(-365, -1, 1, 366), List.of("-365", "-1", "1", "366"), List.of(-366, 0, 367));
		// Months run from 1 to 12, and -1 is also accepted.
		check(new MonthOfYearFormatter(owner), List.of(-1, 1, 12), List.of("-1", "1", "12"), List.of(0, 13));
	}
}
