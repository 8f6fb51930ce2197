/*
 * Runs the pay button flow for both payment tabs as a chain of two server calls. A click builds
 * the consultation-charge request from shared preferences. A non-empty service charge in that
 * reply triggers the discount request, and a "success" discount reply becomes a BookNowRequest
 * that opens PayUBazActivity. Each reply is parsed with Gson inside a try block, so a malformed or
 * incomplete reply prints a stack trace and ends the chain with no message. The discount amount
 * depends on the static PaymentActivity.tabFlg as read when the second reply arrives, not when the
 * button is pressed.
 */
package com.valtefen.miracle.Payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.miracle.R;
import com.valtefen.miracle.api.ApiCall;
import com.valtefen.miracle.api.ApiDelegates;
import com.valtefen.miracle.api.Retrofit2Connector;
import com.google.gson.Gson;

import retrofit2.Call;

import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class HomeFragment extends Fragment {
    View view;
    Button btn_pay;
    TextView txt_treams;
    /**
     * Created in onCreateView and read again inside both API callbacks to rebuild each request.
     */
    Common_SharedPreference sharedPreference;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false returns the layout root unattached, because the
        // fragment's host attaches it to the container itself.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        btn_pay = view.findViewById(R.id.btn_paynow);
        txt_treams = view.findViewById(R.id.txt_treams);
        sharedPreference = new Common_SharedPreference(getActivity());
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DoctorConsultationCharges request = new DoctorConsultationCharges();
                // Prefixing "" turns each stored value into a String; a null value becomes the
                // text "null", not null.
                request.setHospitalId("" + sharedPreference.readHospitalId());
                request.setFacilityId("" + sharedPreference.readFacilityId());
                request.setRegId("" + sharedPreference.readRegIdNew());
                request.setDoctorId("" + sharedPreference.readDocterId());
                // The request travels as JSON text, because the delegate method takes the
                // serialized string as its argument.
                webApiConsultationCharges(new Gson().toJson(request));
            }
        });
        txt_treams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the terms page in whatever app handles web links; if no app can handle it,
                // startActivity throws ActivityNotFoundException.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.clinic.example/content/terms-and-conditions"));
                startActivity(browserIntent);
            }
        });
        return view;
    }

    private void webApiConsultationCharges(final String request) {
        // Builds the Retrofit call, which ApiCall.apiHit then runs; the reply text reaches
        // onResult as responceData.
        Call<String> apiCall = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobGetDoctorConsultationCharges(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String responceData, String err) {
                try {
                    Log.e("req_url", request + "/" + "MobGetDoctorConsultationCharges");
                    // Gson returns null for a null or empty body, which skips the branch below
                    // with no message.
                    CommonResponse responce = new Gson().fromJson(responceData, CommonResponse.class);
                    Log.e("Response", responceData);
                    if (responce != null) {
                        // An empty or missing Servicecharge is treated as failure, and the
                        // server's ErrorMessage is shown instead.
                        if (!TextUtils.isEmpty(responce.getServicecharge())) {
                            GetPatientDiscountRequest discountRequest = new GetPatientDiscountRequest();
                            // The discount request resends the facility, hospital and doctor ids
                            // from preferences under the names LoginFacilityId and
                            // HospitalLocationID.
                            discountRequest.setLoginFacilityId("" + sharedPreference.readFacilityId());
                            discountRequest.setHospitalLocationID("" + sharedPreference.readHospitalId());
                            discountRequest.setDoctorId("" + sharedPreference.readDocterId());
                            discountRequest.setServiceAmount(responce.getServicecharge());
                            webApiPatientDiscount(new Gson().toJson(discountRequest));
                        } else {
                            Toast.makeText(getActivity(), "" + responce.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any exception here ends the flow with only a stack trace, including a
                    // NullPointerException from a missing field.
                    e.printStackTrace();
                }
            }
        }).apiHit(apiCall, getActivity());
    }

    private void webApiPatientDiscount(final String request) {
        Call<String> apiCall = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetPatientDiscount(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String responceData, String err) {
                try {
                    Log.e("req_url", request + "/" + "GetPatientDiscount");
                    GetPatientDiscountResponse responce = new Gson().fromJson(responceData, GetPatientDiscountResponse.class);
                    Log.e("Response", responceData);
                    if (responce != null) {
                        // A null Status throws here and lands in the catch. The check ignores
                        // case, so "Success" and "SUCCESS" both pass.
                        if (responce.getStatus().toLowerCase().equals("success")) {
                            // tabFlg 0 is the Pay Now tab, 1 Pay on Arrival.
                            GetPatientDiscountResponse.PatientDiscount discount = responce.getPatientDiscount().get(0);
                            // Only the fields set below are filled; every other BookNowRequest
                            // field stays null.
                            BookNowRequest nowRequest = new BookNowRequest();
                            // tabFlg is read at the moment the reply arrives, so switching tabs
                            // while the call is in flight changes which amount is used.
                            nowRequest.setDiscountAmount(PaymentActivity.tabFlg == 0 ? discount.getDiscountAmount() : discount.getDiscountAmountOnArrival());
                            nowRequest.setRegistrationId("" + sharedPreference.readRegIdNew());
                            nowRequest.setRegistrationNo("" + sharedPreference.readRegNoNew());
                            nowRequest.setFullName("" + sharedPreference.readPatientName());
                            nowRequest.setMobile("" + sharedPreference.readMobileNo());
                            nowRequest.setEmail("" + sharedPreference.readEmail());
                            nowRequest.setGender("" + sharedPreference.readGender());
                            nowRequest.setFacilityID("" + sharedPreference.readFacilityId());
                            nowRequest.setHospitalLocationId("" + sharedPreference.readHospitalId());
                            nowRequest.setDoctorId("" + sharedPreference.readDocterId());
                            nowRequest.setSelectedDate("" + sharedPreference.readSelectedDate());
                            // Common_Strings.resourseRequest must be set before this reply
                            // arrives. If it is null, this line throws and the catch ends the flow
                            // before PayUBazActivity opens.
                            nowRequest.setAppointmentDate("" + Common_Strings.resourseRequest.getAppointmentDate());
                            nowRequest.setSelectedTime("" + Common_Strings.resourseRequest.getAppointmentTime());
                            // This must follow setSelectedTime, because it copies that value;
                            // afterwards AppFromTime and SelectedTime are equal.
                            nowRequest.setAppFromTime(nowRequest.getSelectedTime());
                            Intent intent = new Intent(getActivity(), PayUBazActivity.class);
                            // Passed as a Serializable extra under "DetailsOfPatient", so the
                            // receiving activity must read that same key.
                            intent.putExtra("DetailsOfPatient", nowRequest);
                            startActivity(intent);
                        } else {
                            // Any status other than success shows Msg, or "null" if the reply has
                            // none.
                            Toast.makeText(getActivity(), "" + responce.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(apiCall, getActivity());
    }
}
