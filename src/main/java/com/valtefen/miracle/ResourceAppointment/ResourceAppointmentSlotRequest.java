/*
 * Serializable holder for the four text values of a slot query: hospital location, facility,
 * resource and appointment date.
 */
package com.valtefen.miracle.ResourceAppointment;

import java.io.Serializable;

public class ResourceAppointmentSlotRequest implements Serializable {


    /**
     * Fields keep their capitalised names, which Gson uses as the JSON keys when this object is
     * serialised by default.
     */
    private String HospitalLocationId;

    private String FacilityId;

    private String ResourceId;

    /**
     * Stored exactly as the caller passes it; no date format is checked here.
     */
    private String AppointmentDate;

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

    public String getResourceId() {
        return ResourceId;
    }

    public void setResourceId(String resourceId) {
        ResourceId = resourceId;
    }

    public String getAppointmentDate() {
        return AppointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }
}
