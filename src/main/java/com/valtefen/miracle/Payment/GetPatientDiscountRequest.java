/*
 * Request body for the discount call, built by HomeFragment only after a non-empty service charge
 * comes back. Gson turns it into JSON whose keys are the field names, so HospitalLocationID keeps
 * its capital ID.
 */
package com.valtefen.miracle.Payment;

public class GetPatientDiscountRequest {

    private String LoginFacilityId;
    private String HospitalLocationID;
    private String DoctorId;
    /**
     * HomeFragment does not set IsTeam, and a default Gson skips null fields, so this key is left
     * out of the JSON.
     */
    private String IsTeam;
    /**
     * ServiceAmount is the Servicecharge string from the previous reply, passed through unchanged:
     * "500" in goes out as "500".
     */
    private String ServiceAmount;

    public String getServiceAmount() {
        return ServiceAmount;
    }

    public void setServiceAmount(String serviceAmount) {
        ServiceAmount = serviceAmount;
    }

    public String getLoginFacilityId() {
        return LoginFacilityId;
    }

    public void setLoginFacilityId(String loginFacilityId) {
        LoginFacilityId = loginFacilityId;
    }

    public String getHospitalLocationID() {
        return HospitalLocationID;
    }

    public void setHospitalLocationID(String hospitalLocationID) {
        HospitalLocationID = hospitalLocationID;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getIsTeam() {
        return IsTeam;
    }

    public void setIsTeam(String isTeam) {
        IsTeam = isTeam;
    }


}
