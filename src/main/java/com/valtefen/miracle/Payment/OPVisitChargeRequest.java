/*
 * Holds the four ids of an outpatient visit-charge request: login facility, doctor, hospital
 * location and registration, all as strings. Under default Gson naming the JSON keys would equal
 * these field names, including the capital ID in HospitalLocationID.
 */
package com.valtefen.miracle.Payment;

public class OPVisitChargeRequest {
    private String LoginFacilityId;
    private String DoctorId;

    public String getLoginFacilityId() {
        return LoginFacilityId;
    }

    public void setLoginFacilityId(String loginFacilityId) {
        LoginFacilityId = loginFacilityId;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getHospitalLocationID() {
        return HospitalLocationID;
    }

    public void setHospitalLocationID(String hospitalLocationID) {
        HospitalLocationID = hospitalLocationID;
    }

    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String registrationId) {
        RegistrationId = registrationId;
    }

    private String HospitalLocationID;
    private String RegistrationId;
}
