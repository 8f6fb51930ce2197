// Stand-in for the PayU SDK, written for this app: the SHA-512 (hex) of the fields set, joined by '|'.
package com.payu.india.Extras;

import com.payu.india.Model.PostData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Setters only store the fields, and getHash reads them all in one call, so every field must be
 * set before it runs. A field left null is hashed as an empty string. Whether command is null
 * picks the command layout or the payment layout.
 */
public class PayUChecksum {
    private String key, txnid, amount, productinfo, firstname, email, salt, command, var1;
    private String udf1, udf2, udf3, udf4, udf5;

    public void setKey(String key) {
        this.key = key;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setProductinfo(String productinfo) {
        this.productinfo = productinfo;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setVar1(String var1) {
        this.var1 = var1;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    /**
     * Code 0 with the hash as result; a non-zero code with a message when key or salt is missing.
     * A command hash covers key|command|var1|salt, a payment hash key|txnid|amount|productinfo|
     * firstname|email|udf1..udf5, five empty fields (udf6..udf10), then salt.
     */
    public PostData getHash() {
        PostData postData = new PostData();
        if (isEmpty(key) || isEmpty(salt)) {
            postData.setCode(1);
            postData.setResult(isEmpty(key) ? "Mandatory param key is missing" : "Mandatory param salt is missing");
            return postData;
        }
        String text = command != null
                ? join(key, command, var1, salt)
                : join(key, txnid, amount, productinfo, firstname, email, udf1, udf2, udf3, udf4, udf5, "", "", "", "", "", salt);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            postData.setCode(0);
            postData.setResult(hex.toString());
        } catch (NoSuchAlgorithmException e) {
            postData.setCode(2);
            postData.setResult(e.getMessage());
        }
        return postData;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    private static String join(String... fields) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            text.append(i == 0 ? "" : "|").append(fields[i] == null ? "" : fields[i]);
        }
        return text.toString();
    }
}
