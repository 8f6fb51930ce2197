/*
 * Parses the consultation-charge reply in HomeFragment. A non-empty Servicecharge moves the flow
 * on to the discount call; otherwise ErrorMessage is shown in a toast, as "null" if absent.
 */
package com.valtefen.miracle.Payment;

import java.io.Serializable;

public class CommonResponse implements Serializable {
    private String Servicecharge;
    private String ErrorMessage;

    public String getServicecharge() {
        return Servicecharge;
    }

    public void setServicecharge(String servicecharge) {
        Servicecharge = servicecharge;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }
}
