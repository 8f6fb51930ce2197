// Stand-in for the PayU SDK, written for this app: keeps the context the payment screen hands it.
package com.payu.india.Payu;

import android.content.Context;

public class Payu {
    private static Context context;

    public static void setInstance(Context context) {
        Payu.context = context.getApplicationContext();
    }
}
