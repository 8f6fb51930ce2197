/*
 * Serializable reply with a status, a message and a list of StationList entries, each of which
 * pairs a sub-department id with its name. The list field is named SubDepartmentList and holds
 * StationList items, and every value is stored as given.
 */
package com.valtefen.miracle.ResourceAppointment;

import java.io.Serializable;
import java.util.ArrayList;

public class RDepartmentResponse implements Serializable {


    /**
     * Status :
     * Msg :
     * SubDepartmentList :
     */

    private String Status;
    private String Msg;
    private ArrayList<StationList> SubDepartmentList;

    public String getStatus() {
        return Status;
    }

    public ArrayList<StationList> getSubDepartmentList() {
        return SubDepartmentList;
    }

    /**
     * Stores the given list reference, not a copy, so later changes to that list show through the
     * getter.
     */
    public void setSubDepartmentList(ArrayList<StationList> SubDepartmentList) {
        this.SubDepartmentList = SubDepartmentList;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * A non-static inner class: each entry holds a reference to its enclosing response, so
     * serializing an entry also writes that response, which works because both classes implement
     * Serializable.
     */
    public class StationList implements Serializable {
        /**
         * SubDeptId :
         * SubName :
         */

        private String SubDeptId;
        private String SubName;

        public String getSubDeptId() {
            return SubDeptId;
        }

        public void setSubDeptId(String SubDeptId) {
            this.SubDeptId = SubDeptId;
        }

        public String getSubName() {
            return SubName;
        }

        public void setSubName(String SubName) {
            this.SubName = SubName;
        }
    }
}
