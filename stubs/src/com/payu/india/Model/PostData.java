// Stand-in for the PayU SDK, written for this app: a result code (0 = ok) and its text.
package com.payu.india.Model;

public class PostData {
    private int code;
    private String result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
