/*
 * Request body for GetService. ResourseServices_Activity fills both fields and Gson turns it into
 * JSON whose keys are these field names, SubDeptId and HospitalLocationId.
 */
package com.valtefen.miracle.ResourceAppointment;

import java.io.Serializable;

public class Resourse_Services_Request implements Serializable {

    private String SubDeptId;
    private String HospitalLocationId;

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }

    public String getSubDeptId() {
        return SubDeptId;
    }

    public void setSubDeptId(String subDeptId) {
        SubDeptId = subDeptId;
    }
}
