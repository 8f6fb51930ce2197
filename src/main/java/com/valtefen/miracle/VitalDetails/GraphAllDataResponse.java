/*
 * Holds a graph data reply: a status, a message and a list of GraphValueData points. Each point
 * has two entry dates, a field id and value, a min and max, a symbol and a unit name. Every value
 * is kept as a String and only stored and returned, so any numeric use has to parse it first.
 */
package com.valtefen.miracle.VitalDetails;

import java.util.ArrayList;

public class GraphAllDataResponse {
    private String Msg;
    private ArrayList<GraphValueData> ResultGraphList;
    private String Status;

    /**
     * A non-static inner class, so each point is tied to an enclosing GraphAllDataResponse;
     * creating one directly needs an outer instance, as in outer.new GraphValueData().
     */
    public class GraphValueData {
        private String DiagSampleId;
        /**
         * EntryDate and EntryDate1 are separate fields, and nothing converts one into the other.
         */
        private String EntryDate;
        private String EntryDate1;
        private String FieldId;
        private String FieldValue;
        private String MaxValue;
        private String MinValue;
        private String Symbol;
        private String UnitName;

        public String getDiagSampleId() {
            return DiagSampleId;
        }

        public void setDiagSampleId(String diagSampleId) {
            this.DiagSampleId = diagSampleId;
        }

        public String getEntryDate() {
            return EntryDate;
        }

        public void setEntryDate(String entryDate) {
            this.EntryDate = entryDate;
        }

        public String getEntryDate1() {
            return EntryDate1;
        }

        public void setEntryDate1(String entryDate1) {
            this.EntryDate1 = entryDate1;
        }

        public String getFieldId() {
            return FieldId;
        }

        public void setFieldId(String fieldId) {
            this.FieldId = fieldId;
        }

        public String getFieldValue() {
            return FieldValue;
        }

        public void setFieldValue(String fieldValue) {
            this.FieldValue = fieldValue;
        }

        public String getMaxValue() {
            return MaxValue;
        }

        public void setMaxValue(String maxValue) {
            this.MaxValue = maxValue;
        }

        public String getMinValue() {
            return MinValue;
        }

        public void setMinValue(String minValue) {
            this.MinValue = minValue;
        }

        public String getSymbol() {
            return Symbol;
        }

        public void setSymbol(String symbol) {
            this.Symbol = symbol;
        }

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String unitName) {
            this.UnitName = unitName;
        }

    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public ArrayList<GraphValueData> getResultGraphList() {
        return ResultGraphList;
    }

    /**
     * Keeps the caller's list by reference; no copy is made.
     */
    public void setResultGraphList(ArrayList<GraphValueData> resultGraphList) {
        ResultGraphList = resultGraphList;
    }

}
