/*
 * Adapter for the sub-department list that shows each trimmed name and lets the user narrow the
 * rows by a lowercase substring match. It keeps two lists: the list passed in, which it displays
 * and which filter clears and refills in place, so the caller's list changes too; and a private
 * full copy made once, which filter reads from. Tapping a row with a non-empty SubDeptId writes
 * that id into the shared Common_Strings.resourseRequest and starts ResourseServices_Activity.
 * That screen reads the id from there.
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

public class RdepartmentListAdapter extends BaseAdapter {
    /**
     * Static, so every instance shares it; each construction replaces it with the inflater of its
     * own context.
     */
    private static LayoutInflater inflater;
    private final Context context;
    /**
     * Full, unfiltered snapshot taken at construction; filter restores from and searches in this
     * copy only.
     */
    private final ArrayList<RDepartmentResponse.StationList> myArrayListMultiStationList;
    private String searchstring = "";
    /**
     * Rows currently shown; this is the caller's own list object, not a copy.
     */
    private List<RDepartmentResponse.StationList> myListMultiStationList = null;

    public RdepartmentListAdapter(Context context,
                                  ArrayList<RDepartmentResponse.StationList> station_list) {
        this.context = context;
        myListMultiStationList = station_list;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myArrayListMultiStationList = new ArrayList<RDepartmentResponse.StationList>();
        myArrayListMultiStationList.addAll(station_list);
    }

    public int getCount() {
        return myListMultiStationList.size();
    }

    public RDepartmentResponse.StationList getItem(int position) {
        return myListMultiStationList.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * Uses the ViewHolder pattern: a new row is inflated only when no recycled view is given, and
     * the Holder is kept in the view tag.
     */
    public View getView(final int position, View view, ViewGroup parent) {
        final View vi;
        final Holder holder;
        if (view == null) {
            holder = new Holder();

            vi = inflater.inflate(R.layout.r_depart_list, null);
            holder.tv_name = vi.findViewById(R.id.text_doctor_name);

            vi.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
            vi = view;
        }

        // Reads from the filtered list, so position refers to the visible rows; a null name would
        // throw at trim.
        String name = myListMultiStationList.get(position).getSubName();

        holder.tv_name.setText(name.trim());

        // The listener is set again on every bind so a recycled row acts on its current position.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for both null and "", and either case shows the toast.
                if (!TextUtils.isEmpty(myListMultiStationList.get(position).getSubDeptId())) {
                    // Stores the id in the shared static request that later screens read from.
                    Common_Strings.resourseRequest.setSubDeptId("" + myListMultiStationList.get(position).getSubDeptId());
                    Intent i = new Intent(context,ResourseServices_Activity.class);
                    context.startActivity(i);
                } else {
                    Toast.makeText(context, "Wrong number exist", Toast.LENGTH_SHORT).show();
                }
            }
        });


        return vi;
    }

    /**
     * Replaces the visible rows with the names that contain the text, for example from
     * [Cardiology, Radiology] the text "RAD" becomes "rad" and keeps only Radiology; empty text
     * restores every row.
     */
    public void filter(String charText) {
        searchstring = charText;
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first means repeated filtering never duplicates rows; because this is the
        // caller's list, the caller sees the same change.
        myListMultiStationList.clear();
        if (charText.length() == 0) {
            System.out.println("inside filter if");
            myListMultiStationList.addAll(myArrayListMultiStationList);
        } else {
            for (RDepartmentResponse.StationList mwp : myArrayListMultiStationList) {
                if (mwp.getSubName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    System.out.println("inside filter else");
                    myListMultiStationList.add(mwp);
                }
            }
        }
        // Tells the ListView to redraw from the new contents.
        notifyDataSetChanged();
    }

    class Holder {
        TextView tv_name;
    }

}
