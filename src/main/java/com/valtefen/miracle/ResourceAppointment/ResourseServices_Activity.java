/*
 * Shows a searchable list of services and opens the calendar screen when one is tapped. onCreate
 * binds the views and calls ResourseListRequest, which builds a JSON body from the shared
 * Common_Strings.resourseRequest and hands it to ResourseListResonse. That method posts GetService
 * through ApiCall. Its callback parses the reply with Gson and, on a success status with at least
 * one service, calls setAdapter. setAdapter creates the list adapter and wires the search box to
 * the adapter's filter, so searching works only after a successful response.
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
import utils.common_functions.Common_Strings;

public class ResourseServices_Activity extends AppCompatActivity {
    private static final String NOT_AVAILABLE = "N/A";
    private Context context;
    public EditText searchview;


    /**
     * state is 0 when onCreate reads it, so the online branch sends the service request.
     */
    private int state = 0;

    private Button btnSpecialisation;

    public ArrayList<Resourse_Services_response>   Resourse_Services_response;
    private Resourse_ServicesListAdapter adapter;
    private ListView listView;
    private Common_Functions commonFunctions;
    private Common_SharedPreference sharedPreference;
    private ImageView imageView;
    public TextView txtMenu;



    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.resourse_services);
        context = this;

        listView = findViewById(R.id.listView);
        imageView = findViewById(R.id.imageBack);
         txtMenu = findViewById(R.id.textMenu);

        // This runs before the network check, so a request goes out even offline; when the network
        // is available, the branch below sends a second one.
        ResourseListRequest();

        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);


        btnSpecialisation = findViewById(R.id.btn_specilisation);
        searchview = findViewById(R.id.ed_searchview);
        searchview.setText("");
        // listView is looked up again, now from R.id.list, which replaces the R.id.listView view
        // found above; setAdapter attaches to this one.
        listView = findViewById(R.id.list);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });

        // Lets the search box take several lines with a plain-text keyboard.
        searchview.setSingleLine(false);
        searchview.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT);



        Resourse_Services_response = new ArrayList<>();

        // Without a connection no request is made here and only a toast is shown.
        if (commonFunctions.isNetworkAvailable()) {

            if(state==0)
            {
                ResourseListRequest();

            }

            else {


                try {

                    JSONObject obj = new JSONObject();
                    obj.put("ServiceId","0");

                    new Gson().toJson(obj);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }



            }

        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }



    }

    private void setAdapter(ArrayList<Resourse_Services_response.ServiceList> resourse_services_response) {

        adapter = new Resourse_ServicesListAdapter(context, resourse_services_response);

        listView.setAdapter(adapter);

        // After every edit, the whole box text is lowercased with the default locale and passed to
        // the adapter filter, so clearing the box brings back every service.
        searchview.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String result = searchview.getText().toString().toLowerCase(Locale.getDefault());
                adapter.filter(result);


            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
            }
        });


    }




    /**
     * Builds the GetService body with the location id fixed at "1" and the sub-department id taken
     * from the shared Common_Strings.resourseRequest, which must be filled before this screen
     * opens. Gson names the JSON keys after the request's fields, SubDeptId and
     * HospitalLocationId.
     */
    private void ResourseListRequest() {

        Resourse_Services_Request  request = new Resourse_Services_Request();
        request.setHospitalLocationId("1");
        // Concatenating with an empty string turns whatever getSubDeptId returns into text; a null
        // becomes the text "null".
        request.setSubDeptId(""+ Common_Strings.resourseRequest.getSubDeptId());

        String req_param = new Gson().toJson(request);
       Log.e("request",req_param);

        ResourseListResonse(req_param);
    }





    /**
     * Sends the JSON string through a Retrofit client built by Retrofit2Connector and lets ApiCall
     * run the call and deliver the raw body to onResult.
     */
    private void ResourseListResonse(final String param)
    {

        ApiDelegates patientDelegates = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);

        final Call<String> call = patientDelegates.GetService(param);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String message) {

                try {

                    Log.e("req_url",param+"/GetService");

                    // Gson returns null for an empty body, and the null check below then skips
                    // every branch without telling the user.
                    Resourse_Services_response servicesResponse = new Gson().fromJson(response,Resourse_Services_response.class);
                    Log.e("Response",response);



                    if(servicesResponse!=null)
                    {


                        // A null Status throws here. The catch below prints it and tells the user
                        // that something went wrong.
                        if(servicesResponse.getStatus().toLowerCase().equals("success"))
                        {
                            ArrayList<Resourse_Services_response.ServiceList> serviceList = servicesResponse.getServicesList();

                            // An empty list leaves the screen blank with no message. A null list
                            // throws at size() and ends in the catch block's toast.
                            if(serviceList.size()>0) {

                                setAdapter(serviceList);

                            }


                        }else
                        {
                            // Any status other than success, in any letter case, shows this
                            // message.
                            Toast.makeText(context,"Data not found",Toast.LENGTH_SHORT).show();
                        }


                    }



                }catch (Exception e)
                {
                    e.printStackTrace();
                    // A null status, a null list or JSON that does not parse all end here with the
                    // generic exception message.
                    Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_Exception), Toast.LENGTH_SHORT).show();
                }


            }
        }).apiHit(call, context);



    }


}
