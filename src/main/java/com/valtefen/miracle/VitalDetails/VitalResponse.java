/*
 * Holds a vitals reply: a status, a message and a list of VitalList records that VitalAdapter
 * shows one per row. Each record stores every measurement as the raw string that was set, with no
 * units, parsing or range checks. The outer class is declared Serializable.
 */
package com.valtefen.miracle.VitalDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class VitalResponse implements Serializable {

    private String Status;
    private String Msg;
    /**
     * The list handed to VitalAdapter; it is stored and returned by reference, so edits through
     * the getter change this response.
     */
    private ArrayList<VitalList> PatietnListArray;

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

    public ArrayList<VitalResponse.VitalList> getPatietnListArray(){
        return PatietnListArray;
    }

    public void setPatietnListArray(ArrayList<VitalResponse.VitalList> PatietnListArray){
        this.PatietnListArray = PatietnListArray;
    }

    /**
     * One dated set of measurements. VitalAdapter reads the date and all measurement getters
     * except Status and EnteredIssue; a value counts as present whenever its string form is not
     * empty.
     */
    public class VitalList {
        /**
         * Displayed exactly as stored; a null date appears as "null" in the row.
         */
        private String VitalDate;
        /**
         * Every measurement is text, so a value such as "72.5" or "NA" is kept and shown as-is.
         */
        private String Height;
        private String Weight;
        private String Respiration;
        private String Pulse;
        private String Temperature;
        private String BMI;
        private String BSA;
        private String BPSystolic;
        private String BPDiastolic;
        private String PainScore;
        /**
         * A per-record status, separate from the outer response's Status field.
         */
        private String Status;
        private String HeadCircumference;


        /**
         * These fields each have their own row section in VitalAdapter, shown only when the value
         * is not empty.
         */
        private String SPO2;
        private String MAC;
        private String Enteredby;
        private String EnteredIssue;
        private String GRBS;
        private String Unstandable;
        private String Critical;





        /**
         * Returns the stored string unchanged; null until set.
         */
        public String getVitalDate(){
            return VitalDate;
        }

        public void setVitalDate(String VitalDate){
            this.VitalDate = VitalDate;
        }

        public String getHeight(){
            return Height;
        }

        public void setHeight(String Height){
            this.Height = Height;
        }

        public String getWeight(){
            return Weight;
        }

        public void setWeight(String Weight){
            this.Weight = Weight;
        }

        public String getRespiration(){
            return Respiration;
        }

        public void setRespiration(String Respiration){
            this.Respiration = Respiration;
        }

        public String getPulse(){
            return Pulse;
        }

        public void setPulse(String Pulse){
            this.Pulse = Pulse;
        }

        public String getTemperature(){
            return Temperature;
        }

        public void setTemperature(String Temperature){
            this.Temperature = Temperature;
        }

        public String getBMI(){
            return BMI;
        }

        public void setBMI(String BMI){
            this.BMI = BMI;
        }

        public String getBSA(){
            return BSA;
        }

        public void setBSA(String BSA){
            this.BSA = BSA;
        }

        public String getBPSystolic(){
            return BPSystolic;
        }

        public void setBPSystolic(String BPSystolic){
            this.BPSystolic = BPSystolic;
        }

        public String getBPDiastolic(){
            return BPDiastolic;
        }

        public void setBPDiastolic(String BPDiastolic){
            this.BPDiastolic = BPDiastolic;
        }

        public String getPainScore(){
            return PainScore;
        }

        public void setPainScore(String PainScore){
            this.PainScore = PainScore;
        }

        /**
         * Not displayed by VitalAdapter; shares only its name with the outer Status.
         */
        public String getStatus(){
            return Status;
        }

        public void setStatus(String Status){
            this.Status = Status;
        }

        public String getHeadCircumference() {
            return HeadCircumference;
        }

        public void setHeadCircumference(String HeadCircumference) {
            this.HeadCircumference = HeadCircumference;
        }

        public String getSPO2() {
            return SPO2;
        }

        public void setSPO2(String SPO2) {
            this.SPO2 = SPO2;
        }

        public String getMAC() {
            return MAC;
        }

        public void setMAC(String MAC) {
            this.MAC = MAC;
        }

        /**
         * Shown in the adapter's entered-by section; an empty string hides that section.
         */
        public String getEnteredby() {
            return Enteredby;
        }

        public void setEnteredby(String enteredby) {
            Enteredby = enteredby;
        }

        /**
         * Not displayed by VitalAdapter; stored and returned unchanged.
         */
        public String getEnteredIssue() {
            return EnteredIssue;
        }

        public void setEnteredIssue(String enteredIssue) {
            EnteredIssue = enteredIssue;
        }


        public String getGRBS() {
            return GRBS;
        }

        public void setGRBS(String GRBS) {
            this.GRBS = GRBS;
        }

        public String getUnstandable() {
            return Unstandable;
        }

        public void setUnstandable(String unstandable) {
            Unstandable = unstandable;
        }

        /**
         * Like the other measurements, a null value becomes the text "null" in the adapter's
         * check, so the critical section is shown for it; only an empty string hides it.
         */
        public String getCritical() {
            return Critical;
        }

        public void setCritical(String critical) {
            Critical = critical;
        }
    }
}
