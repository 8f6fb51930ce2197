/*
 * Parses the discount reply in HomeFragment. The flow goes on only when Status, lower-cased,
 * equals "success"; it then reads the first PatientDiscount entry. On any other status, Msg is
 * shown in a toast. A null Status, or an empty or missing list, throws inside HomeFragment's try
 * block, so no screen opens and only the stack trace is printed.
 */
package com.valtefen.miracle.Payment;

import java.io.Serializable;
import java.util.ArrayList;

public class GetPatientDiscountResponse {
    private String Msg;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public ArrayList<PatientDiscount> getPatientDiscount() {
        return PatientDiscount;
    }

    public void setPatientDiscount(ArrayList<PatientDiscount> patientDiscount) {
        PatientDiscount = patientDiscount;
    }

    /**
     * HomeFragment reads only index 0, so any further entries have no effect there.
     */
    private ArrayList<PatientDiscount> PatientDiscount;
    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }


    /**
     * Holds one discount offer as strings. HomeFragment takes DiscountAmount for the Pay Now tab
     * and DiscountAmountOnArrival for Pay on Arrival; only these two amounts feed the booking
     * request.
     */
    public class PatientDiscount implements Serializable {


        private String DiscountAmount;

        public String getDiscountAmount() {
            return DiscountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            DiscountAmount = discountAmount;
        }

        public String getDiscountAmountOnArrival() {
            return DiscountAmountOnArrival;
        }

        public void setDiscountAmountOnArrival(String discountAmountOnArrival) {
            DiscountAmountOnArrival = discountAmountOnArrival;
        }

        public String getDiscountPercentage() {
            return DiscountPercentage;
        }

        public void setDiscountPercentage(String discountPercentage) {
            DiscountPercentage = discountPercentage;
        }

        public String getDiscountPercentageOnArrival() {
            return DiscountPercentageOnArrival;
        }

        public void setDiscountPercentageOnArrival(String discountPercentageOnArrival) {
            DiscountPercentageOnArrival = discountPercentageOnArrival;
        }

        private String DiscountAmountOnArrival;
        private String DiscountPercentage;
        private String DiscountPercentageOnArrival;

    }
}
