/*
 * Binds a list of case-sheet vital records to a RecyclerView, one row per record.
 * onCreateViewHolder inflates the row layout and wraps it in VitalTableViewHolder, which looks up
 * its TextViews once. onBindViewHolder then clears those views and fills only the fields that
 * carry a non-empty value, joining blood pressure and splitting the visit date onto two lines. The
 * row count always equals the size of the list passed to the constructor, so the adapter and the
 * list must change together.
 */
package com.valtefen.miracle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.miracle.R;
import com.valtefen.miracle.bean.CaseSheetBean;

import java.util.ArrayList;

public class VitalTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Stored by reference as given and read on every count and bind, so edits to this list show up
     * only after RecyclerView is told of them through the adapter's notify methods.
     */
    private final ArrayList<CaseSheetBean.Vital> mVitalDataList;

    public VitalTableAdapter(Context context, ArrayList<CaseSheetBean.Vital> mVitalDataList) {
        this.context = context;
        this.mVitalDataList = mVitalDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView without being added to it; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vital_table_verticle_row, parent, false);
        return new VitalTableViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView only asks for positions from 0 to getItemCount() - 1, so the index is in
        // range as long as the list has not shrunk without notification.
        CaseSheetBean.Vital vital = mVitalDataList.get(position);
        // The cast holds because onCreateViewHolder always returns a VitalTableViewHolder; there
        // is only one view type.
        VitalTableViewHolder vitalHolder = (VitalTableViewHolder) holder;
        // A recycled holder still shows the record it was bound to before, so every value is
        // cleared first and a field that is empty here shows nothing.
        for (TextView value : new TextView[]{vitalHolder.getTv_bmi_val(), vitalHolder.getTv_bp_val(),
                vitalHolder.getTv_bsa_val(), vitalHolder.getTv_height_val(), vitalHolder.getTv_weight_val(),
                vitalHolder.getTv_pulse_val(), vitalHolder.getTv_rr_val(), vitalHolder.getTv_temp_val(),
                vitalHolder.getTv_hc_val(), vitalHolder.getTv_visitDate_val()}) {
            value.setText("");
        }

        // Null and the empty string both count as no value and leave the cleared cell blank; the
        // same test repeats for every field below.
        if (vital.getBMI() != null && !vital.getBMI().equals("")) {
            vitalHolder.getTv_bmi_val().setText(vital.getBMI());
        }
        // Blood pressure is shown only when both halves are present, as systolic/diastolic: 120
        // and 80 give 120/80, while 120 with an empty diastolic leaves the cell blank.
        if (vital.getBPSystolic() != null && !vital.getBPSystolic().equals("") && vital.getBPDiastolic() != null && !vital.getBPDiastolic().equals("")) {
            String bp = vital.getBPSystolic() + "/" + vital.getBPDiastolic();
            vitalHolder.getTv_bp_val().setText(bp);
        }
        if (vital.getBSA() != null && !vital.getBSA().equals("")) {
            vitalHolder.getTv_bsa_val().setText(vital.getBSA());
        }
        if (vital.getHeight() != null && !vital.getHeight().equals("")) {
            vitalHolder.getTv_height_val().setText(vital.getHeight());
        }
        if (vital.getWeight() != null && !vital.getWeight().equals("")) {
            vitalHolder.getTv_weight_val().setText(vital.getWeight());
        }
        if (vital.getPulse() != null && !vital.getPulse().equals("")) {
            vitalHolder.getTv_pulse_val().setText(vital.getPulse());
        }
        if (vital.getRespiration() != null && !vital.getRespiration().equals("")) {
            vitalHolder.getTv_rr_val().setText(vital.getRespiration());
        }
        if (vital.getTemperature() != null && !vital.getTemperature().equals("")) {

            vitalHolder.getTv_temp_val().setText(vital.getTemperature());
        }
        if (vital.getHeadCircumference() != null && !vital.getHeadCircumference().equals("")) {
            vitalHolder.getTv_hc_val().setText(vital.getHeadCircumference());
        }
        if (vital.getVitalDate() != null && !vital.getVitalDate().equals("")) {
            String vd = vital.getVitalDate();
            String vt = vital.getVitalDate();
            // The value is split at its first space: text before it goes on the first line, and
            // everything after it, including any later spaces, goes on the second. For example A B
            // C shows as A over B C, and a value with no space is shown whole.
            if (vd.contains(" ")) {
                vd = vd.substring(0, vd.indexOf(" "));
                vt = vt.substring(vt.indexOf(" ") + 1, vt.length());
                vitalHolder.getTv_visitDate_val().setText(vd + "\n" + vt);
            } else {
                vitalHolder.getTv_visitDate_val().setText(vd);
            }

        }


    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the row count follows the list that was passed in.
        return mVitalDataList.size();
    }

    /**
     * Caches the row's TextViews so binding does not search the view tree again each time a row is
     * recycled.
     */
    class VitalTableViewHolder extends RecyclerView.ViewHolder {
        TextView tv_visitDate_val;
        TextView tv_height_val;
        TextView tv_weight_val;
        TextView tv_hc_val;
        TextView tv_temp_val;
        TextView tv_rr_val;
        TextView tv_pulse_val;
        TextView tv_bp_val;
        TextView tv_mac_val;
        TextView tv_bmi_val;
        TextView tv_bsa_val;
        TextView tv_spo_val;

        public VitalTableViewHolder(View itemView) {
            super(itemView);
            // Each lookup returns null when the inflated layout lacks that id, so every id used
            // here must exist in vital_table_verticle_row or binding will throw on setText.
            tv_visitDate_val = itemView.findViewById(R.id.tv_visitDate_val);
            tv_height_val = itemView.findViewById(R.id.tv_height_val);
            tv_weight_val = itemView.findViewById(R.id.tv_weight_val);
            tv_hc_val = itemView.findViewById(R.id.tv_hc_val);
            tv_temp_val = itemView.findViewById(R.id.tv_temp_val);
            tv_rr_val = itemView.findViewById(R.id.tv_rr_val);
            tv_pulse_val = itemView.findViewById(R.id.tv_pulse_val);
            tv_bp_val = itemView.findViewById(R.id.tv_bp_val);
            tv_mac_val = itemView.findViewById(R.id.tv_mac_val);
            tv_bmi_val = itemView.findViewById(R.id.tv_bmi_val);
            tv_bsa_val = itemView.findViewById(R.id.tv_bsa_val);
            tv_spo_val = itemView.findViewById(R.id.tv_spo_val);
        }

        public TextView getTv_visitDate_val() {
            return tv_visitDate_val;
        }

        /**
         * The setters replace a cached view; because binding reaches views only through the
         * getters, a replaced view is the one that receives later values.
         */
        public void setTv_visitDate_val(TextView tv_visitDate_val) {
            this.tv_visitDate_val = tv_visitDate_val;
        }

        public TextView getTv_height_val() {
            return tv_height_val;
        }

        public void setTv_height_val(TextView tv_height_val) {
            this.tv_height_val = tv_height_val;
        }

        public TextView getTv_weight_val() {
            return tv_weight_val;
        }

        public void setTv_weight_val(TextView tv_weight_val) {
            this.tv_weight_val = tv_weight_val;
        }

        public TextView getTv_hc_val() {
            return tv_hc_val;
        }

        public void setTv_hc_val(TextView tv_hc_val) {
            this.tv_hc_val = tv_hc_val;
        }

        public TextView getTv_temp_val() {
            return tv_temp_val;
        }

        public void setTv_temp_val(TextView tv_temp_val) {
            this.tv_temp_val = tv_temp_val;
        }

        public TextView getTv_rr_val() {
            return tv_rr_val;
        }

        public void setTv_rr_val(TextView tv_rr_val) {
            this.tv_rr_val = tv_rr_val;
        }

        public TextView getTv_pulse_val() {
            return tv_pulse_val;
        }

        public void setTv_pulse_val(TextView tv_pulse_val) {
            this.tv_pulse_val = tv_pulse_val;
        }

        public TextView getTv_bp_val() {
            return tv_bp_val;
        }

        public void setTv_bp_val(TextView tv_bp_val) {
            this.tv_bp_val = tv_bp_val;
        }

        public TextView getTv_mac_val() {
            return tv_mac_val;
        }

        public void setTv_mac_val(TextView tv_mac_val) {
            this.tv_mac_val = tv_mac_val;
        }

        public TextView getTv_bmi_val() {
            return tv_bmi_val;
        }

        public void setTv_bmi_val(TextView tv_bmi_val) {
            this.tv_bmi_val = tv_bmi_val;
        }

        public TextView getTv_bsa_val() {
            return tv_bsa_val;
        }

        public void setTv_bsa_val(TextView tv_bsa_val) {
            this.tv_bsa_val = tv_bsa_val;
        }

        public TextView getTv_spo_val() {
            return tv_spo_val;
        }

        public void setTv_spo_val(TextView tv_spo_val) {
            this.tv_spo_val = tv_spo_val;
        }
    }

}
