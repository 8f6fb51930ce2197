/*
 * Takes a booking passed in by intent, shows its details and drives the payment for it: the
 * appointment is saved on the server, then the payment details, then PayU hashes are built and the
 * PayU SDK screen is launched, and the gateway result is finally verified with the server. Each
 * server step is a Retrofit call whose callback starts the next one, so the order is fixed:
 * webApiConfirmAppointment, navigateToBaseActivity, webApisendtoPaymentDetails,
 * generateHashFromSDK, launchSdkUI, onActivityResult, webApimatchtoPaymentDetails. The static
 * nowRequest, AppointmentId, mPaymentParams and salt carry state across those callbacks. A JSON
 * copy of the booking saved in local preferences is compared with each server reply by
 * checkSavedPaymentDataSend, and a mismatch cancels the appointment and returns to the landing
 * page.
 */
package com.valtefen.miracle.Payment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.miracle.LandingPage_Activity;
import com.valtefen.miracle.R;
import com.valtefen.miracle.api.ApiCall;
import com.valtefen.miracle.api.ApiDelegates;
import com.valtefen.miracle.api.Retrofit2Connector;
import com.valtefen.miracle.model.AppaintmentCancelResponse;
import com.valtefen.miracle.model.CancelAppaintmentRequest;
import com.google.gson.Gson;
import com.payu.india.Extras.PayUChecksum;
import com.payu.india.Extras.PayUSdkDetails;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Model.PostData;
import com.payu.india.Payu.Payu;
import com.payu.payuui.Activity.PayUBaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

/**
 * Extends AppCompatActivity directly, so the PayU SDK screen runs as a separate activity started
 * for a result, and its outcome is read back from shared preferences.
 */
public class PayUBazActivity extends AppCompatActivity {
    /**
     * prf opens the "payment_page" file, where onActivityResult and webApimatchtoPaymentDetails
     * read the gateway result under "payment_data". localSave holds the booking JSON that
     * checkSavedPaymentDataSend compares against server replies.
     */
    private SharedPreferences prf, localSave;
    private SharedPreferences.Editor editorLocalSave;
    private String MY_PREFS_NAME = "payment_page";
    /**
     * Empty until MobSaveAppointment returns an id. After that it is sent with the save-payment
     * and verify-payment requests.
     */
    private String AppointmentId = "";

    private Button btnPayNow;

    private LinearLayout llName, llEmail, llMobile, llDoctorName, llAmount, ll_date;

    private TextView tvName, tvEmail, tvMobile, tvDoctor, tvAmount, tvDate;

    /**
     * Set in navigateToBaseActivity before any hash is built. It is passed both to the checksum
     * calls and to the SDK activity.
     */
    private String salt = "";
    private String merchantKey;
    private String userCredentials;
    private Spinner environmentSpinner;
    private PayUChecksum checksum;
    private PaymentParams mPaymentParams;
    private PayuConfig payuConfig;
    /**
     * These statics are assigned in onCreate and read from the API callbacks. nowRequest is
     * replaced by the intent extra, and the callbacks mutate it and serialize it.
     */
    private static Context context;
    private static FragmentManager fragmentManager;
    public static BookNowRequest nowRequest;

    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    /**
     * Holds the displayed discount amount, then is overwritten in navigateToBaseActivity with the
     * text read back from the amount view.
     */
    private static String amount;
    /**
     * Shown when Pay Now is pressed. It is dismissed in onPause or when saving payment details
     * throws.
     */
    private ProgressDialog Loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_bayu_biz);
        context = this;
        prf = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        localSave = getSharedPreferences(Common_Strings.MY_LOCAL_PAYMENT_INFO,
                MODE_PRIVATE);
        editorLocalSave = localSave.edit();

        // Reset on every create, so a recreated activity does not reuse an id from an earlier
        // booking.
        AppointmentId = "";

        fragmentManager = getSupportFragmentManager();
        nowRequest = new BookNowRequest();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        Loading = new ProgressDialog(context);

        tvName = findViewById(R.id.editTextName);
        tvEmail = findViewById(R.id.editTextEmaill);
        tvAmount = findViewById(R.id.editTextAmount);
        tvMobile = findViewById(R.id.editTextMobile);
        tvDoctor = findViewById(R.id.editTextDoctorName);
        tvDate = findViewById(R.id.editTextdate);
        btnPayNow = findViewById(R.id.btnPayNow);

        llName = findViewById(R.id.ll_name);
        llEmail = findViewById(R.id.ll_email);
        llMobile = findViewById(R.id.ll_mobile);
        llDoctorName = findViewById(R.id.ll_doctor_name);
        llAmount = findViewById(R.id.ll_amount);
        ll_date = findViewById(R.id.ll_date);


        // Every detail row and the Pay Now button start hidden. Each one is shown below only when
        // its value is present.
        llName.setVisibility(View.GONE);
        llMobile.setVisibility(View.GONE);
        llEmail.setVisibility(View.GONE);
        llDoctorName.setVisibility(View.GONE);
        llAmount.setVisibility(View.GONE);
        ll_date.setVisibility(View.GONE);
        btnPayNow.setVisibility(View.GONE);

        // Registers this activity with the PayU SDK before any PayU model or checksum is used.
        Payu.setInstance(this);
        new PayUSdkDetails();


        environmentSpinner = findViewById(R.id.spinner_environment);
        String[] environmentTypes = getResources().getStringArray(R.array.environment_array);
        //creating an array adapter for spinner
        ArrayAdapter<String> environment_dataAdapter = new ArrayAdapter<String>(
                PayUBazActivity.this, android.R.layout.simple_spinner_item, environmentTypes);
        environment_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        environmentSpinner.setAdapter(environment_dataAdapter);
        // Preselects the second entry of the environment array, which also fires the listener
        // below once the spinner is laid out.
        environmentSpinner.setSelection(1);
        environmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Both branches write the same fixed key into the merchant key field. Choosing
                // Production only adds a toast about live keys.
                if (environmentSpinner.getSelectedItem().equals("Production")) {
                    Toast.makeText(PayUBazActivity.this,
                            getString(R.string.use_live_key_in_production_environment),
                            Toast.LENGTH_SHORT).show();
                    ((EditText) findViewById(R.id.editTextMerchantKey)).setText("MERCHANT_KEY_PLACEHOLDER");
                } else {
                    ((EditText) findViewById(R.id.editTextMerchantKey)).setText("MERCHANT_KEY_PLACEHOLDER");

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The caller must put a BookNowRequest under "DetailsOfPatient". This replaces the empty
        // request created above, and the next line calls toString on it.
        nowRequest = (BookNowRequest) getIntent().getSerializableExtra("DetailsOfPatient");
        Log.i("DetailsOfPatient", nowRequest.toString());


        // The "" + prefix turns a null preference into the text "null", which is not empty. A row
        // stays hidden only when the stored value is an empty string.
        if (!TextUtils.isEmpty("" + sharedPreference.readPatientFirstName())) {
            tvName.setText("" + sharedPreference.readPatientFirstName());
            llName.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty("" + sharedPreference.readMail())) {
            tvEmail.setText("" + sharedPreference.readMail());
            llEmail.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty("" + sharedPreference.readMobileNo())) {
            tvMobile.setText("" + sharedPreference.readMobileNo());
            llMobile.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty("" + sharedPreference.readDoctorName())) {
            tvDoctor.setText("" + sharedPreference.readDoctorName());
            llDoctorName.setVisibility(View.VISIBLE);
        }
        // The date row shows the date and time joined by a comma, for example "12 May, 10:30".
        if (!TextUtils.isEmpty(nowRequest.getSelectedDate())) {
            tvDate.setText(nowRequest.getSelectedDate() + ", " + nowRequest.getSelectedTime());
            ll_date.setVisibility(View.VISIBLE);
        }

        // A discount amount is required to pay. Without one the activity finishes instead of
        // showing the Pay Now button.
        if (!TextUtils.isEmpty(nowRequest.getDiscountAmount())) {
            amount = nowRequest.getDiscountAmount();
            tvAmount.setText("RS " + nowRequest.getDiscountAmount());
            llAmount.setVisibility(View.VISIBLE);
            btnPayNow.setVisibility(View.VISIBLE);
        } else {
            finish();
            Toast.makeText(context, "Do not right payment ", Toast.LENGTH_LONG).show();
        }

        // Replaces the "RS " text with the bare amount. navigateToBaseActivity later reads this
        // view back as the payment amount, so the prefix must not stay in it.
        tvAmount.setText(nowRequest.getDiscountAmount());

        btnPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Loading.setMessage(context.getResources().getString(R.string.strLoading));
                // The dialog can be cancelled with back but not by touching outside it. Cancelling
                // only logs and does not stop the running request.
                Loading.setCancelable(true);
                Loading.setCanceledOnTouchOutside(false);

                Loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        System.out.println("<-- Api CANCEL CLICKED -->");
                    }
                });

                Loading.show();
                // The whole booking is sent as the JSON body of MobSaveAppointment, which starts
                // the chain of calls.
                String request = new Gson().toJson(nowRequest);
                Log.e("request", request);
                webApiConfirmAppointment(request);

            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not consulted. The outcome comes only from the
        // "payment_data" preference, and nothing happens when it is empty.
        String result = prf.getString("payment_data", "");

        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            GetPaymentData response = gson.fromJson(result, GetPaymentData.class);
            if (!TextUtils.isEmpty(response.getStatus())) {

                // Compared case-insensitively: "success" and "Success" both lead to server
                // verification. Any other status clears the task, opens the landing page and shows
                // a toast.
                if (response.getStatus().toUpperCase().equals("SUCCESS")) {
                    matchtoPaymentDetails(response);

                } else {
                    Intent n = new Intent(PayUBazActivity.this, LandingPage_Activity.class);
                    n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(n);
                    Toast.makeText(context, getString(R.string.could_not_receive_data), Toast.LENGTH_LONG).show();
                }


            } else {
                // A result without a status also returns to the landing page, but without a toast.
                Intent n = new Intent(PayUBazActivity.this, LandingPage_Activity.class);
                n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(n);
            }
        }
    }


    /**
     * Builds the PaymentParams and PayuConfig for the SDK. It must run after
     * webApiConfirmAppointment has set the transaction number and saved the booking, because it
     * reads that number and then starts the save-payment call.
     */
    public void navigateToBaseActivity() {


        merchantKey = "MERCHANT_KEY_PLACEHOLDER";
        // Reads the bare amount put into this view in onCreate, for example "450".
        amount = ((TextView) findViewById(R.id.editTextAmount)).getText().toString();
        String email = ((TextView) findViewById(R.id.editTextEmail)).getText().toString();

        // The value read from the view above is discarded. The email always comes from shared
        // preferences, with a fixed address when that is empty.
        email = sharedPreference.readEmail();
        if (TextUtils.isEmpty(email)) {
            email = "payer@mail.example";
        }

        // Key and email joined with a colon. Because this is never "default", generateHashFromSDK
        // also builds the stored-card hashes.
        userCredentials = merchantKey + ":" + email;
        mPaymentParams = new PaymentParams();
        mPaymentParams.setKey(merchantKey);
        mPaymentParams.setAmount(amount);
        mPaymentParams.setProductInfo("OPD");
        mPaymentParams.setFirstName("" + sharedPreference.readPatientFirstName());
        // The email is read again with a "" suffix, so a null preference becomes "null" and is
        // sent as the email.
        email = sharedPreference.readEmail() + "";
        if (TextUtils.isEmpty(email)) {
            mPaymentParams.setEmail("sample@mail.example");
        } else {
            mPaymentParams.setEmail("" + email);
        }
        mPaymentParams.setPhone("" + sharedPreference.readMobileNo());

        // The transaction number was set to System.currentTimeMillis() in
        // webApiConfirmAppointment, so the txn id is a millisecond count such as "1700000000000".
        mPaymentParams.setTxnId("" + nowRequest.getTransactionNo());
        mPaymentParams.setSurl("https://payuresponse.firebaseapp.com/success");
        mPaymentParams.setFurl("https://payuresponse.firebaseapp.com/failure");
        // The notify URL is the same as the success URL.
        mPaymentParams.setNotifyURL(mPaymentParams.getSurl());

        // The five user-defined fields carry their own names as values. They enter the payment
        // hash, so the checksum must use these same values.
        mPaymentParams.setUdf1("udf1");
        mPaymentParams.setUdf2("udf2");
        mPaymentParams.setUdf3("udf3");
        mPaymentParams.setUdf4("udf4");
        mPaymentParams.setUdf5("udf5");

        mPaymentParams.setUserCredentials(userCredentials);

        payuConfig = new PayuConfig();
        // The environment is fixed to 2 here, and the spinner selection is not read.
        payuConfig.setEnvironment(2);

        salt = "SALT_PLACEHOLDER";
        // The hashes are not built here. They are built only after the server saves the payment
        // details and the saved booking matches its reply.
        sendtoPaymentDetails(mPaymentParams, salt);

    }

    /**
     * Builds every hash the SDK screen needs from mPaymentParams and salt, then launches it. A
     * hash whose PostData code is not 0 is left unset in PayuHashes rather than failing the flow.
     */
    public void generateHashFromSDK(PaymentParams mPaymentParams, String salt) {
        PayuHashes payuHashes = new PayuHashes();

        // payment Hash;
        checksum = new PayUChecksum();
        // The payment hash covers key, txnid, amount, productinfo, firstname, email, udf1 to udf5
        // and the salt. Changing any of these params after this point would make it stale.
        checksum.setAmount(mPaymentParams.getAmount());
        checksum.setKey(mPaymentParams.getKey());
        checksum.setTxnid(mPaymentParams.getTxnId());
        checksum.setEmail(mPaymentParams.getEmail());
        checksum.setSalt(salt);
        checksum.setProductinfo(mPaymentParams.getProductInfo());
        checksum.setFirstname(mPaymentParams.getFirstName());
        checksum.setUdf1(mPaymentParams.getUdf1());
        checksum.setUdf2(mPaymentParams.getUdf2());
        checksum.setUdf3(mPaymentParams.getUdf3());
        checksum.setUdf4(mPaymentParams.getUdf4());
        checksum.setUdf5(mPaymentParams.getUdf5());

        PostData postData = checksum.getHash();
        if (postData.getCode() == 0) {
            payuHashes.setPaymentHash(postData.getResult());
        }

        // checksum for mobile sdk
        String userCredentials = mPaymentParams.getUserCredentials();
        // Null credentials are treated as "default", the same marker that turns off the card
        // hashes below.
        if (userCredentials == null) userCredentials = "default";

        //get payment related details hash
        postData = calculateHash(mPaymentParams.getKey(), "payment_related_details_for_mobile_sdk",
                userCredentials, salt);
        if (postData != null && postData.getCode() == 0) { // ok
            payuHashes.setPaymentRelatedDetailsForMobileSdkHash(postData.getResult());
        }

        // vas for mobile sdk hash
        postData = calculateHash(mPaymentParams.getKey(), "vas_for_mobile_sdk", "default", salt);
        if (postData != null && postData.getCode() == 0) { // ok
            payuHashes.setVasForMobileSdkHash(postData.getResult());
        }

        // getIbibo code hash
        postData = calculateHash(mPaymentParams.getKey(), "get_merchant_ibibo_codes", "default", salt);
        if (postData != null && postData.getCode() == 0) { // ok
            payuHashes.setMerchantIbiboCodesHash(postData.getResult());
        }
        // Stored-card hashes (get, save, delete, edit) are computed only for real credentials.
        // With "default" they stay unset.
        if (!userCredentials.contentEquals("default")) {
            //get user card
            postData = calculateHash(mPaymentParams.getKey(), "get_user_cards", userCredentials, salt);
            if (postData != null && postData.getCode() == 0) { // ok
                payuHashes.setStoredCardsHash(postData.getResult());
            }
            //save user card
            postData = calculateHash(mPaymentParams.getKey(), "save_user_card", userCredentials, salt);
            if (postData != null && postData.getCode() == 0) { // ok
                payuHashes.setSaveCardHash(postData.getResult());
            }
            //delete user card
            postData = calculateHash(mPaymentParams.getKey(), "delete_user_card", userCredentials, salt);
            if (postData != null && postData.getCode() == 0) { // ok
                payuHashes.setDeleteCardHash(postData.getResult());
            }
            //edit user card
            postData = calculateHash(mPaymentParams.getKey(), "edit_user_card", userCredentials, salt);
            if (postData != null && postData.getCode() == 0) { // ok
                payuHashes.setEditCardHash(postData.getResult());
            }
        }
        // Offer hashes are computed only when an offer key was set on the params.
        if (mPaymentParams.getOfferKey() != null) {
            postData = calculateHash(mPaymentParams.getKey(), "offer_key", mPaymentParams.getOfferKey(), salt);
            if (postData.getCode() == 0) {
                payuHashes.setCheckOfferStatusHash(postData.getResult());
            }
        }

        if (mPaymentParams.getOfferKey() != null) {
            postData = calculateHash(mPaymentParams.getKey(), "check_offer_status", mPaymentParams.getOfferKey(), salt);
            if (postData != null && postData.getCode() == 0) { // ok
                payuHashes.setCheckOfferStatusHash(postData.getResult());
            }
        }
        // The SDK activity is launched only after all hashes are gathered. launchSdkUI reads
        // mPaymentParams and salt from the fields, not from this method's arguments.
        launchSdkUI(payuHashes);

    }

    /**
     * Builds a command hash from key, command, var1 and salt with a fresh PayUChecksum. Each call
     * replaces the checksum field, so no state carries over between commands.
     */
    private PostData calculateHash(String key, String command, String var1, String salt) {
        checksum = new PayUChecksum();
        checksum.setKey(key);
        checksum.setCommand(command);
        checksum.setVar1(var1);
        checksum.setSalt(salt);
        return checksum.getHash();
    }


    /**
     * The progress dialog belongs to this activity's window, so it is dismissed when the activity
     * pauses. Any exception from dismissing is only printed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Loading.isShowing()) {
            try {
                Loading.dismiss();
            } catch (Exception E) {
                E.printStackTrace();
            }
        }
    }

    /**
     * Assembles the same hash inputs as a form body, with null email, first name and udf values
     * sent as empty strings and null credentials as "default".
     */
    public void generateHashFromServer(PaymentParams mPaymentParams) {
        // lets create the post params
        StringBuffer postParamsBuffer = new StringBuffer();
        postParamsBuffer.append(concatParams("key", mPaymentParams.getKey()));
        postParamsBuffer.append(concatParams("amount", mPaymentParams.getAmount()));
        postParamsBuffer.append(concatParams("txnid", mPaymentParams.getTxnId()));
        postParamsBuffer.append(concatParams("email", null == mPaymentParams.getEmail() ? "" : mPaymentParams.getEmail()));
        postParamsBuffer.append(concatParams("productinfo", mPaymentParams.getProductInfo()));
        postParamsBuffer.append(concatParams("firstname", null == mPaymentParams.getFirstName() ? "" : mPaymentParams.getFirstName()));
        postParamsBuffer.append(concatParams("udf1", mPaymentParams.getUdf1() == null ? "" : mPaymentParams.getUdf1()));
        postParamsBuffer.append(concatParams("udf2", mPaymentParams.getUdf2() == null ? "" : mPaymentParams.getUdf2()));
        postParamsBuffer.append(concatParams("udf3", mPaymentParams.getUdf3() == null ? "" : mPaymentParams.getUdf3()));
        postParamsBuffer.append(concatParams("udf4", mPaymentParams.getUdf4() == null ? "" : mPaymentParams.getUdf4()));
        postParamsBuffer.append(concatParams("udf5", mPaymentParams.getUdf5() == null ? "" : mPaymentParams.getUdf5()));
        postParamsBuffer.append(concatParams("user_credentials", mPaymentParams.getUserCredentials() == null ? "default" : mPaymentParams.getUserCredentials()));

        // for offer_key
        if (null != mPaymentParams.getOfferKey())
            postParamsBuffer.append(concatParams("offer_key", mPaymentParams.getOfferKey()));
        // Drops the trailing '&' left by the last concatParams call, for example
        // "key=K&amount=450&" becomes "key=K&amount=450".
        String postParams = postParamsBuffer.charAt(postParamsBuffer.length() - 1) == '&' ? postParamsBuffer.substring(0, postParamsBuffer.length() - 1).toString() : postParamsBuffer.toString();
    }

    /**
     * Values are not URL-encoded, and a null value becomes the text "null". For example
     * concatParams("amount", "450") gives "amount=450&".
     */
    protected String concatParams(String key, String value) {
        return key + "=" + value + "&";
    }


    private void deleteMerchantHash(String cardToken) {
        String params = "card_token" + "=" + cardToken;
    }


    /**
     * Returns a map from card token to merchant hash parsed from the response's "data" array. On
     * any JSON or I/O exception it returns whatever entries were parsed before the failure,
     * possibly none.
     */
    public HashMap<String, String> getAllOneClickHashHelper(String merchantKey, String userCredentials) {
        String params = "merchant_key" + "=" + merchantKey + "&" + "user_credentials" + "=" + userCredentials;

        HashMap<String, String> merchantHashTable = new HashMap<String, String>();

        try {
            URL postURL = new URL("https://payu.herokuapp.com/get_merchant_hashes");
            // The form body is encoded as UTF-8, and Content-Length is the byte count, not the
            // character count.
            byte[] postParamsByte = params.getBytes("UTF-8");


            HttpURLConnection conn = (HttpURLConnection) postURL.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length", String.valueOf(postParamsByte.length));
            conn.setDoOutput(true);
            conn.getOutputStream().write(postParamsByte);

            InputStream responseInputStream = conn.getInputStream();
            StringBuffer responseStringBuffer = new StringBuffer();
            byte[] byteContainer = new byte[1024];
            // Reads the response in 1024-byte chunks and decodes each chunk on its own with the
            // platform default charset.
            for (int i; (i = responseInputStream.read(byteContainer)) != -1; ) {
                responseStringBuffer.append(new String(byteContainer, 0, i));
            }

            // each entry of "data" is a [card token, merchant hash] pair
            JSONArray hashArray = new JSONObject(responseStringBuffer.toString()).getJSONArray("data");
            int length = hashArray.length();
            for (int i = 0; i < length; i++) {
                // Index 0 of each pair becomes the key and index 1 the value. A repeated token
                // keeps the last hash.
                merchantHashTable.put(hashArray.getJSONArray(i).getString(0),
                        hashArray.getJSONArray(i).getString(1));
            }


        } catch (JSONException je) {
            je.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return merchantHashTable;
    }

    /**
     * The SDK activity receives the config, params, hashes and salt as extras, and its result
     * comes back to onActivityResult with request code 100.
     */
    public void launchSdkUI(PayuHashes payuHashes) {
        Intent intent = new Intent(this, PayUBaseActivity.class);
        intent.putExtra("payuConfig", payuConfig);
        intent.putExtra("payment_params", mPaymentParams);
        intent.putExtra("payu_hashes", payuHashes);
        intent.putExtra("salt", salt);
        startActivityForResult(intent, 100);
    }

    /**
     * Without a network it shows a toast and stops, so the SDK is never launched and the progress
     * dialog stays as it is.
     */
    private void sendtoPaymentDetails(final PaymentParams params, String sal) {
        if (commonFunctions.isNetworkAvailable()) {
            SavePaymentDetailsRequest savePaymentDetailsRequest = new SavePaymentDetailsRequest();
            savePaymentDetailsRequest.setFacilityId("" + sharedPreference.readFacilityId());
            // AppointmentId was set from the MobSaveAppointment reply just before this request.
            // Amount and transaction number are taken from the built params so that they match the
            // payment sent to the SDK.
            savePaymentDetailsRequest.setAppointmentId("" + AppointmentId);
            savePaymentDetailsRequest.setRegistrationId("" + sharedPreference.readRegIdNew());
            // Service, company, payer, payment type, remarks and session key are sent as fixed
            // values.
            savePaymentDetailsRequest.setServiceId("100");
            savePaymentDetailsRequest.setCompanyId("1");
            savePaymentDetailsRequest.setDoctorId("" + sharedPreference.readDocterId());
            savePaymentDetailsRequest.setAmount("" + params.getAmount());
            savePaymentDetailsRequest.setTransactionNo("" + params.getTxnId());
            savePaymentDetailsRequest.setPaymentBy("3333");
            savePaymentDetailsRequest.setPaymentType("1");
            savePaymentDetailsRequest.setRemarks("remarks dummmy");
            savePaymentDetailsRequest.setSessionKey("2154");

            String request = new Gson().toJson(savePaymentDetailsRequest);
            Log.e("request", request);
            webApisendtoPaymentDetails(request);

        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Sends the save-payment JSON. On a "success" status it checks the reply against the locally
     * saved booking before any hash is built.
     */
    private void webApisendtoPaymentDetails(String request) {
        Call<String> apiCall = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).SavePatientPaymentDetails(request);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String responceData, String err) {
                try {
                    Log.e("req_url", request + "/" + "SavePatientPaymentDetails");
                    Gson gson = new Gson();
                    SavePaymentResponse responce = gson.fromJson(responceData, SavePaymentResponse.class);
                    Log.e("Response", responceData);

                    if (responce != null) {

                        // The status comparison ignores case, so "SUCCESS" and "success" both
                        // pass. Other statuses only show the server message.
                        if (responce.getStatus().toLowerCase().equals("success")) {

                            // This is the JSON written by webApiConfirmAppointment, which already
                            // has the appointment id, registration id and transaction number
                            // filled in.
                            String matchingData = localSave.getString(Common_Strings.MY_LOCAL_SAVE_Object, "");
                            BookNowRequest bookNowRequestCheck = gson.fromJson(matchingData, BookNowRequest.class);

                            if (checkSavedPaymentDataSend(bookNowRequestCheck, responce)) {
                                generateHashFromSDK(mPaymentParams, salt);
                            } else {
                                // A mismatch between the saved booking and the server reply
                                // cancels the appointment instead of taking payment.
                                cancelAppointment();
                                Toast.makeText(getApplicationContext(), "No Valid Data", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getApplicationContext(), "" + responce.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception E) {
                    E.printStackTrace();
                    // Only the exception path dismisses the dialog here. A successful path leaves
                    // it until onPause, when the SDK activity covers this one.
                    Loading.dismiss();
                    Toast.makeText(getApplicationContext(), getString(R.string.strAlertMessage_Exception), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(apiCall, context);

    }

    /**
     * Sends the booking to MobSaveAppointment. On success it completes the booking with the new
     * ids and a transaction number, saves it locally and continues to navigateToBaseActivity.
     */
    private void webApiConfirmAppointment(String request) {

        Call<String> apiCall = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobSaveAppointment(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String responceData, String err) {
                try {
                    Log.e("req_url", request + "/" + "MobSaveAppointment");
                    Gson gson = new Gson();
                    AppointSaveResponce responce = gson.fromJson(responceData, AppointSaveResponce.class);
                    Log.e("Response", responceData);
                    if (responce != null) {
                        // The status must be exactly the string "true", case-sensitive.
                        if (responce.getStatus().equals("true")) {
                            if (!TextUtils.isEmpty("" + responce.getAppointmentId())) {
                                AppointmentId = "" + responce.getAppointmentId();
                                PayUBazActivity.nowRequest.setAppointmentId(AppointmentId);
                                PayUBazActivity.nowRequest.setRegistrationId(PayUBazActivity.sharedPreference.readRegIdNew());
                                // The transaction number is the current time in milliseconds, for
                                // example "1700000000000", and it becomes the PayU txn id.
                                PayUBazActivity.nowRequest.setTransactionNo("" + System.currentTimeMillis());
                                String savedRequest = new Gson().toJson(PayUBazActivity.nowRequest);
                                // The booking is saved only after all three fields are set, so the
                                // saved copy that checkSavedPaymentDataSend reads holds the same
                                // appointment, registration and transaction as the payment.
                                // apply() updates the in-memory preferences at once, so later
                                // reads already see it.
                                editorLocalSave.putString(Common_Strings.MY_LOCAL_SAVE_Object, "" + savedRequest);
                                editorLocalSave.apply();
                                navigateToBaseActivity();

                            } else {
                                Toast.makeText(PayUBazActivity.context, "Appointment id not creating", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(PayUBazActivity.context, "" + responce.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(apiCall, context);
    }

    /**
     * Builds the verify request from the stored ids and from the amount and txn id reported by the
     * gateway, so the server checks what was actually paid.
     */
    private void matchtoPaymentDetails(GetPaymentData respo) {

        if (commonFunctions.isNetworkAvailable()) {
            VerifyDataOfPaymentRequest verifyDataOfPaymentRequest = new VerifyDataOfPaymentRequest();
            verifyDataOfPaymentRequest.setFacilityId("" + sharedPreference.readFacilityId());
            verifyDataOfPaymentRequest.setAppointmentId("" + AppointmentId);
            verifyDataOfPaymentRequest.setRegistrationId("" + sharedPreference.readRegIdNew());
            verifyDataOfPaymentRequest.setDoctorId("" + sharedPreference.readDocterId());
            verifyDataOfPaymentRequest.setAmount("" + respo.getAmount());
            verifyDataOfPaymentRequest.setTransactionNo("" + respo.getTxnid());

            String request = new Gson().toJson(verifyDataOfPaymentRequest);
            Log.e("request", request);
            webApimatchtoPaymentDetails(request);

        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Sends the verify request. A status of "1" re-reads the gateway result and the saved booking
     * and compares them once more before opening the success screen.
     */
    private void webApimatchtoPaymentDetails(String request) {
        Call<String> apiCall = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).VerifyPaymentDetails(request);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String responceData, String err) {
                try {
                    Log.e("req_url", request + "/" + "VerifyPaymentDetails");
                    Gson gson = new Gson();
                    SavePaymentResponse responce = gson.fromJson(responceData, SavePaymentResponse.class);
                    Log.e("Response", responceData);

                    if (responce != null) {
                        if (responce.getStatus().toLowerCase().equals("1")) {
                            String result = prf.getString("payment_data", "");

                            // getString was given "" as its default, so result is never null here.
                            // An empty result would parse to null and throw, which the catch below
                            // prints.
                            if (result != null) {
                                Gson gsond = new Gson();
                                GetPaymentData respo = gsond.fromJson(result, GetPaymentData.class);
                                // Opens the same preferences file as localSave, so matchingData is
                                // the booking saved in webApiConfirmAppointment.
                                SharedPreferences preferences = getSharedPreferences(Common_Strings.MY_LOCAL_PAYMENT_INFO,
                                        MODE_PRIVATE);

                                String matchingData = preferences.getString(Common_Strings.MY_LOCAL_SAVE_Object, "");
                                BookNowRequest bookNowRequestCheck = gson.fromJson(matchingData, BookNowRequest.class);

                                if (checkSavedPaymentDataSend(bookNowRequestCheck, responce)) {
                                    if (!TextUtils.isEmpty(respo.getStatus())) {
                                        // Only a "SUCCESS" status, in any case, opens
                                        // PaySuccessStatusActivity with the gateway data and
                                        // finishes this activity. Any other status leaves the
                                        // screen as it is.
                                        if (respo.getStatus().toUpperCase().equals("SUCCESS")) {
                                            Intent intent = new Intent(context, PaySuccessStatusActivity.class);
                                            intent.putExtra("paymentstatus", respo);
                                            context.startActivity(intent);
                                            finish();
                                        }
                                    }
                                } else {
                                    cancelAppointment();
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "" + responce.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(apiCall, context);
    }

    /**
     * Returns true only when the registration ids agree, or one side is empty, and no other
     * compared field differs. For example, registration "R1"/"R1", appointment "5"/"5",
     * transaction "1700"/"1700" and amount "500"/"450" gives false because of the amount.
     */
    public boolean checkSavedPaymentDataSend(BookNowRequest bookNowRequest, SavePaymentResponse responce) {
        boolean isValidData = false;

        String localRegistrationNo, localappointmentID, localTransaction, localDiscountAmount, localDoctorId;
        // Each local value is built with "" + or String.valueOf, so a null field becomes the text
        // "null" and is compared as that text.
        localRegistrationNo = "" + bookNowRequest.getRegistrationId();
        localappointmentID = "" + bookNowRequest.getAppointmentId();
        localTransaction = "" + bookNowRequest.getTransactionNo();
        localDiscountAmount = "" + bookNowRequest.getDiscountAmount();
        localDoctorId = String.valueOf(bookNowRequest.getDoctorId());


        // The first two checks are the only ones that can set the result to true: an empty
        // registration on either side, or equal registrations.
        if (TextUtils.isEmpty(localRegistrationNo) || TextUtils.isEmpty(responce.getRegistrationId())) {
            isValidData = true;
        }
        if (!TextUtils.isEmpty(localRegistrationNo) && !TextUtils.isEmpty(String.valueOf(responce.getRegistrationId()))) {
            if (String.valueOf(localRegistrationNo).equals(String.valueOf(responce.getRegistrationId()))) {
                isValidData = true;
            }
        }

        // every further check can only reject, never accept on its own
        if (!TextUtils.isEmpty(localappointmentID) && !TextUtils.isEmpty(String.valueOf(responce.getAppointmentId()))) {
            if (!String.valueOf(localappointmentID).equals(String.valueOf(responce.getAppointmentId()))) {
                isValidData = false;
            }
        }

        if (!TextUtils.isEmpty(localTransaction) && !TextUtils.isEmpty(String.valueOf(responce.getTransactionNo()))) {
            if (!String.valueOf(localTransaction).equals(String.valueOf(responce.getTransactionNo()))) {
                isValidData = false;
            }
        }

        // The saved discount amount is compared as a string, so "450" and "450.00" count as
        // different.
        if (!TextUtils.isEmpty(localDiscountAmount) && !TextUtils.isEmpty(String.valueOf(responce.getAmount()))) {
            if (!String.valueOf(localDiscountAmount).equals(String.valueOf(responce.getAmount()))) {
                isValidData = false;
            }
        }

        if (!TextUtils.isEmpty(localDoctorId) && !TextUtils.isEmpty(String.valueOf(responce.getDoctorId()))) {
            if (!String.valueOf(localDoctorId).equals(String.valueOf(responce.getDoctorId()))) {
                isValidData = false;
            }
        }

        return isValidData;

    }

    /**
     * Uses the registration number and appointment id on the shared nowRequest with an empty
     * reason. The appointment id must already have been set by webApiConfirmAppointment.
     */
    public void cancelAppointment() {
        CancelAppaintmentRequest cRequest = new CancelAppaintmentRequest();
        cRequest.setRegistrationNo("" + nowRequest.getRegistrationNo());
        cRequest.setReasons("");
        cRequest.setAppointmentId("" + nowRequest.getAppointmentId());

        String request = new Gson().toJson(cRequest);

        Log.e("CancelAppointment", request);
        webApiCancelAppointment(request);
    }

    /**
     * Any non-null reply, whatever its content, clears the task and opens the landing page. A null
     * reply or an exception leaves the user on this screen.
     */
    private void webApiCancelAppointment(String request) {
        Call<String> apiCall = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobCancelAppointment(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String responceData, String err) {
                try {
                    Log.e("req_url", request + "/" + "MobCancelAppointment");
                    Gson gson = new Gson();
                    AppaintmentCancelResponse responce = gson.fromJson(responceData, AppaintmentCancelResponse.class);
                    Log.e("Response", responceData);
                    if (responce != null) {
                        Intent n = new Intent(context, LandingPage_Activity.class);
                        n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(n);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).apiHit(apiCall, context);

    }


}
