/*
 * Carries a discharge summary reply: the status and message inherited from StatusMsg, plus two
 * lists of visit records that share one record type. Every field is a plain String or a list, and
 * the class only stores and returns values, without parsing or checking them. The outer class,
 * ArrayList and SummaryResponse are all Serializable, so a whole reply with its records can go
 * through Java serialization.
 */
package com.valtefen.miracle.VitalDetails;

import com.valtefen.miracle.model.StatusMsg;

import java.io.Serializable;
import java.util.ArrayList;

public class DischargeSummaryResponse extends StatusMsg implements Serializable {

   /**
    * Both lists use the same SummaryResponse type; nothing here says which fields each list fills,
    * and either list stays null until it is set.
    */
   private ArrayList<SummaryResponse>DiagnosisVisit;
   private ArrayList<SummaryResponse>VitalVisit;

    public ArrayList<SummaryResponse> getDiagnosisVisit() {
        return DiagnosisVisit;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through this
     * object; setVitalVisit behaves the same way.
     */
    public void setDiagnosisVisit(ArrayList<SummaryResponse> diagnosisVisit) {
        DiagnosisVisit = diagnosisVisit;
    }

    /**
     * These accessors read and write the Status and Msg fields declared in StatusMsg directly, so
     * those fields must be visible to this subclass.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public ArrayList<SummaryResponse> getVitalVisit() {
        return VitalVisit;
    }

    public void setVitalVisit(ArrayList<SummaryResponse> vitalVisit) {
        VitalVisit = vitalVisit;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * A static nested class, so records can be created without an outer instance; it must stay
     * Serializable for the outer lists to serialize.
     */
    public static class SummaryResponse implements Serializable{

        /**
         * Dates and times are kept as text like every other field, and no format is enforced, so
         * any comparison or display must parse them in whatever format the data uses.
         */
        private String  EncounterDate;
        private String  MobileNo;
        private String  FacilityID;
        private String  FirstName;
        /**
         * Name and FirstName are independent fields; setting one leaves the other unchanged.
         */
        private String  Name;
        private String  DischargeDate;
        private String  EncounterNo;
        private String  DoctorName;
        private String  UHID_MSG;
        private String   HospitalName;
        private String  EncounterId;
        private String  DoctorId;
        private String  Specialization;
        private String  RegistrationNo;
        /**
         * RegNo sits beside RegistrationNo, as EncDate sits beside EncounterDate. Each pair is
         * independent, so a reader must use the field the source actually fills.
         */
        private String  RegNo;
        private String  OPIP;
        private String  EncTime;
        private String  PI;
        private String  RegistrationId;
        private String  EncDate;
        private String  VisitType;
        private String  HospitalId;

        /**
         * The accessors below are plain reads and writes with no validation; null is accepted and
         * returned as is.
         */
        public String getRegistrationNo() {
            return RegistrationNo;
        }

        public void setRegistrationNo(String registrationNo) {
            RegistrationNo = registrationNo;
        }

        public String getVisitType() {
            return VisitType;
        }

        public void setVisitType(String visitType) {
            VisitType = visitType;
        }

        public String getSpecialization() {
            return Specialization;
        }

        public void setSpecialization(String specialization) {
            Specialization = specialization;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getUHID_MSG() {
            return UHID_MSG;
        }

        public void setUHID_MSG(String UHID_MSG) {
            this.UHID_MSG = UHID_MSG;
        }

        public String getEncTime() {
            return EncTime;
        }

        public void setEncTime(String encTime) {
            EncTime = encTime;
        }

        public String getDischargeDate() {
            return DischargeDate;
        }

        public void setDischargeDate(String dischargeDate) {
            DischargeDate = dischargeDate;
        }

        public String getDoctorId() {
            return DoctorId;
        }

        public void setDoctorId(String doctorId) {
            DoctorId = doctorId;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String doctorName) {
            DoctorName = doctorName;
        }

        public String getEncounterDate() {
            return EncounterDate;
        }

        public void setEncounterDate(String encounterDate) {
            EncounterDate = encounterDate;
        }

        public String getEncounterId() {
            return EncounterId;
        }

        public void setEncounterId(String encounterId) {
            EncounterId = encounterId;
        }

        public String getEncounterNo() {
            return EncounterNo;
        }

        public void setEncounterNo(String encounterNo) {
            EncounterNo = encounterNo;
        }

        public String getFacilityID() {
            return FacilityID;
        }

        public void setFacilityID(String facilityID) {
            FacilityID = facilityID;
        }

        public String getOPIP() {
            return OPIP;
        }

        public void setOPIP(String OPIP) {
            this.OPIP = OPIP;
        }

        public String getPI() {
            return PI;
        }

        public void setPI(String PI) {
            this.PI = PI;
        }

        public String getHospitalId() {
            return HospitalId;
        }

        public void setHospitalId(String hospitalId) {
            HospitalId = hospitalId;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String hospitalName) {
            HospitalName = hospitalName;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getRegNo() {
            return RegNo;
        }

        public void setRegNo(String regNo) {
            RegNo = regNo;
        }

        public String getRegistrationId() {
            return RegistrationId;
        }

        public void setRegistrationId(String registrationId) {
            RegistrationId = registrationId;
        }

        public String getEncDate() {
            return EncDate;
        }

        public void setEncDate(String encDate) {
            EncDate = encDate;
        }
    }
}
