/*
 * Backs the service ListView and shows one row per service name. It keeps two lists: the list it
 * displays and a private copy of all services, which filter uses to rebuild the displayed list by
 * case-insensitive substring match. Tapping a row writes the service id and precaution into the
 * shared Common_Strings.resourseRequest and opens CalenderViewActivity.
 */
package com.valtefen.miracle.ResourceAppointment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.miracle.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import utils.common_functions.Common_Strings;

public class Resourse_ServicesListAdapter extends BaseAdapter {
    /**
     * A full copy taken in the constructor, so filter can always restore or search every service,
     * whatever the displayed list holds.
     */
    private final ArrayList<Resourse_Services_response.ServiceList> resourseServivesArrayList;
    private final Context context;
 private LayoutInflater inflater;
    private String searchstring = "";
    private List<Resourse_Services_response.ServiceList> resourseServivesList = null;

    public  Resourse_ServicesListAdapter(Context context, ArrayList<Resourse_Services_response.ServiceList> resourseServivesResponse) {

        this.context = context;
        // This is the caller's own list, not a copy, so filter's clear and add change that list
        // too.
        this.resourseServivesList = resourseServivesResponse;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        resourseServivesArrayList = new ArrayList<>();
        resourseServivesArrayList.addAll(resourseServivesResponse);
    }



    @Override
    public int getCount() {
        return resourseServivesList.size();
    }

    @Override
    public Resourse_Services_response.ServiceList getItem(int i) {
        return resourseServivesList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final Resourse_ServicesListAdapter.Holder holder;

        // A recycled row view already carries its Holder in its tag, so inflation and findViewById
        // run only for new views.
        if (view == null) {
            holder = new Resourse_ServicesListAdapter.Holder();
            view = inflater.inflate(R.layout.resourse_depart_list, null);
            holder.tv_name = view.findViewById(R.id.text_rasurse_name);

            view.setTag(holder);

        } else {
            holder = (Resourse_ServicesListAdapter.Holder) view.getTag();
        }

        String compareValue = resourseServivesList.get(position).getServiceName();
        // A null service name would throw here, and the trim removes spaces around the name.
        holder.tv_name.setText(compareValue.trim());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Continues only when the service id is non-empty. The id and precaution are
                // written into the shared request for the next screen, and a null precaution
                // becomes an empty one.
                if(!TextUtils.isEmpty(  resourseServivesList.get(position).getServiceId())) {

                    Common_Strings.resourseRequest.setServiceId( "" + resourseServivesList.get(position).getServiceId());

                    String precaution = resourseServivesList.get(position).getPrecaution();
                    Common_Strings.resourseRequest.setPrecaution( precaution == null ? "" : precaution );



                    // The context is the activity passed in by setAdapter, so starting another
                    // activity from it needs no new-task flag.
                    Intent intent = new Intent(context, CalenderViewActivity.class);

                    context.startActivity(intent);


                }else
                {
                    Toast.makeText(context,"Wrong number exist",Toast.LENGTH_SHORT).show();
                }



            }
        });

        return view;
    }

    class Holder {
        TextView tv_name;

    }

    /**
     * The text is lowercased again and matched against each lowercased service name, for example
     * "ray" keeps "Chest X Ray". An empty string restores every service. A null name in the copy
     * would throw inside the loop.
     */
    public void filter(String charText) {
        searchstring = charText;
        charText = charText.toLowerCase(Locale.getDefault());
        this.resourseServivesList.clear();
        if (charText.length() == 0) {
            System.out.println("inside filter if");
            this.resourseServivesList.addAll(resourseServivesArrayList);
        } else {
            for (Resourse_Services_response.ServiceList wp : resourseServivesArrayList) {
                if (wp.getServiceName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    System.out.println("inside filter else");
                    this.resourseServivesList.add(wp);
                }
            }
        }

        notifyDataSetChanged();
    }

}
