/*
 * Shows a searchable list of sub-departments fetched from the server, and each row leads on to the
 * services screen. onCreate binds the views and sends the sub-department request.
 * RDepartmentListRequest builds the JSON body, and RDepartmentListResonse posts it through
 * ApiCall. On a success status with a non-empty list, setAdapter installs the list adapter and
 * links the search box to its filter, so the search only works once a response has arrived. A
 * missing network shows only a toast. Any parse or null failure inside the callback is printed and
 * otherwise ignored.
 */
package com.valtefen.miracle.ResourceAppointment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.miracle.R;
import com.valtefen.miracle.api.ApiCall;
import com.valtefen.miracle.api.ApiDelegates;
import com.valtefen.miracle.api.Retrofit2Connector;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class RDepartment_Activity extends AppCompatActivity {
    private Context context;
    private Common_Functions commonFunctions;
    private Common_SharedPreference sharedPreference;
    private EditText searchview;
    private ListView listView;
    private static final String NOT_AVAILABLE = "N/A";
    /**
     * Static, so other classes can reach the menu label of the most recently created instance
     * through the class itself.
     */
    public static TextView txtMenu;
    private ImageView imageView;
    /**
     * Chooses the branch in onCreate; it starts at 0, so the sub-department request is the path
     * taken.
     */
    private int state = 0;
    public ArrayList<RDepartmentResponse> rdepartmentResponse;
    private RdepartmentListAdapter adapter;
    private Button btnSpecialisation;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resourse_services);
        context = this;
        listView = findViewById(R.id.listView);
        imageView = findViewById(R.id.imageBack);
        txtMenu = findViewById(R.id.textMenu);
        // Sends the sub-department request before the network check below, and the state-0 branch
        // there sends it again; the results reach setAdapter through the callback in
        // RDepartmentListResonse.
        RDepartmentListRequest();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        btnSpecialisation = findViewById(R.id.btn_specilisation);
        searchview = findViewById(R.id.ed_searchview);
        searchview.setText("");

        listView = findViewById(R.id.list);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RDepartment_Activity.this.finish();
            }
        });


        searchview.setSingleLine(false);
        // Text class with the email-subject variation, after single-line mode is turned off, lets
        // a search term wrap over several lines.
        searchview.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT);

        rdepartmentResponse = new ArrayList<RDepartmentResponse>();


        // When the network is down, only a long toast is shown and no further request is made from
        // this branch.
        if (commonFunctions.isNetworkAvailable()) {
            // With state still at its initial 0, this branch issues the request; the else branch
            // only builds a local JSON object.
            if (state == 0) {
                RDepartmentListRequest();
            } else {
                try {
                    JSONObject mainObject = new JSONObject();
                    mainObject.put("StationId", "0");
                    new Gson().toJson(mainObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called from the response callback; each call creates a new adapter over the server list and
     * adds one more TextWatcher to the same search box.
     */
    private void setAdapter(ArrayList<RDepartmentResponse.StationList> stationLists) {
        adapter = new RdepartmentListAdapter(context, stationLists);
        listView.setAdapter(adapter);
        searchview.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable edit_search_text) {
                // Reads the box itself rather than the Editable argument and lowercases it in the
                // default locale; filter lowercases again, which leaves the text unchanged.
                String text_search = searchview.getText().toString().toLowerCase(Locale.getDefault());
                adapter.filter(text_search);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }
        });

    }

    /**
     * Builds the request from fixed values: station "2", department "0", and XmlStationId as the
     * four-letter text "null", not a JSON null.
     */
    private void RDepartmentListRequest() {
        RDepartmentRequest request = new RDepartmentRequest();
        request.setStationID("2");
        request.setDepartmentId("0");
        request.setXmlStationId("null");
        // Gson serialises the request object to a JSON string, which is logged and then passed on
        // as the call body.
        String json = new Gson().toJson(request);
        Log.e("request", json);
        RDepartmentListResonse(json);


    }

    /**
     * The "/GetSubDepartment" suffix is appended to the request only for the log line.
     */
    private void RDepartmentListResonse(final String request) {
        // Builds the Retrofit service interface from the connector keyed "new" and creates a
        // GetSubDepartment call carrying the JSON text.
        ApiDelegates apiInterface = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = apiInterface.GetSubDepartment(request);
        // ApiCall runs the call and hands the raw body and an error string to onResult; the error
        // string is not read here.
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {
                    Log.e("req_url", (request + "/GetSubDepartment"));
                    // Gson returns null for a null body, which the check below turns into a silent
                    // no-op.
                    RDepartmentResponse response = new Gson().fromJson(result, RDepartmentResponse.class);
                    Log.e("Response", (result));
                    if (response != null) {
                        // The status match ignores case, so "Success" and "SUCCESS" both pass; a
                        // null status throws and lands in the catch.
                        if (response.getStatus().toLowerCase().equals("success")) {
                            ArrayList<RDepartmentResponse.StationList> station_list = response.getSubDepartmentList();
                            // An empty list leaves the screen without an adapter and shows no
                            // message.
                            if (station_list.size() > 0) {
                                setAdapter(station_list);
                            }
                        } else {
                            // Prefixing "" shows a null message as the text "null" instead of
                            // throwing.
                            Toast.makeText(context, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);


    }
}
