/*
 * Carries the choices for a resource appointment as seven strings: time, service, resource, date,
 * precaution, sub-department and selected slot. Each setter stores its argument as given and each
 * getter returns it, so unset fields read as null and nothing is checked or converted.
 */
package com.valtefen.miracle.ResourceAppointment;

public class CommanResourseRequest {

    private String AppointmentTime;
    private String ServiceId;
    private String ResourceId;
    private String AppointmentDate;
    private String Precaution;

    public String getPrecaution() {
        return Precaution;
    }

    public void setPrecaution(String precaution) {
        Precaution = precaution;
    }

    public String getAppointmentTime() {
        return AppointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        AppointmentTime = appointmentTime;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public String getResourceId() {
        return ResourceId;
    }

    public void setResourceId(String resourceId) {
        ResourceId = resourceId;
    }

    public String getAppointmentDate() {
        return AppointmentDate;
    }

    /**
     * The date string is stored without any check, so its format is whatever the caller passes.
     */
    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }

    public String getSubDeptId() {
        return SubDeptId;
    }

    public void setSubDeptId(String subDeptId) {
        SubDeptId = subDeptId;
    }

    public String getSelectSlot() {
        return SelectSlot;
    }

    public void setSelectSlot(String selectSlot) {
        SelectSlot = selectSlot;
    }

    /**
     * Declared after the accessors; in Java a field's position does not limit which methods can
     * use it.
     */
    private String SubDeptId;
    private String SelectSlot;
}
