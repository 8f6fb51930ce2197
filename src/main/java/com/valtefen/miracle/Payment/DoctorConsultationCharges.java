/*
 * Request body for the consultation-charge call. HomeFragment fills the hospital, facility,
 * registration and doctor ids from shared preferences and sends it as JSON through a default Gson,
 * so the JSON keys equal these capitalised field names.
 */
package com.valtefen.miracle.Payment;

public class DoctorConsultationCharges  {
    private String HospitalId;

    public String getHospitalId() {
        return HospitalId;
    }

    public void setHospitalId(String hospitalId) {
        HospitalId = hospitalId;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    private String RegId;

    public String getRegId() {
        return RegId;
    }

    public void setRegId(String regId) {
        RegId = regId;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    private String DoctorId;

    private String FacilityId;
}
