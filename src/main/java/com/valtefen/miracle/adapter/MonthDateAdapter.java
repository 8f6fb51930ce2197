/*
 * Lists call-back time slots as plain TextViews in a RecyclerView and keeps the chosen slot in the
 * static WriteUsFragment.times, which it shares with that fragment. Binding compares each row with
 * that static. A tap writes the row's slot there and rebinds every row, so only rows equal to the
 * choice are highlighted.
 */
package com.valtefen.miracle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.miracle.R;
import com.valtefen.miracle.fragment.WriteUsFragment;

/**
 * One clickable row per call-back time slot. A tap makes that slot WriteUsFragment.times, and the
 * slot equal to WriteUsFragment.times is shown highlighted.
 */
public class MonthDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Kept by reference, and its length is the row count; changes to its contents appear only
     * after a rebind.
     */
    private final String[] slots;

    public MonthDateAdapter(Context context, String[] slots) {
        this.context = context;
        this.slots = slots;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textSlot = new TextView(context);
        textSlot.setGravity(Gravity.CENTER);
        // Padding is in pixels, not dp, so rows look smaller on denser screens.
        textSlot.setPadding(32, 24, 32, 24);
        return new SlotViewHolder(textSlot);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String slot = slots[position];
        TextView textSlot = ((SlotViewHolder) holder).textSlot;
        textSlot.setText(slot);
        // Both colours are set in each branch because views are recycled, and a reused row may
        // still carry the highlight of the row it showed before.
        if (slot.equals(WriteUsFragment.times)) {
            textSlot.setBackgroundColor(ContextCompat.getColor(context, R.color.app_background));
            textSlot.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            textSlot.setBackgroundColor(Color.TRANSPARENT);
            textSlot.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        textSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WriteUsFragment.times = slot;
                // A full refresh is needed because the row of the old choice must lose its
                // highlight, not only this row.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return slots.length;
    }

    class SlotViewHolder extends RecyclerView.ViewHolder {
        TextView textSlot;

        public SlotViewHolder(TextView itemView) {
            super(itemView);
            textSlot = itemView;
        }
    }
}
