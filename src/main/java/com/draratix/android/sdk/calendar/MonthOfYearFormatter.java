package com.draratix.android.sdk.calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Format a short month of the year into a string. Throws illegal argument exception for
 * a month of 0 or a month above 12.
 */
public final class MonthOfYearFormatter extends Lambda implements Function1 {
    public final CalendarOwner owner;

    @Override
    public Object invoke(Object obj) {
        short monthOfYear = ((Number) obj).shortValue();
        // Only zero and values above 12 are rejected; negative values pass and are formatted as
        // they are.
        if (monthOfYear != 0 && monthOfYear <= 12) {
            return String.valueOf(monthOfYear);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("invalid month of the year: ", monthOfYear));
    }

    public MonthOfYearFormatter(CalendarOwner calendarOwner) {
        super(1);
        this.owner = calendarOwner;
    }
}
