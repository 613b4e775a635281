package com.draratix.android.sdk.calendar;

/**
 * The calendar that owns the formatters of its recurrence values.
 */
public class CalendarOwner {
}
