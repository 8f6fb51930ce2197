// Stand-in for the month calendar view library (com.stacktips.view), written for this app.
package com.stacktips.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shows one month: a "MMMM yyyy" title between buttons for the previous and the next month, a row
 * of weekday names from the first day of the week on, and one row of seven day cells per week.
 * Nothing is shown until refreshCalendar is called. Each day cell is a TextView holding its day
 * number and tagged with its Date at 00:00; a tap on it hands that Date to the listener. Days of
 * the neighbouring months fill the first and last week, and are blank unless overflow dates are
 * shown.
 */
public class CustomCalendarView extends LinearLayout {
    private int firstDayOfWeek = Calendar.SUNDAY;
    private boolean showOverflowDate = true;
    private Calendar month;
    private CalendarListener calendarListener;

    private final OnClickListener dayClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (calendarListener != null) {
                calendarListener.onDateSelected((Date) v.getTag());
            }
        }
    };

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Takes effect at the next refreshCalendar.
     */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    /**
     * Takes effect at the next refreshCalendar.
     */
    public void setShowOverflowDate(boolean showOverflowDate) {
        this.showOverflowDate = showOverflowDate;
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /**
     * Shows the month that calendar falls in.
     */
    public void refreshCalendar(Calendar calendar) {
        month = (Calendar) calendar.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        removeAllViews();

        LinearLayout titleRow = row();
        titleRow.addView(monthButton("<", -1));
        TextView title = cell(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        titleRow.addView(title);
        titleRow.addView(monthButton(">", 1));
        addView(titleRow);

        // getShortWeekdays holds Calendar.SUNDAY (1) to Calendar.SATURDAY (7) at those indexes.
        String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        LinearLayout header = row();
        for (int i = 0; i < 7; i++) {
            header.addView(cell(weekdays[(firstDayOfWeek - 1 + i) % 7 + 1]));
        }
        addView(header);

        // The grid starts on the last first-day-of-week on or before the 1st, and a new week row
        // is added while the next day is still in this month.
        int shownMonth = month.get(Calendar.MONTH);
        Calendar day = (Calendar) month.clone();
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7));
        do {
            LinearLayout week = row();
            for (int i = 0; i < 7; i++) {
                boolean inMonth = day.get(Calendar.MONTH) == shownMonth;
                TextView cell = cell("");
                if (inMonth || showOverflowDate) {
                    cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                    cell.setTag(day.getTime());
                    cell.setOnClickListener(dayClick);
                    if (!inMonth) {
                        cell.setTextColor(Color.GRAY);
                    }
                }
                week.addView(cell);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            addView(week);
        } while (day.get(Calendar.MONTH) == shownMonth);
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return cell;
    }

    /**
     * Shows the month delta months away and tells the listener its first day.
     */
    private Button monthButton(String text, final int delta) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar next = (Calendar) month.clone();
                next.add(Calendar.MONTH, delta);
                refreshCalendar(next);
                if (calendarListener != null) {
                    calendarListener.onMonthChanged(month.getTime());
                }
            }
        });
        return button;
    }
}
