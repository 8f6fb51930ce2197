/*
 * Holds one static time string, which is null until some code assigns it.
 */
package com.valtefen.miracle.adapter;

public class AppointmentTimeSlotAdapter {
    public static String TimeNew;
}
