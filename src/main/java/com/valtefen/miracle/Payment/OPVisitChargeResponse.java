/*
 * Models an outpatient visit-charge reply: a Status and Msg pair plus a list of OPVisitCharge
 * rows. Each row is a service line with its amount, its discount percentage and the split between
 * patient and payer. Every value, numbers included, is a String, so callers must parse amounts
 * themselves. Any value the reply omits stays null.
 */
package com.valtefen.miracle.Payment;

import java.io.Serializable;
import java.util.ArrayList;

public class OPVisitChargeResponse {
    private String Msg;

    public ArrayList<OPVisitCharge> getOPVisitCharge() {
        return OPVisitCharge;
    }

    /**
     * The list field and the nested class share the name OPVisitCharge; inside this setter,
     * this.OPVisitCharge is the field and the bare name is the parameter.
     */
    public void setOPVisitCharge(ArrayList<OPVisitCharge> OPVisitCharge) {
        this.OPVisitCharge = OPVisitCharge;
    }

    /**
     * A reply that omits the list leaves this null rather than empty, so callers must check it
     * before indexing.
     */
    private ArrayList<OPVisitCharge> OPVisitCharge;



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

    /**
     * Non-static inner class; its field OPVisitCharge shares the class's name, so the setter needs
     * this. to reach the field.
     */
    public class OPVisitCharge implements Serializable {
        private String OPVisitCharge;

        public String getOPVisitCharge() {
            return OPVisitCharge;
        }

        public void setOPVisitCharge(String OPVisitCharge) {
            this.OPVisitCharge = OPVisitCharge;
        }

        public String getDoctorID() {
            return DoctorID;
        }

        public void setDoctorID(String doctorID) {
            DoctorID = doctorID;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String serviceName) {
            ServiceName = serviceName;
        }

        public String getServiceAmount() {
            return ServiceAmount;
        }

        public void setServiceAmount(String serviceAmount) {
            ServiceAmount = serviceAmount;
        }

        public String getServiceDiscountPercentage() {
            return ServiceDiscountPercentage;
        }

        public void setServiceDiscountPercentage(String serviceDiscountPercentage) {
            ServiceDiscountPercentage = serviceDiscountPercentage;
        }

        public String getAmountPayableByPatient() {
            return AmountPayableByPatient;
        }

        public void setAmountPayableByPatient(String amountPayableByPatient) {
            AmountPayableByPatient = amountPayableByPatient;
        }

        public String getPayorNPayable() {
            return PayorNPayable;
        }

        public void setPayorNPayable(String payorNPayable) {
            PayorNPayable = payorNPayable;
        }

        public String getAmountPayableByPayer() {
            return AmountPayableByPayer;
        }

        public void setAmountPayableByPayer(String amountPayableByPayer) {
            AmountPayableByPayer = amountPayableByPayer;
        }

        private String DoctorID;
        private String ServiceName;
        private String ServiceAmount;
        private String ServiceDiscountPercentage;
        /**
         * The patient and payer shares arrive as separate strings and this class does no
         * arithmetic. For a 500 charge split 300 and 200, each part must be read and parsed on its
         * own.
         */
        private String AmountPayableByPatient;
        private String PayorNPayable;
        private String AmountPayableByPayer;

        public String getIsNonDiscService() {
            return isNonDiscService;
        }

        public void setIsNonDiscService(String isNonDiscService) {
            this.isNonDiscService = isNonDiscService;
        }

        /**
         * Unlike the other fields, isNonDiscService starts lower-case, so under default Gson
         * naming its JSON key must also start with a lower-case i.
         */
        private String isNonDiscService;
    }
}
