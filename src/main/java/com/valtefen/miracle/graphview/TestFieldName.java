/*
 * Write-only holder of four ids. Nothing here checks them, so a missing one stays null. The field
 * names, capitalised as shown, are what reflection-based serializers see.
 */
package com.valtefen.miracle.graphview;

/**
 * Request for the lab result fields of a service (LabResultGraphField). Every value is a string.
 */
public class TestFieldName {

    private String FacilityId;
    private String FieldId;
    private String HospitalLocationId;
    private String ServiceId;

    public void setFacilityId(String FacilityId) {
        this.FacilityId = FacilityId;
    }

    public void setFieldId(String FieldId) {
        this.FieldId = FieldId;
    }

    public void setHospitalLocationId(String HospitalLocationId) {
        this.HospitalLocationId = HospitalLocationId;
    }

    public void setServiceId(String ServiceId) {
        this.ServiceId = ServiceId;
    }
}
