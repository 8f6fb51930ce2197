// Stand-in for the day-strip date picker library (com.harrywhewell.scrolldatepicker), written for this app.
package com.harrywhewell.scrolldatepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A scrolling row with one cell per day from the start date to the end date, both included. Each
 * cell is a TextView showing the short weekday name over the day number, tagged with its Date at
 * 00:00. A tap marks that cell and hands its Date to the listener.
 */
public class DayScrollDatePicker extends HorizontalScrollView {
    private final LinearLayout days;
    private Calendar startDate, endDate;
    private OnDateSelectedListener onDateSelectedListener;

    private final OnClickListener dayClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < days.getChildCount(); i++) {
                days.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
            }
            v.setBackgroundColor(Color.LTGRAY);
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onDateSelected((Date) v.getTag());
            }
        }
    };

    public DayScrollDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        days = new LinearLayout(context);
        days.setOrientation(LinearLayout.HORIZONTAL);
        addView(days);
    }

    /**
     * month counts from 1.
     */
    public void setStartDate(int day, int month, int year) {
        startDate = midnight(day, month, year);
        showDays();
    }

    /**
     * month counts from 1.
     */
    public void setEndDate(int day, int month, int year) {
        endDate = midnight(day, month, year);
        showDays();
    }

    /**
     * Registers the listener that each tapped day is handed to.
     */
    public void getSelectedDate(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    private static Calendar midnight(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    /**
     * Rebuilds the cells once both ends are known.
     */
    private void showDays() {
        days.removeAllViews();
        if (startDate == null || endDate == null) {
            return;
        }
        SimpleDateFormat weekday = new SimpleDateFormat("EEE", Locale.getDefault());
        Calendar day = (Calendar) startDate.clone();
        while (!day.after(endDate)) {
            TextView cell = new TextView(getContext());
            cell.setText(weekday.format(day.getTime()) + "\n" + day.get(Calendar.DAY_OF_MONTH));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(24, 16, 24, 16);
            cell.setTag(day.getTime());
            cell.setOnClickListener(dayClick);
            days.addView(cell);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
