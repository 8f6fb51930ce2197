/*
 * Shows the result of a payment, then sends the user back to the landing screen. onCreate takes a
 * GetPaymentData from the starting Intent and keeps it in the static nowRequest. It fills three
 * text views with the transaction id, status and amount, each only when that value is non-empty.
 * Both the button and the back key start LandingPage_Activity in a fresh task, so the payment
 * screens cannot be returned to.
 */
package com.valtefen.miracle.Payment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.valtefen.miracle.LandingPage_Activity;
import com.valtefen.miracle.R;
import com.payu.india.Extras.PayUChecksum;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class PaySuccessStatusActivity extends FragmentActivity {
    private Common_SharedPreference sharedPreference;
    private Context context;
    private static FragmentManager fragmentManager;
    private TextView tvName;
    private TextView tvMobile;
    private TextView tvDate;
    private ProgressDialog Loading;
    private Spinner environmentSpinner;
    private PaymentParams mPaymentParams;
    private Common_Functions commonFunctions;
    private PayUChecksum checksum;
    private Button btnPayNow;

    /**
     * Static, so the last payment shown stays reachable from other classes after this activity
     * finishes, until another instance overwrites it or the process ends.
     */
    public static GetPaymentData nowRequest;
    SharedPreferences prf;
    /**
     * PaymentActivity uses the same preference file name, so both screens work on one shared
     * store.
     */
    String MY_PREFS_NAME = "payment_page";
     private String merchantKey;

    private static String amount;
    private PayuConfig payuConfig;
    private static String salt = "";

    private String userCredentials;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);
        // MODE_PRIVATE keeps this preference file readable only by this app.
        prf = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        context = this;
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        Loading = new ProgressDialog(context);
        tvName = findViewById(R.id.editTextName);
        tvMobile = findViewById(R.id.editTextMobile);
        tvDate = findViewById(R.id.editTextdate);
        btnPayNow = findViewById(R.id.btnPayNow);
        // The starting Intent must carry a GetPaymentData under "paymentstatus". If it does not,
        // this is null and the log line below throws.
        nowRequest = (GetPaymentData) getIntent().getSerializableExtra("paymentstatus");
        Log.i("paymentstatus", nowRequest.toString());

        // tvName receives the transaction id, tvMobile the status and tvDate the amount. A view is
        // made visible only when its value is non-empty; for a null or empty value it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(nowRequest.getTxnid())) {
            tvName.setText(nowRequest.getTxnid() + "");
            tvName.setVisibility(View.VISIBLE);

        }
        if (!TextUtils.isEmpty(nowRequest.getStatus())) {
            tvMobile.setText(nowRequest.getStatus() + "");
            tvMobile.setVisibility(View.VISIBLE);

        }
        if (!TextUtils.isEmpty(nowRequest.getAmount())) {
            tvDate.setText(nowRequest.getAmount() + "");
            tvDate.setVisibility(View.VISIBLE);

        }


        btnPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaySuccessStatusActivity.this, LandingPage_Activity.class);
                // NEW_TASK together with CLEAR_TASK finishes every activity in the current task
                // before the landing screen starts, so the back key cannot reach the payment flow.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(PaySuccessStatusActivity.this, LandingPage_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
