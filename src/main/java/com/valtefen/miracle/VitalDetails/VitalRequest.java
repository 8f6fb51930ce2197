/*
 * Groups the identifiers for a vitals request, including an OPIP marker and the encounter,
 * facility, hospital and registration ids. Each value is a plain string stored as given; nothing
 * checks whether it is numeric or present.
 */
package com.valtefen.miracle.VitalDetails;

public class VitalRequest {

    /**
     * Raw string; no set of allowed values is enforced here.
     */
    private String OPIP;
    private String intEncounterId;
    private String intFacilityId;
    private String intHospitalId;
    private String intRegId;

    public String getOPIP() {
        return OPIP;
    }

    public void setOPIP(String OPIP) {
        this.OPIP = OPIP;
    }

    public String getIntEncounterId() {
        return intEncounterId;
    }

    public void setIntEncounterId(String intEncounterId) {
        this.intEncounterId = intEncounterId;
    }

    public String getIntFacilityId() {
        return intFacilityId;
    }

    public void setIntFacilityId(String intFacilityId) {
        this.intFacilityId = intFacilityId;
    }

    public String getIntHospitalId() {
        return intHospitalId;
    }

    public void setIntHospitalId(String intHospitalId) {
        this.intHospitalId = intHospitalId;
    }

    public String getIntRegId() {
        return intRegId;
    }

    public void setIntRegId(String intRegId) {
        this.intRegId = intRegId;
    }
}
