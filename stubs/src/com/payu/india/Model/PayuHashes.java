// Stand-in for the PayU SDK, written for this app: the hashes handed to the payment screen.
package com.payu.india.Model;

import java.io.Serializable;

public class PayuHashes implements Serializable {
    private String paymentHash;
    private String paymentRelatedDetailsForMobileSdkHash;
    private String vasForMobileSdkHash;
    private String merchantIbiboCodesHash;
    private String storedCardsHash;
    private String saveCardHash;
    private String deleteCardHash;
    private String editCardHash;
    private String checkOfferStatusHash;

    /**
     * Only setters exist here, so nothing reads these hashes back; the SDK class also has a getter
     * for each.
     */
    public void setPaymentHash(String paymentHash) {
        this.paymentHash = paymentHash;
    }

    public void setPaymentRelatedDetailsForMobileSdkHash(String hash) {
        this.paymentRelatedDetailsForMobileSdkHash = hash;
    }

    public void setVasForMobileSdkHash(String hash) {
        this.vasForMobileSdkHash = hash;
    }

    public void setMerchantIbiboCodesHash(String hash) {
        this.merchantIbiboCodesHash = hash;
    }

    public void setStoredCardsHash(String hash) {
        this.storedCardsHash = hash;
    }

    public void setSaveCardHash(String hash) {
        this.saveCardHash = hash;
    }

    public void setDeleteCardHash(String hash) {
        this.deleteCardHash = hash;
    }

    public void setEditCardHash(String hash) {
        this.editCardHash = hash;
    }

    public void setCheckOfferStatusHash(String hash) {
        this.checkOfferStatusHash = hash;
    }
}
