/*
 * Response to a slot query, filled by Gson from the server JSON: an overall Status and Msg plus a
 * list of slots. Each slot holds its time, slot, booked flag and its own status as text.
 * ResAppointmentTimeSlotAdapter reads the time and the booked flag of each entry.
 */
package com.valtefen.miracle.ResourceAppointment;

import java.io.Serializable;
import java.util.ArrayList;

public class ResourceAppointmentSlotResponse implements Serializable {
    private String Status;
    private String Msg;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * Package-private field whose name matches the JSON key; it stays null when the response has
     * no such key.
     */
    ArrayList<ResourceAppointmentSlotResponse.ResourceAppointmentList> ResourceAppointmentList;

    public ArrayList<ResourceAppointmentSlotResponse.ResourceAppointmentList> getResourceAppointmentList() {
        return ResourceAppointmentList;
    }

    public void setResourceAppointmentList(ArrayList<ResourceAppointmentSlotResponse.ResourceAppointmentList> resourceAppointmentList) {
        ResourceAppointmentList = resourceAppointmentList;
    }

    public class ResourceAppointmentList implements Serializable {
        private String AppointmentTime;
        private String AppointmentSlot;
        /**
         * ResAppointmentTimeSlotAdapter treats only "1" as booked; any other value, null included,
         * is shown as a free slot.
         */
        private String StatusBooked;
        private String Status;

        public String getAppointmentTime() {
            return AppointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            AppointmentTime = appointmentTime;
        }

        public String getAppointmentSlot() {
            return AppointmentSlot;
        }

        public void setAppointmentSlot(String appointmentSlot) {
            AppointmentSlot = appointmentSlot;
        }

        public String getStatusBooked() {
            return StatusBooked;
        }

        public void setStatusBooked(String statusBooked) {
            StatusBooked = statusBooked;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }


}
