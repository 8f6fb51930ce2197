// Stand-in for the PayU SDK, written for this app: a plain payment screen that takes no payment (answers unpaid).
package com.payu.payuui.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.payu.india.Model.PaymentParams;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows the amount and transaction, records the outcome for that transaction in the preferences
 * "payment_page" under "payment_data" ({txnid, amount, status}) and closes. The outcome is
 * "failure" unless a test has called {@link #answerPaidForTest(boolean)}.
 */
public class PayUBaseActivity extends Activity {
    private static boolean answerPaid;

    /** For tests only: nothing in the app calls this. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentParams params = (PaymentParams) getIntent().getSerializableExtra("payment_params");
        TextView text = new TextView(this);
        text.setText("Amount: " + params.getAmount() + "\nTransaction: " + params.getTxnId());
        setContentView(text);

        Map<String, String> outcome = new LinkedHashMap<>();
        outcome.put("txnid", params.getTxnId());
        outcome.put("amount", params.getAmount());
        outcome.put("status", answerPaid ? "success" : "failure");
        getSharedPreferences("payment_page", MODE_PRIVATE).edit()
                .putString("payment_data", new JSONObject(outcome).toString()).commit();
        setResult(answerPaid ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
