/*
 * One booking time slot: its slot text, time, am/pm part, error message and booked flag, all
 * strings. Only the am/pm part has a getter, so the others can be read back only by reflection,
 * such as by a serializer. Unset fields stay null.
 */
package com.valtefen.miracle.pojo;

public class AppointmentTimeSlotListPojo {
    private String AppointmentTimeSlot;
    private String AppointmentTime;
    private String AppointmentTimeAmPm;
    private String ErrorMessage;
    private String StatusBooked;

    public void setAppointmentTimeSlot(String AppointmentTimeSlot) {
        this.AppointmentTimeSlot = AppointmentTimeSlot;
    }

    public void setAppointmentTime(String AppointmentTime) {
        this.AppointmentTime = AppointmentTime;
    }

    public void setAppointmentTimeAmPm(String AppointmentTimeAmPm) {
        this.AppointmentTimeAmPm = AppointmentTimeAmPm;
    }

    public String getAppointmentTimeAmPm() {
        return AppointmentTimeAmPm;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public void setStatusBooked(String StatusBooked) {
        this.StatusBooked = StatusBooked;
    }
}
