/*
 * Carries a Status and a Message string, both null until their setters run; it has no other logic.
 */
package com.valtefen.miracle.ResourceAppointment;

import java.io.Serializable;

public class Resourse_BookResponse implements Serializable {

    private String Status;
    private String Message;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
