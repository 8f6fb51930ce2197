/*
 * Carries the parameters for a vital-graph request: hospital location, facility, registration, a
 * date range with from and to dates, and a list of vital ids. All values are plain strings set
 * through the setters, and nothing is validated or formatted here.
 */
package com.valtefen.miracle.VitalDetails;

import java.util.ArrayList;

public class VitalGraphViewDetailsRequtest {

    private String HospitalLocationId;
    private String FacilityId;
    private String RegistrationId;
    private String DateRange;
    private String FromDate;
    private String ToDate;
    /**
     * The field shares its name with the nested type; Java resolves which one is meant from
     * context, so the declaration compiles.
     */
    private ArrayList<xmlVitalId> xmlVitalId;

    /**
     * Returns the stored list itself, not a copy, so adding ids to it changes this request; it is
     * null until the setter is called.
     */
    public ArrayList<xmlVitalId> getXmlVitalId() {
        return xmlVitalId;
    }

    public void setXmlVitalId(ArrayList<xmlVitalId> xmlVitalId) {
        this.xmlVitalId = xmlVitalId;
    }

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String HospitalLocationId) {
        this.HospitalLocationId = HospitalLocationId;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String FacilityId) {
        this.FacilityId = FacilityId;
    }

    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String RegistrationId) {
        this.RegistrationId = RegistrationId;
    }

    public String getDateRange() {
        return DateRange;
    }

    public void setDateRange(String DateRange) {
        this.DateRange = DateRange;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String FromDate) {
        this.FromDate = FromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String ToDate) {
        this.ToDate = ToDate;
    }

    /**
     * Static nested, so an entry can be created with new xmlVitalId() without any enclosing
     * request instance.
     */
    public static class xmlVitalId{

        private String VitalId;

        public String getVitalId() {
            return VitalId;
        }

        public void setVitalId(String VitalId) {
            this.VitalId = VitalId;
        }
    }


}
