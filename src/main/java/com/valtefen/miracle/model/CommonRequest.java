/*
 * Write-only request of a mobile number and a location id; any that are unset stay null.
 */
package com.valtefen.miracle.model;

public class CommonRequest {
    private String MobileNo;
    private String HospitalLocationId;

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }
}
