/*
 * Write-only request of a registration number, reasons and an appointment id. Fields that are
 * never set stay null, and nothing checks the values.
 */
package com.valtefen.miracle.model;

public class CancelAppaintmentRequest {

    private String RegistrationNo;
    private String Reasons;
    private String AppointmentId;

    public void setRegistrationNo(String registrationNo) {
        RegistrationNo = registrationNo;
    }

    public void setReasons(String reasons) {
        Reasons = reasons;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

}
