/*
 * Carries a patient's booking and payment details as strings from the payment tabs to the checkout
 * screen. HomeFragment fills it from shared preferences, the first discount entry and the chosen
 * appointment slot. It then puts the object in an Intent under "DetailsOfPatient" for
 * PayUBazActivity, which is why the class is Serializable. Every field is a String, amounts and
 * ages included, so callers parse them themselves, and each field stays null until its setter
 * runs.
 */
package com.valtefen.miracle.Payment;

import java.io.Serializable;

public class BookNowRequest implements Serializable {
    /**
     * HomeFragment leaves TransactionNo and AppointmentId null when it builds this request.
     */
    private String TransactionNo;
    private String AppointmentId;
    private String RegistrationId;
    /**
     * SelectedDate comes from the stored selected date. SelectedTime holds the slot time taken
     * from Common_Strings.resourseRequest, and HomeFragment copies it into AppFromTime, so the two
     * carry the same value.
     */
    private String SelectedDate;
    private String SelectedTime;
    /**
     * DiscountAmount is the only money field HomeFragment sets. It holds the Pay Now amount when
     * PaymentActivity.tabFlg is 0 and the on-arrival amount otherwise, passed on exactly as the
     * server sent it.
     */
    private String DiscountAmount;
    /**
     * In the HomeFragment flow the age parts AgeYear, AgeMonth and AgeDay stay null, and so does
     * DOB.
     */
    private String AgeMonth;
    /**
     * AppointmentDate comes from Common_Strings.resourseRequest, unlike SelectedDate, which comes
     * from shared preferences.
     */
    private String AppointmentDate;
    private String AppFromTime;
    /**
     * HomeFragment does not set AppToTime, so only the start of the slot travels, in AppFromTime.
     */
    private String AppToTime;
    private String DoctorId;
    private String VisitTypeId;
    /**
     * RegistrationNo and RegistrationId are read from separate preference entries (readRegNoNew
     * and readRegIdNew), so they can differ.
     */
    private String RegistrationNo;
    private String TitleId;
    private String FullName;
    private String DOB;
    private String AgeYear;
    private String AgeDay;
    private String Gender;
    private String Remarks;
    /**
     * Mobile, Email, Gender and FullName are copied from preferences as "" + value, so a null
     * stored value arrives here as the text "null" rather than as null.
     */
    private String Mobile;
    private String Email;
    /**
     * FacilityID and HospitalLocationId carry the same facility and hospital ids that HomeFragment
     * sent to the consultation-charge and discount calls.
     */
    private String FacilityID;
    /**
     * PaymentModeId, AuthorizationNo and PackageId stay null when HomeFragment builds the request.
     */
    private String PaymentModeId;
    private String AuthorizationNo;
    private String PackageId;
    private String HospitalLocationId;

    public String getTransactionNo() {
        return TransactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        TransactionNo = transactionNo;
    }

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

    public String getSelectedDate() {
        return SelectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        SelectedDate = selectedDate;
    }

    public String getSelectedTime() {
        return SelectedTime;
    }

    public void setSelectedTime(String selectedTime) {
        SelectedTime = selectedTime;
    }

    public String getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        DiscountAmount = discountAmount;
    }

    public String getAgeMonth() {
        return AgeMonth;
    }

    public void setAgeMonth(String ageMonth) {
        AgeMonth = ageMonth;
    }

    public String getAppointmentDate() {
        return AppointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }

    public String getAppFromTime() {
        return AppFromTime;
    }

    public void setAppFromTime(String appFromTime) {
        AppFromTime = appFromTime;
    }

    public String getAppToTime() {
        return AppToTime;
    }

    public void setAppToTime(String appToTime) {
        AppToTime = appToTime;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getVisitTypeId() {
        return VisitTypeId;
    }

    public void setVisitTypeId(String visitTypeId) {
        VisitTypeId = visitTypeId;
    }

    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        RegistrationNo = registrationNo;
    }

    public String getTitleId() {
        return TitleId;
    }

    public void setTitleId(String titleId) {
        TitleId = titleId;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getAgeYear() {
        return AgeYear;
    }

    public void setAgeYear(String ageYear) {
        AgeYear = ageYear;
    }

    public String getAgeDay() {
        return AgeDay;
    }

    public void setAgeDay(String ageDay) {
        AgeDay = ageDay;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getFacilityID() {
        return FacilityID;
    }

    public void setFacilityID(String facilityID) {
        FacilityID = facilityID;
    }

    public String getPaymentModeId() {
        return PaymentModeId;
    }

    public void setPaymentModeId(String paymentModeId) {
        PaymentModeId = paymentModeId;
    }

    public String getAuthorizationNo() {
        return AuthorizationNo;
    }

    public void setAuthorizationNo(String authorizationNo) {
        AuthorizationNo = authorizationNo;
    }

    public String getPackageId() {
        return PackageId;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }

}
