/*
 * Request for saving a payment: twelve string fields that are write-only through setters. The
 * object is built up and then read back only by reflection, such as by a serializer. Any setter
 * that is not called leaves its field null.
 */
package com.valtefen.miracle.Payment;

public class SavePaymentDetailsRequest {

    private String FacilityId;
    private String AppointmentId;
    private String RegistrationId;
    private String ServiceId;
    private String CompanyId;
    private String DoctorId;
    private String Amount;
    private String TransactionNo;
    private String PaymentBy;
    private String PaymentType;
    private String Remarks;
    /**
     * Set like the rest. Nothing here validates this field or any other, so every value is kept
     * exactly as passed in.
     */
    private String SessionKey;

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    public void setRegistrationId(String registrationId) {
        RegistrationId = registrationId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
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

    public void setPaymentBy(String paymentBy) {
        PaymentBy = paymentBy;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setSessionKey(String sessionKey) {
        SessionKey = sessionKey;
    }

}
