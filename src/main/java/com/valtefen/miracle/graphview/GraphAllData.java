/*
 * Built by setters only, with no getters, so its values are read back only through reflection,
 * such as by a JSON serializer. Any setter that is not called leaves its field null. Each setter
 * parameter has the same name as its field, which is why every assignment needs this.
 */
package com.valtefen.miracle.graphview;

/**
 * Request for one lab result field's values over a date range (LabResultGraph). Every value is a
 * string.
 */
public class GraphAllData {

    private String DateRange;
    private String FieldId;
    private String FromDate;
    private String ToDate;
    private String HospitalLocationId;
    private String RegistrationId;

    public void setDateRange(String DateRange) {
        this.DateRange = DateRange;
    }

    public void setFieldId(String FieldId) {
        this.FieldId = FieldId;
    }

    public void setFromDate(String FromDate) {
        this.FromDate = FromDate;
    }

    public void setToDate(String ToDate) {
        this.ToDate = ToDate;
    }

    public void setHospitalLocationId(String HospitalLocationId) {
        this.HospitalLocationId = HospitalLocationId;
    }

    public void setRegistrationId(String RegistrationId) {
        this.RegistrationId = RegistrationId;
    }
}
