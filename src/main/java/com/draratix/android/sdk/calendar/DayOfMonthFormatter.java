package com.draratix.android.sdk.calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Format a short day of the month into a string. Throws illegal argument exception for
 * invalid day of the month values (valid range in [-30, -1] or [1, 31]).
 */
public final class DayOfMonthFormatter extends Lambda implements Function1 {
    public final CalendarOwner owner;

    @Override
    public Object invoke(Object obj) {
        // shortValue keeps only the low 16 bits, so an Integer of 65537 arrives here as 1 and is
        // accepted.
        short dayOfMonth = ((Number) obj).shortValue();
        // Accepts 1 to 31 and -30 to -1; zero is always rejected.
        if (dayOfMonth != 0 && dayOfMonth > -31 && dayOfMonth <= 31) {
            return String.valueOf(dayOfMonth);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("invalid day of the month: ", dayOfMonth));
    }

    public DayOfMonthFormatter(CalendarOwner calendarOwner) {
        super(1);
        this.owner = calendarOwner;
    }
}
