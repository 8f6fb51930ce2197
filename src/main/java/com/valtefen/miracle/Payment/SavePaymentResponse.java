/*
 * Reply to saving a payment: a status, a message, and ids, a transaction number and an amount as
 * strings. It has getters only, so fields are set by reflection or deserialization, and unset ones
 * stay null.
 */
package com.valtefen.miracle.Payment;

public class SavePaymentResponse {

    private String Status;
    private String Message;
    private String RegistrationId;
    private String AppointmentId;
    private String TransactionNo;
    private String DoctorId;
    private String Amount;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getRegistrationId() {
        return RegistrationId;
    }

    public String getAppointmentId() {
        return AppointmentId;
    }

    public String getTransactionNo() {
        return TransactionNo;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public String getAmount() {
        return Amount;
    }

}
