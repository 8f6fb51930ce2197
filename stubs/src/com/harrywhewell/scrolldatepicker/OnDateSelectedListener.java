// Stand-in for the day-strip date picker library (com.harrywhewell.scrolldatepicker), written for this app.
package com.harrywhewell.scrolldatepicker;

import java.util.Date;

/**
 * Told by DayScrollDatePicker which day was tapped.
 */
public interface OnDateSelectedListener {

    /**
     * The tapped day, at 00:00.
     */
    void onDateSelected(Date date);
}
