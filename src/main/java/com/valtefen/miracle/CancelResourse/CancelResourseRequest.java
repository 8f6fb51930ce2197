/*
 * Holds the registration id, appointment id and reason for one cancellation; the adapter fills it,
 * and Gson turns it into the request body using the capitalized field names as keys.
 */
package com.valtefen.miracle.CancelResourse;

public class CancelResourseRequest {
    private  String RegistrationId;
    private  String AppointmentId;
    private  String Reasons;

    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String registrationId) {
        RegistrationId = registrationId;
    }

    public String getAppointmentId() {
        return AppointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    public String getReasons() {
        return Reasons;
    }

    public void setReasons(String reasons) {
        Reasons = reasons;
    }
}
