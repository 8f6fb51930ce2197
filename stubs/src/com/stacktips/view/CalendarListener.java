// Stand-in for the month calendar view library (com.stacktips.view), written for this app.
package com.stacktips.view;

import java.util.Date;

/**
 * Told by CustomCalendarView when a day is tapped and when the shown month changes.
 */
public interface CalendarListener {

    /**
     * The tapped day, at 00:00.
     */
    void onDateSelected(Date date);

    /**
     * The first day of the month now shown, at 00:00.
     */
    void onMonthChanged(Date time);
}
