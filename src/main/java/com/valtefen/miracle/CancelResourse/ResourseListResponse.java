/*
 * Holds the reply of the resource appointment list: the reply's status and message, plus one entry
 * per appointment with its date, start time, patient, status, resource and ids, all as strings.
 * There are getters only, so every field is set from outside the constructor path, by reflection
 * or deserialization. Any key the reply lacks stays null.
 */
package com.valtefen.miracle.CancelResourse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of GetResourceAppList: a status, a message and the patient's resource appointments.
 */
public class ResourseListResponse implements Serializable {

    private String Status;
    private String Msg;
    /**
     * Stays null unless it is set, so callers should check it before iterating.
     */
    private ArrayList<ResourceAppointmentList> ResourceAppointmentList;

    public String getStatus() {
        return Status;
    }

    public String getMsg() {
        return Msg;
    }

    public ArrayList<ResourceAppointmentList> getResourceAppointmentList() {
        return ResourceAppointmentList;
    }

    /**
     * As an inner, non-static class, each instance is tied to an enclosing response. Inside it,
     * Status means the appointment's own status and shadows the reply's Status.
     */
    public class ResourceAppointmentList implements Serializable {

        private String AppointmentDate;
        private String FromTime;
        private String PatientName;
        private String Status;
        private String ResourceName;
        private String AppointmentId;
        private String SubName;
        private String RegistrationNo;
        private String RegistrationId;

        public String getAppointmentDate() {
            return AppointmentDate;
        }

        public String getFromTime() {
            return FromTime;
        }

        public String getPatientName() {
            return PatientName;
        }

        public String getStatus() {
            return Status;
        }

        public String getResourceName() {
            return ResourceName;
        }

        public String getAppointmentId() {
            return AppointmentId;
        }

        public String getSubName() {
            return SubName;
        }

        public String getRegistrationNo() {
            return RegistrationNo;
        }

        public String getRegistrationId() {
            return RegistrationId;
        }
    }
}
