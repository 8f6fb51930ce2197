/*
 * Holds the single CancelMessage value that Gson reads from the cancel reply; the adapter shows it
 * as a toast.
 */
package com.valtefen.miracle.CancelResourse;

import java.io.Serializable;

public class ResourseCancelResponse implements Serializable {
    private String CancelMessage;

    public String getCancelMessage() {
        return CancelMessage;
    }

    public void setCancelMessage(String cancelMessage) {
        CancelMessage = cancelMessage;
    }
}
