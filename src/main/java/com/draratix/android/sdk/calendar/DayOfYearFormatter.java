package com.draratix.android.sdk.calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Format a short day of the year into a string. Throws illegal argument exception for
 * invalid day of the year values (valid range in [-365, -1] or [1, 366]).
 */
public final class DayOfYearFormatter extends Lambda implements Function1 {
    public final CalendarOwner owner;

    @Override
    public Object invoke(Object obj) {
        // shortValue keeps only the low 16 bits, so an Integer of 65537 arrives here as 1.
        short dayOfYear = ((Number) obj).shortValue();
        // Accepts 1 to 366 and -365 to -1; zero is always rejected.
        if (dayOfYear != 0 && dayOfYear > -366 && dayOfYear <= 366) {
            return String.valueOf(dayOfYear);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("invalid day of the year: ", dayOfYear));
    }

    public DayOfYearFormatter(CalendarOwner calendarOwner) {
        super(1);
        this.owner = calendarOwner;
    }
}
