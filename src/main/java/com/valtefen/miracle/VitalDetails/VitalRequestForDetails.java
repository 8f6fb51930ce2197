/*
 * Holds a reply listing vital signs: a status, a message and entries that each pair a vital id
 * with a sign name and a display name. The values are plain strings stored and returned unchanged.
 */
package com.valtefen.miracle.VitalDetails;

import java.util.ArrayList;

public class VitalRequestForDetails {

    private String Status;
    private String Msg;
    /**
     * Null until the setter runs; the getter returns the same list object, not a copy.
     */
    private ArrayList<VitalSignNameList> VitalSignNameList;


    public String getStatus(){
        return Status;
    }

    public void setStatus(String Status){
        this.Status = Status;
    }

    public String getMsg(){
        return Msg;
    }

    public void setMsg(String Msg){
        this.Msg = Msg;
    }

    public ArrayList<VitalRequestForDetails.VitalSignNameList> getVitalSignNameList(){
        return VitalSignNameList;
    }

    public void setVitalSignNameList(ArrayList<VitalRequestForDetails.VitalSignNameList> VitalSignNameList){
        this.VitalSignNameList = VitalSignNameList;
    }

    /**
     * Inner, non-static class, so an entry needs an enclosing VitalRequestForDetails instance to
     * be created outside this file.
     */
    public class VitalSignNameList {

        /**
         * The id is a string, matching the String VitalId used in the graph request's xmlVitalId
         * entries.
         */
        private String VitalId;
        private String VitalSignName;
        private String DisplayName;

        public String getVitalId(){
            return VitalId;
        }

        public void setVitalId(String VitalId){
            this.VitalId = VitalId;
        }

        public String getVitalSignName(){
            return VitalSignName;
        }

        public void setVitalSignName(String VitalSignName){
            this.VitalSignName = VitalSignName;
        }

        public String getDisplayName() {
            return DisplayName;
        }

        public void setDisplayName(String DisplayName) {
            this.DisplayName = DisplayName;
        }
    }
}
