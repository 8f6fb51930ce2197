/*
 * Request that carries a payment's facility, appointment, registration and doctor ids, its amount
 * and its transaction number for checking. It is write-only through setters and checks no value,
 * and fields that are never set stay null.
 */
package com.valtefen.miracle.Payment;

public class VerifyDataOfPaymentRequest {

    private String FacilityId;
    private String AppointmentId;
    private String RegistrationId;
    private String DoctorId;
    private String Amount;
    private String TransactionNo;

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    public void setRegistrationId(String registrationId) {
        RegistrationId = registrationId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setTransactionNo(String transactionNo) {
        TransactionNo = transactionNo;
    }

}
