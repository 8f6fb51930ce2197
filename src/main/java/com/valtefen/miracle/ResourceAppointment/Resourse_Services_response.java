/*
 * Target type for Gson when it parses the GetService reply. The JSON keys must match the field
 * names Status, Msg and ServiceList exactly, letter case included, or the field stays null.
 */
package com.valtefen.miracle.ResourceAppointment;

import java.io.Serializable;
import java.util.ArrayList;

public class Resourse_Services_response implements Serializable {

    /**
     * The activity compares this with "success", ignoring case, and throws when it is null.
     */
    private String Status;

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

    public ArrayList<ServiceList> getServicesList() {
        return ServiceList;
    }

    public void setServicesList(ArrayList<ServiceList> servicesList) {
        ServiceList = servicesList;
    }

    private String Msg;
    /**
     * Stays null when the reply has no ServiceList key.
     */
    private ArrayList<ServiceList> ServiceList;


    /**
     * Each entry becomes one adapter row. ServiceName is shown and searched, a non-empty ServiceId
     * is needed before the calendar screen opens, and a null Precaution is passed on as an empty
     * string.
     */
    public class ServiceList
    {


        public String getPrecaution() {
            return Precaution;
        }

        public void setPrecaution(String precaution) {
            Precaution = precaution;
        }

        private String Precaution;

        public String getServiceId() {
            return ServiceId;
        }

        public void setServiceId(String serviceId) {
            ServiceId = serviceId;
        }

        private String ServiceId;

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String serviceName) {
            ServiceName = serviceName;
        }

        private String ServiceName;


    }




}
