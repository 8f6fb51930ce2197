/*
 * Holds the outcome of saving an appointment as three strings: the appointment id, an error
 * message and a status. Each field has a plain getter and setter and starts null.
 */
package com.valtefen.miracle.Payment;

public class AppointSaveResponce {

    private String AppointmentId;
    private String ErrorMessage;
    private String Status;

    public String getAppointmentId() {
        return AppointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }


}
