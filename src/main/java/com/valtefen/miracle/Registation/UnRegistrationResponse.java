/*
 * Holds a reply to an unregistration request as four strings: error message, status, OTP number
 * and mobile number. Each field has a plain getter and setter with no checks, so a field stays
 * null until it is set, and any string, including an empty one, is kept as given.
 */
package com.valtefen.miracle.Registation;

public class UnRegistrationResponse {

    /**
     * ErrorMessage :
     * Status :
     * OTPno :
     * MobileNo :
     */

    private String ErrorMessage;
    private String Status;
    private String OTPno;
    private String MobileNo;

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getOTPno() {
        return OTPno;
    }

    public void setOTPno(String OTPno) {
        this.OTPno = OTPno;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }
}
