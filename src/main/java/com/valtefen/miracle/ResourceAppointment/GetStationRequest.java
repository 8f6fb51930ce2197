/*
 * Serializable request holder for a facility id, a sub-department id and a hospital location id.
 * Each is a string set and read through plain accessors with no checks, so an unset value stays
 * null.
 */
package com.valtefen.miracle.ResourceAppointment;

import java.io.Serializable;

public class GetStationRequest implements Serializable {

    /**
     * FacilityId :
     * SubDeptId :
     */

    private String FacilityId;
    private String SubDeptId;

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }

    /**
     * Declared after its accessors, which still reach it.
     */
    private String HospitalLocationId;

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String FacilityId) {
        this.FacilityId = FacilityId;
    }

    public String getSubDeptId() {
        return SubDeptId;
    }

    public void setSubDeptId(String SubDeptId) {
        this.SubDeptId = SubDeptId;
    }
}
