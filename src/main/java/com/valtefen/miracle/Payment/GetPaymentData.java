/*
 * Carries one payment's transaction id, amount and status as strings, with getters only. toString
 * prints all three and shows null for any that are unset.
 */
package com.valtefen.miracle.Payment;

import java.io.Serializable;

public class GetPaymentData implements Serializable {

    private String txnid;
    private String amount;
    private String status;

    public String getTxnid() {
        return txnid;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "GetPaymentData{txnid='" + txnid + "', amount='" + amount + "', status='" + status + "'}";
    }

}
