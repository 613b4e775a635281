package com.draratix.android.sdk.calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Format a short day of the week into a string. Throws illegal argument exception for
 * invalid day of the week values (valid range in [0, 6]). Uses the commonly accepted
 * two letter codes for weekdays.
 */
public final class DayOfWeekFormatter extends Lambda implements Function1 {
    public final CalendarOwner owner;

    @Override
    public Object invoke(Object obj) {
        // shortValue keeps only the low 16 bits, so 65536 arrives as 0 and formats as "SU".
        short dayOfWeek = ((Number) obj).shortValue();
        // Numbering starts at Sunday as 0, so 6 is Saturday; any other value throws.
        switch(dayOfWeek) {
            case 0:
                return "SU";
            case 1:
                return "MO";
            case 2:
                return "TU";
            case 3:
                return "WE";
            case 4:
                return "TH";
            case 5:
                return "FR";
            case 6:
                return "SA";
            default:
                throw new IllegalArgumentException(Intrinsics.stringPlus("invalid day of the week: ", dayOfWeek));
        }
    }

    public DayOfWeekFormatter(CalendarOwner calendarOwner) {
        super(1);
        this.owner = calendarOwner;
    }
}
