/*
 * Loads the bookable resources for a sub-department into one grid and shows the appointment time
 * slots of the chosen resource in a second grid. onCreate starts the station request. Its response
 * fills the resource grid, selects the first resource and goes on to request that resource's
 * slots. Each tap on a resource repeats the slot request for that resource. The static
 * Common_Strings.resourseRequest carries the sub-department, the appointment date and the chosen
 * resource id between these steps, and Common_Strings.PositionForMachin records which resource
 * cell is highlighted. Both requests are built as JSON text with Gson and sent through ApiCall,
 * whose callback parses the reply by hand.
 */
package com.valtefen.miracle.ResourceAppointment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.miracle.R;
import com.valtefen.miracle.api.ApiCall;
import com.valtefen.miracle.api.ApiDelegates;
import com.valtefen.miracle.api.Retrofit2Connector;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;

import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class SelectResourseActivity extends AppCompatActivity {

    GridView resourse_GridView, timeslot_GridView;

    /**
     * Holds the activity itself for toasts, ApiCall and the adapters; the inner adapter reads
     * resources through SelectResourseActivity.this.context.
     */
    Context context = this;
    /**
     * Resource grid adapter, replaced on each successful station reply that lists at least one
     * resource.
     */
    private ResStationListAdapter adapter2;
    private Common_SharedPreference sharedPreference;
    ImageView img_back;
    /**
     * Slot grid adapter, replaced on each successful slot reply that has at least one slot.
     */
    private ResAppointmentTimeSlotAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_select_resourse );

        resourse_GridView=findViewById( R.id.resourse_GridView );
        timeslot_GridView=findViewById( R.id.listView_time_slot );
        img_back=findViewById( R.id.imageBack );

        // Starts the chain: if the station reply lists any resource, it requests slots for the
        // first one, so no separate slot request is made here.
        StationListRequest();

        img_back.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        } );

    }

    // -----------------------Resourse Station List Request-------------------------------//
    private void StationListRequest() {
        // Facility and location ids are fixed at 2 and 1; only the sub-department comes from the
        // shared request.
        GetStationRequest getStationRequest = new GetStationRequest();
        getStationRequest.setFacilityId( "2" );
        getStationRequest.setHospitalLocationId( "1" );
        getStationRequest.setSubDeptId( "" + Common_Strings.resourseRequest.getSubDeptId() );

        String req = new Gson().toJson( getStationRequest );
        Log.e( "request", req );
        StationListResonse( req );
    }

    // -----------------------Resourse Station List Response-------------------------------//
    private void StationListResonse(final String req) {

        // The JSON text is the argument of GetResource on the client returned by
        // initRetrofit("new"); the reply comes back as a raw String and is parsed below.
        Call<String> call = Retrofit2Connector.initRetrofit( "new" ).create( ApiDelegates.class )
                .GetResource( req );

        ApiCall apiCall = new ApiCall( new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {

                // Any exception while parsing or handling the reply, such as a missing status, is
                // printed and swallowed, and the grids stay as they were.
                try {
                    Log.e( "req_url", req + "/GetResource" );

                    GetStationResponse mResponse = new Gson().fromJson( response, GetStationResponse.class );
                    Log.e( "Response", response );

                    if (mResponse != null) {
                        // Status is compared case-insensitively, so "Success" and "SUCCESS" both
                        // pass.
                        if (mResponse.getStatus().toLowerCase().equals( "success" )) {

                            ArrayList<GetStationResponse.ResourceList> resourseList = mResponse.getResourceList();
                            // A success with an empty list does nothing: no grid is filled, no
                            // slot request is made and the screen stays open.
                            if (resourseList.size() > 0) {

                                adapter2 = new ResStationListAdapter( context, resourseList );
                                resourse_GridView.setAdapter( adapter2 );
                                // Preselecting the first resource matches the adapter constructor,
                                // which resets the highlight to position 0, and its slots are
                                // fetched at once.
                                Common_Strings.resourseRequest.setResourceId( ""+resourseList.get(0).getResourceId() );
                                RAppointmentTimeRequest( resourseList.get(0).getResourceId() );

                            }
                        } else {

                            // A failed station request shows the server message and closes the
                            // screen.
                            Toast.makeText( context, "" + mResponse.getMsg(), Toast.LENGTH_SHORT ).show();
                            finish();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } );
        apiCall.apiHit( call, context );

    }

// -----------------------Time Slot Request-------------------------------//

    private void RAppointmentTimeRequest(String resourseId) {

        // Built like the station request, with the same fixed facility and location ids.
        ResourceAppointmentSlotRequest req=new ResourceAppointmentSlotRequest();
        req.setResourceId( ""+resourseId );
        req.setFacilityId( "2" );
        req.setHospitalLocationId( "1" );
        // The date must parse with "yy-MM-dd" in the response handler; otherwise the slot grid
        // stays empty.
        req.setAppointmentDate( ""+ Common_Strings.resourseRequest.getAppointmentDate() );

        String request = new Gson().toJson( req );
        Log.e( "request", request );
        RAppointmentTimeResponse( request );
    }

// -----------------------Time Slot Response -------------------------------//
private void RAppointmentTimeResponse(final String req) {


    Call<String> call = Retrofit2Connector.initRetrofit( "new" ).create( ApiDelegates.class )
            .GetResourceAppointmentSlot( req );

    ApiCall apiCall = new ApiCall( new ApiCall.OnApiResult<String>() {
        @Override
        public void onResult(String response, String error) {

            try {
                Log.e( "req_url", req + "/GetResourceAppointmentSlot" );
                // The previous resource's slots go first, so an empty list, a failure or no answer
                // leaves no slot to book for the newly chosen resource.
                timeslot_GridView.setAdapter( null );

                ResourceAppointmentSlotResponse mResonse = new Gson().fromJson( response, ResourceAppointmentSlotResponse.class );

                Log.e( "Response", response );

                if (mResonse != null) {

                    if (mResonse.getStatus().toLowerCase().equals( "success" )) {

                        ArrayList<ResourceAppointmentSlotResponse.ResourceAppointmentList> datalist2=mResonse.getResourceAppointmentList();
                        ArrayList<ResourceAppointmentSlotResponse.ResourceAppointmentList> datalist= new ArrayList<>();

                        // An empty slot list leaves the grid empty.
                        if(datalist2.size()>0) {

                            // Today and the appointment date both go through the same day-only
                            // pattern, so the comparison ignores time of day.
                            DateFormat dateFormat = new SimpleDateFormat( "yy-MM-dd" );
                            String today = dateFormat.format( Calendar.getInstance().getTime() );

                            boolean equals = dateFormat.parse( today ).equals( dateFormat.parse( Common_Strings.resourseRequest.getAppointmentDate() ) );
                            // For today's date, slots already past are dropped: at 14:30, slots
                            // 10:00 and 15:00 reduce to 15:00. For any other date every slot is
                            // shown.
                            if (equals) {

                                for (int i = 0; i < datalist2.size(); i++) {

                                    // An entry whose check throws is skipped, and the rest of the
                                    // list is still processed.
                                    try {
                                        if (checktimings( datalist2.get( i ).getAppointmentTime() )) {
                                            datalist.add( datalist2.get( i ));
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }
                                // If every slot for today has passed, the grid gets an adapter
                                // over an empty list.
                                adapter = new ResAppointmentTimeSlotAdapter( context, datalist );
                                timeslot_GridView.setAdapter( adapter );

                            } else {
                                adapter = new ResAppointmentTimeSlotAdapter( context, datalist2 );
                                timeslot_GridView.setAdapter( adapter );

                            }

                        }
                    } else {
                        // Unlike the station request, a failed slot request leaves the screen
                        // open, with no slots.
                        Toast.makeText( context, "" + mResonse.getMsg(), Toast.LENGTH_SHORT ).show();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    } );
    apiCall.apiHit( call, context );

}
    // Returns true when the given time is not earlier than the current time.
    private boolean checktimings(String time) {

        boolean flag = true;
        try {

            // Both times are formatted and parsed with the same hour-minute pattern, so they share
            // one base day and compare by hour and minute only. A 09:00 slot is kept when the
            // clock reads 09:00; an 08:59 slot is not.
            DateFormat dateFormat = new SimpleDateFormat("kk:mm");
            String currentTime = dateFormat.format(Calendar.getInstance().getTime());

            Date date1 = dateFormat.parse(currentTime);
            Date date2 = dateFormat.parse(time);

            if (date1.after(date2)) {
                flag = false;
            }
        }catch(Exception e){
            // An unparsable time counts as past, so that slot is hidden.
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }
    /**
     * Grid adapter over the station list; it highlights the cell at
     * Common_Strings.PositionForMachin and handles the taps that switch the selected resource.
     */
    public class ResStationListAdapter extends BaseAdapter {


        private Context contextx;
        private LayoutInflater inflater = null;
        private ArrayList<GetStationResponse.ResourceList> myMultiStationList2;

        public ResStationListAdapter(Context applicationContext, ArrayList<GetStationResponse.ResourceList> myMultiStationList) {
            super();

            this.contextx = applicationContext;
            this.myMultiStationList2 = myMultiStationList;
            // Resets the shared highlight to the first cell, matching the response handler that
            // preselects the first resource.
            Common_Strings.PositionForMachin = 0;
        }

        @Override
        public int getCount() {
            return myMultiStationList2.size();
        }

        @Override
        public GetStationResponse.ResourceList getItem(int position) {
            return myMultiStationList2.get( position );
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            View rowView;
            // A cell is inflated only when no recycled view is given; a recycled view keeps its
            // Holder in the tag, which avoids repeated findViewById calls.
            if (convertView == null) {

                holder = new Holder();
                inflater = (LayoutInflater) contextx.
                        getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                rowView =  inflater.inflate(R.layout.resourse_list_gridlayout,null);
                holder.tv_name = rowView.findViewById( R.id.text_resourselist );

                rowView.setTag( holder );
            } else {
                rowView = convertView;
                holder = (Holder) rowView.getTag();
            }

            String resourseName = myMultiStationList2.get( position ).getResourceName();
            holder.tv_name.setText( resourseName.trim() );
            holder.tv_name.setTextColor( SelectResourseActivity.this.context.getResources().getColor( R.color.app_blue ) );
            holder.tv_name.setBackgroundColor( SelectResourseActivity.this.context.getResources().getColor( R.color.white ) );

            // Only the selected position gets inverted colours. Every other cell is set back to
            // blue on white, because a recycled view may still carry an earlier highlight.
            if (Common_Strings.PositionForMachin == position) {
                holder.tv_name.setTextColor( SelectResourseActivity.this.context.getResources().getColor( R.color.white ) );
                holder.tv_name.setBackgroundColor( SelectResourseActivity.this.context.getResources().getColor( R.color.app_blue ) );
            } else {
                holder.tv_name.setTextColor( SelectResourseActivity.this.context.getResources().getColor( R.color.app_blue ) );
                holder.tv_name.setBackgroundColor( SelectResourseActivity.this.context.getResources().getColor( R.color.white ) );

            }
            // A new listener is attached on every bind so that it captures the current position,
            // even on recycled views.
            holder.tv_name.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String resid = myMultiStationList2.get( position ).getResourceId();
                    // An empty or null id only shows a message; the selection and the slots stay
                    // unchanged.
                    if (!TextUtils.isEmpty( resid )) {

                        Common_Strings.resourseRequest.setResourceId( ""+myMultiStationList2.get( position ).getResourceId() );
                        Common_Strings.PositionForMachin = position;
                        // The stored position decides the highlight on the redraw below; the slot
                        // response clears and refills the slot grid for the new id.
                        RAppointmentTimeRequest(Common_Strings.resourseRequest.getResourceId()) ;

                        // Redraws the visible cells so that the old highlight is cleared and the
                        // new one is shown.
                        notifyDataSetChanged();

                    } else {
                        Toast.makeText( contextx, "Wrong number exist", Toast.LENGTH_SHORT ).show();
                    }
                }
            } );

            return rowView;
        }

        class Holder {
            TextView tv_name;
        }
    }

}
