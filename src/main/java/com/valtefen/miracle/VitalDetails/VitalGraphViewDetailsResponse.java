/*
 * Holds a vital-graph reply: a status string, a message and a list of graph points, each with a
 * sign name, unit name and symbol, a value and two dates. Every field is kept as the raw string
 * that was set, with no parsing of numbers or dates.
 */
package com.valtefen.miracle.VitalDetails;

import java.util.ArrayList;

public class VitalGraphViewDetailsResponse {

    private String Status;
    private String Msg;
    /**
     * Null until setVitalGraphList is called; the getter returns this same list, not a copy.
     */
    private ArrayList<VitalGraphList> VitalGraphList;

    public String getStatus() {
        return Status;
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

    public ArrayList<VitalGraphList> getVitalGraphList() {
        return VitalGraphList;
    }

    public void setVitalGraphList(ArrayList<VitalGraphList> VitalGraphList) {
        this.VitalGraphList = VitalGraphList;
    }

    /**
     * An inner, non-static class: code outside this file can only create one through an enclosing
     * instance, as in response.new VitalGraphList().
     */
    public class VitalGraphList {

        private String VitalSignName;
        private String UnitName;
        private String UnitSymbol;
        /**
         * Kept as text, so any numeric use, such as plotting, must parse it first, and a
         * non-numeric value is stored without complaint.
         */
        private String VitalValue;
        /**
         * Two separate date strings are stored with no format imposed; nothing here relates the
         * entry date to VitalDate.
         */
        private String VitalEntryDate;
        private String VitalDate;


        public String getVitalSignName() {
            return VitalSignName;
        }

        public void setVitalSignName(String VitalSignName) {
            this.VitalSignName = VitalSignName;
        }

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String UnitName) {
            this.UnitName = UnitName;
        }

        public String getUnitSymbol() {
            return UnitSymbol;
        }

        public void setUnitSymbol(String unitSymbol) {
            UnitSymbol = unitSymbol;
        }

        public String getVitalValue() {
            return VitalValue;
        }

        public void setVitalValue(String vitalValue) {
            VitalValue = vitalValue;
        }

        public String getVitalEntryDate() {
            return VitalEntryDate;
        }

        public void setVitalEntryDate(String vitalEntryDate) {
            VitalEntryDate = vitalEntryDate;
        }

        public String getVitalDate() {
            return VitalDate;
        }

        public void setVitalDate(String vitalDate) {
            VitalDate = vitalDate;
        }
    }
}
