/*
 * Serializable request holder for a department id, a station id and an xmlStationId. Each is a
 * string with a plain getter and setter, so each stays null until it is set, and any value passed
 * in is kept unchanged.
 */
package com.valtefen.miracle.ResourceAppointment;

import java.io.Serializable;

public class RDepartmentRequest implements Serializable {

    /**
     * DepartmentId :
     * StationID :
     * xmlStationId :
     */

   private String DepartmentId;

    public String getXmlStationId() {
        return xmlStationId;
    }

    public void setXmlStationId(String xmlStationId) {
        this.xmlStationId = xmlStationId;
    }

    /**
     * Declared between the accessors; its position does not change which methods can use it.
     */
    private String xmlStationId;

    private String StationID;



    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public String getStationID() {
        return StationID;
    }

    public void setStationID(String StationID) {
        this.StationID = StationID;
    }
}
