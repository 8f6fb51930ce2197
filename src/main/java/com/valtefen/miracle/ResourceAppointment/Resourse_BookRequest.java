/*
 * Holds the fields of a resource booking as plain strings: ids, booking date and times, patient
 * identity and contact details, age parts and billing ids. Every field starts null, and each
 * getter returns exactly what its setter stored, with no checks or conversions. Implementing
 * Serializable lets an instance travel in a Bundle or an Intent extra.
 */
package com.valtefen.miracle.ResourceAppointment;

import java.io.Serializable;

public class Resourse_BookRequest implements Serializable {

    /**
     * Location, facility and registration ids are held as text, so a numeric id keeps whatever
     * formatting the caller gives it.
     */
    private String HospitalLocationId;
    private String FacilityId;
    private String RegistrationId;
    private String RegistrationNo;
    private String ResourceId;
    private String ServiceId;
    private String OrderId;
    private String RefferdId;
    private String RefferdById;
    /**
     * The booking date and the from and to times are free text. Nothing here checks their format
     * or that ToTime comes after FromTime.
     */
    private String BookingDate;
    private String FromTime;
    private String ToTime;
    private String Remarks;
    /**
     * Active is a string, not a boolean, so the caller decides what text stands for each state.
     */
    private String Active;
    private String CancelRemark;
    private String EncodedBy;
    private String AppointmentId;
    private String RadiologistId;
    private String EncounterId;
    private String OPIP;
    private String Precaution;
    private String FirstName;
    private String MiddleName;
    private String LastName;
    private String DateOfBirth;
    private String Gender;
    /**
     * The three age parts are set one by one and are not worked out from DateOfBirth by this
     * class.
     */
    private String AgeYear;
    private String AgeMonth;
    private String AgeDays;
    private String ContactNo;
    private String PatientAddress;
    private String DiagSampleId;
    private String InvoiceId;



    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String registrationId) {
        RegistrationId = registrationId;
    }

    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        RegistrationNo = registrationNo;
    }

    public String getResourceId() {
        return ResourceId;
    }

    public void setResourceId(String resourceId) {
        ResourceId = resourceId;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getRefferdId() {
        return RefferdId;
    }

    public void setRefferdId(String refferdId) {
        RefferdId = refferdId;
    }

    public String getRefferdById() {
        return RefferdById;
    }

    public void setRefferdById(String refferdById) {
        RefferdById = refferdById;
    }

    public String getBookingDate() {
        return BookingDate;
    }

    public void setBookingDate(String bookingDate) {
        BookingDate = bookingDate;
    }

    public String getFromTime() {
        return FromTime;
    }

    public void setFromTime(String fromTime) {
        FromTime = fromTime;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getActive() {
        return Active;
    }

    public void setActive(String active) {
        Active = active;
    }

    public String getCancelRemark() {
        return CancelRemark;
    }

    public void setCancelRemark(String cancelRemark) {
        CancelRemark = cancelRemark;
    }

    public String getEncodedBy() {
        return EncodedBy;
    }

    public void setEncodedBy(String encodedBy) {
        EncodedBy = encodedBy;
    }

    public String getAppointmentId() {
        return AppointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    public String getRadiologistId() {
        return RadiologistId;
    }

    public void setRadiologistId(String radiologistId) {
        RadiologistId = radiologistId;
    }

    public String getEncounterId() {
        return EncounterId;
    }

    public void setEncounterId(String encounterId) {
        EncounterId = encounterId;
    }

    public String getOPIP() {
        return OPIP;
    }

    /**
     * The parameter has the same name as the field, so this. is needed. Without it, the assignment
     * would set the parameter to itself and leave the field null.
     */
    public void setOPIP(String OPIP) {
        this.OPIP = OPIP;
    }

    public String getPrecaution() {
        return Precaution;
    }

    public void setPrecaution(String precaution) {
        Precaution = precaution;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getAgeYear() {
        return AgeYear;
    }

    public void setAgeYear(String ageYear) {
        AgeYear = ageYear;
    }

    public String getAgeMonth() {
        return AgeMonth;
    }

    public void setAgeMonth(String ageMonth) {
        AgeMonth = ageMonth;
    }

    public String getAgeDays() {
        return AgeDays;
    }

    public void setAgeDays(String ageDays) {
        AgeDays = ageDays;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public String getPatientAddress() {
        return PatientAddress;
    }

    public void setPatientAddress(String patientAddress) {
        PatientAddress = patientAddress;
    }

    public String getDiagSampleId() {
        return DiagSampleId;
    }

    public void setDiagSampleId(String diagSampleId) {
        DiagSampleId = diagSampleId;
    }

    public String getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        InvoiceId = invoiceId;
    }
}
