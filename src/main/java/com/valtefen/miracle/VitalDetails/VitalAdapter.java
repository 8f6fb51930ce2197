/*
 * Binds a list of vital-sign records to a list widget, one row per record. getCount and getItem
 * read the list passed to the constructor, which is held by reference, so changes the caller makes
 * to that list appear the next time the widget asks for rows. getView inflates row_item_vital only
 * when no recycled view is offered, caches its child views in a Holder stored as the view's tag,
 * and then fills the row. Each row always shows its date, hides every measurement section, and
 * then re-shows only the sections whose value string is not empty.
 */
package com.valtefen.miracle.VitalDetails;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.miracle.R;

import java.util.ArrayList;

public class VitalAdapter extends BaseAdapter {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;
    private final Context context;
    /**
     * Not copied; may be null, in which case getCount reports zero rows and getView is not asked
     * for any.
     */
    private ArrayList<VitalResponse.VitalList> arrayList;

    /**
     * Obtained once from the context's system service so that every getView call reuses the same
     * inflater.
     */
    private LayoutInflater inflater = null;
    private FragmentManager fragmentManager;


    /**
     * Assigns all fields; there is no setter, so the list, inflater and fragment manager stay
     * fixed for the adapter's lifetime.
     */
    public VitalAdapter(Context context, ArrayList<VitalResponse.VitalList> arrayList,FragmentManager mfragmentManager) {
        this.context = context;
        this.arrayList = arrayList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragmentManager = mfragmentManager;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty rather than throwing, so the widget simply shows no
        // rows.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public VitalResponse.VitalList getItem(int position) {
        // No bounds or null check: a position outside 0..getCount()-1 throws
        // IndexOutOfBoundsException, and a null list throws NullPointerException.
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0; no id is derived from the position or the record.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        Holder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and each
        // findViewById result is cached; a recycled row already carries its Holder in the tag.
        if (convertView == null) {
            holder = new Holder();
            // Inflated with a null root, so the row is not attached here; the widget adds the
            // returned view itself.
            vi = inflater.inflate(R.layout.row_item_vital, null);
            holder.textDate = vi.findViewById(R.id.textDate);
            holder.tv_result_Height = vi.findViewById(R.id.tv_result_Height);
            holder.tv_result_Weight = vi.findViewById(R.id.tv_result_Weight);
            holder.tv_result_PainScore = vi.findViewById(R.id.tv_result_PainScore);
            holder.tv_result_Respiration = vi.findViewById(R.id.tv_result_Respiration);
            holder.tv_result_Temperature = vi.findViewById(R.id.tv_result_Temperature);
            holder.tv_result_SPO2 = vi.findViewById(R.id.tv_result_SPO2);
            holder.tv_result_HeadCircumference = vi.findViewById(R.id.tv_result_HeadCircumference);
            holder.tv_result_BMI = vi.findViewById(R.id.tv_result_BMI);
            holder.tv_result_BSA = vi.findViewById(R.id.tv_result_BSA);
            holder.tv_result_BPDiastolic = vi.findViewById(R.id.tv_result_BPDiastolic);
            holder.tv_result_BPSystolic = vi.findViewById(R.id.tv_result_BPSystolic);
            holder.tv_result_MAC = vi.findViewById(R.id.tv_result_MAC);
            holder.tv_result_Pulse = vi.findViewById(R.id.tv_result_Pulse);
            holder.tv_result_Critical = vi.findViewById(R.id.tv_result_Critical);
            holder.tv_result_GRBS = vi.findViewById(R.id.tv_result_GRBS);
            holder.tv_result_Unstandable = vi.findViewById(R.id.tv_result_Unstandable);
            holder.tv_result_Enteredby = vi.findViewById(R.id.tv_result_Enteredby);

            holder.ll_result_Pulse = vi.findViewById(R.id.ll_result_Pulse);
            holder.ll_result_Height = vi.findViewById(R.id.ll_result_Height);
            holder.ll_result_Weight = vi.findViewById(R.id.ll_result_Weight);
            holder.ll_result_PainScore = vi.findViewById(R.id.ll_result_PainScore);
            holder.ll_result_Respiration = vi.findViewById(R.id.ll_result_Respiration);
            holder.ll_result_Temperature = vi.findViewById(R.id.ll_result_Temperature);
            holder.ll_result_SPO2 = vi.findViewById(R.id.ll_result_SPO2);
            holder.ll_result_HeadCircumference = vi.findViewById(R.id.ll_result_HeadCircumference);
            holder.ll_result_BMI = vi.findViewById(R.id.ll_result_BMI);
            holder.ll_result_BSA = vi.findViewById(R.id.ll_result_BSA);
            holder.ll_result_BPDiastolic = vi.findViewById(R.id.ll_result_BPDiastolic);
            holder.ll_result_BPSystolic = vi.findViewById(R.id.ll_result_BPSystolic);
            holder.ll_result_MAC = vi.findViewById(R.id.ll_result_MAC);
            holder.ll_result_Critical = vi.findViewById(R.id.ll_result_Critical);
            holder.ll_result_GRBS = vi.findViewById(R.id.ll_result_GRBS);
            holder.ll_result_Unstandable = vi.findViewById(R.id.ll_result_Unstandable);
            holder.ll_result_Enteredby = vi.findViewById(R.id.ll_result_Enteredby);

            // Storing the Holder in the tag lets the else branch recover the same child references
            // when this view is recycled for another position.
            vi.setTag(holder);
        } else {
            // Assumes every recycled view was created by this method; a view with another tag
            // would fail this cast.
            holder = (Holder) vi.getTag();
        }

        VitalResponse.VitalList vitalList = arrayList.get(position);

        holder.textDate.setVisibility(View.VISIBLE);
        // String concatenation turns a null date into the literal text "null"; a date of "12/03"
        // shows as "12/03".
        holder.textDate.setText("" + vitalList.getVitalDate());

        // All sections are hidden first because a recycled row keeps the visibility set for its
        // previous record; without this reset, a section shown for row 3 would stay visible when
        // the view is reused for a row that lacks that value.
        holder.ll_result_Height.setVisibility(View.GONE);
        holder.ll_result_Weight.setVisibility(View.GONE);
        holder.ll_result_Respiration.setVisibility(View.GONE);
        holder.ll_result_Temperature.setVisibility(View.GONE);
        holder.ll_result_SPO2.setVisibility(View.GONE);
        holder.ll_result_HeadCircumference.setVisibility(View.GONE);
        holder.ll_result_BMI.setVisibility(View.GONE);
        holder.ll_result_BSA.setVisibility(View.GONE);
        holder.ll_result_BPDiastolic.setVisibility(View.GONE);
        holder.ll_result_BPSystolic.setVisibility(View.GONE);
        holder.ll_result_MAC.setVisibility(View.GONE);
        holder.ll_result_PainScore.setVisibility(View.GONE);
        holder.ll_result_Pulse.setVisibility(View.GONE);
        holder.ll_result_Critical.setVisibility(View.GONE);
        holder.ll_result_Unstandable.setVisibility(View.GONE);
        holder.ll_result_GRBS.setVisibility(View.GONE);
        holder.ll_result_Enteredby.setVisibility(View.GONE);

        // The test is on "" + value, so a null value becomes "null" (four characters) and counts
        // as present; only an empty string keeps the section hidden. For example, a height of
        // "170" shows the section with "170", and a height of "" leaves it hidden.
        if (!TextUtils.isEmpty("" + (vitalList.getHeight()))) {
            // Height is also written through concatenation, so a null height is displayed as
            // "null"; the other fields below pass the raw getter result to setText.
            holder.tv_result_Height.setText("" + arrayList.get(position).getHeight());
            holder.ll_result_Height.setVisibility(View.VISIBLE);
        }

        // Each remaining field follows the same rule: show its container and set its text only
        // when the concatenated value is not empty.
        if (!TextUtils.isEmpty("" + (vitalList.getWeight()))) {
            holder.ll_result_Weight.setVisibility(View.VISIBLE);
            holder.tv_result_Weight.setText(arrayList.get(position).getWeight());
        }

        if (!TextUtils.isEmpty("" + (vitalList.getRespiration()))) {
            holder.ll_result_Respiration.setVisibility(View.VISIBLE);
            holder.tv_result_Respiration.setText(arrayList.get(position).getRespiration());

        }

        if (!TextUtils.isEmpty("" + (vitalList.getTemperature()))) {
            holder.ll_result_Temperature.setVisibility(View.VISIBLE);
            holder.tv_result_Temperature.setText(arrayList.get(position).getTemperature());

        }
        if (!TextUtils.isEmpty("" + (vitalList.getSPO2()))) {
            holder.ll_result_SPO2.setVisibility(View.VISIBLE);
            holder.tv_result_SPO2.setText(arrayList.get(position).getSPO2());

        }
        if (!TextUtils.isEmpty("" + (vitalList.getHeadCircumference()))) {
            holder.ll_result_HeadCircumference.setVisibility(View.VISIBLE);
            holder.tv_result_HeadCircumference.setText(arrayList.get(position).getHeadCircumference());

        }
        if (!TextUtils.isEmpty("" + (vitalList.getBMI()))) {
            holder.ll_result_BMI.setVisibility(View.VISIBLE);
            holder.tv_result_BMI.setText(arrayList.get(position).getBMI());

        }
        if (!TextUtils.isEmpty("" + (vitalList.getBSA()))) {
            holder.ll_result_BSA.setVisibility(View.VISIBLE);
            holder.tv_result_BSA.setText(arrayList.get(position).getBSA());

        }
        if (!TextUtils.isEmpty("" + (vitalList.getBPDiastolic()))) {
            holder.ll_result_BPDiastolic.setVisibility(View.VISIBLE);
            holder.tv_result_BPDiastolic.setText(arrayList.get(position).getBPDiastolic());

        }
        if (!TextUtils.isEmpty("" + (vitalList.getBPSystolic()))) {
            holder.ll_result_BPSystolic.setVisibility(View.VISIBLE);
            holder.tv_result_BPSystolic.setText(arrayList.get(position).getBPSystolic());

        }
        if (!TextUtils.isEmpty("" + (vitalList.getMAC()))) {
            holder.ll_result_MAC.setVisibility(View.VISIBLE);
            holder.tv_result_MAC.setText(arrayList.get(position).getMAC());

        }
        if (!TextUtils.isEmpty("" + (vitalList.getPulse()))) {
            holder.ll_result_Pulse.setVisibility(View.VISIBLE);
            holder.tv_result_Pulse.setText(arrayList.get(position).getPulse());

        }
        if (!TextUtils.isEmpty("" + (vitalList.getPainScore()))) {
            holder.ll_result_PainScore.setVisibility(View.VISIBLE);
            holder.tv_result_PainScore.setText(arrayList.get(position).getPainScore());

        }
        // Runs after the measurement checks; the order does not matter because each section
        // depends only on its own value.
        if (!TextUtils.isEmpty("" + (vitalList.getEnteredby()))) {
            holder.ll_result_Enteredby.setVisibility(View.VISIBLE);
            holder.tv_result_Enteredby.setText(arrayList.get(position).getEnteredby());
        }

        if (!TextUtils.isEmpty("" + (vitalList.getGRBS()))) {
            holder.ll_result_GRBS.setVisibility(View.VISIBLE);
            holder.tv_result_GRBS.setText(arrayList.get(position).getGRBS());

        }
        if (!TextUtils.isEmpty("" + (vitalList.getUnstandable()))) {
            holder.ll_result_Unstandable.setVisibility(View.VISIBLE);
            holder.tv_result_Unstandable.setText(arrayList.get(position).getUnstandable());

        }
        // Last check; after it, every section is either hidden by the reset above or shown with
        // this record's value.
        if (!TextUtils.isEmpty("" + (vitalList.getCritical()))) {
            holder.ll_result_Critical.setVisibility(View.VISIBLE);
            holder.tv_result_Critical.setText(arrayList.get(position).getCritical());

        }
        // Returns the recycled view when one was given, otherwise the newly inflated one.
        return vi;
    }

    /**
     * Cache of one row's child views; it is an inner class, so each instance also holds a
     * reference to the adapter.
     */
    class Holder {
        TextView textDate;

        /**
         * Each TextView receives one field's value and pairs with the LinearLayout of the same
         * suffix below.
         */
        TextView tv_result_Height, tv_result_Weight, tv_result_PainScore, tv_result_Respiration, tv_result_Temperature, tv_result_SPO2, tv_result_HeadCircumference, tv_result_BMI, tv_result_BSA, tv_result_BPDiastolic, tv_result_BPSystolic, tv_result_MAC, tv_result_Pulse, tv_result_Critical, tv_result_GRBS, tv_result_Unstandable, tv_result_Enteredby;

        /**
         * Containers whose visibility is toggled; hiding one hides its label and value together.
         */
        LinearLayout ll_result_Height, ll_result_Weight, ll_result_PainScore, ll_result_Respiration, ll_result_Temperature, ll_result_SPO2, ll_result_HeadCircumference, ll_result_BMI, ll_result_BSA, ll_result_BPDiastolic, ll_result_BPSystolic, ll_result_MAC, ll_result_Pulse, ll_result_Critical, ll_result_GRBS, ll_result_Unstandable, ll_result_Enteredby;

    }


}
