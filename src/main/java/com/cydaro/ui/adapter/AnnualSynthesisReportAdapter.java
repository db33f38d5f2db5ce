/*
 * Fills a RecyclerView with one row per AnnualSynthesis entry in the list given at construction.
 * Each row shows the entry's stt and name, a fixed 100% cell, up to twelve percentage cells
 * computed from the entry's items, and a nested vertical list of its subs shown by an
 * AnnualSynthesisReportChildrenAdapter. onCreateViewHolder inflates the row and binds its views
 * once. onBindViewHolder fills those views for a position and sends row taps to the listener set
 * through setOnItemClickListener. The adapter keeps the caller's list rather than a copy, so
 * changes to that list must be reported to the adapter.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaro.R;
import com.cydaro.model.AnnualSynthesis;
import com.cydaro.model.AnnualSynthesisChildren;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AnnualSynthesisReportAdapter extends RecyclerView.Adapter<AnnualSynthesisReportAdapter.ViewHolder> {
    /**
     * This is the caller's own list, not a copy; the item count and every row are read straight
     * from it, so it must not be null.
     */
    private ArrayList<AnnualSynthesis> arrayList;
    /**
     * Used to inflate rows and, from the inner ViewHolder, to build each nested adapter and layout
     * manager.
     */
    private Context context;
    /**
     * Called on every row tap without a null check, so it must be set before any row can be
     * clicked.
     */
    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the position the tapped row had when it was last bound.
         */
        void onClick(int position);
    }

    public AnnualSynthesisReportAdapter(Context context, ArrayList<AnnualSynthesis> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView but leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_annual_synthesis_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(arrayList.get(position));
        // Each bind replaces the row's previous listener, so a recycled row reports the position
        // it was bound to most recently.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * This is a non-static inner class, so bind can use the adapter's context for the nested list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_stt)
        TextView txtStt;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_max)
        TextView txtMax;
        @BindView(R.id.txt_t1)
        TextView txtT1;
        @BindView(R.id.txt_t2)
        TextView txtT2;
        @BindView(R.id.txt_t3)
        TextView txtT3;
        @BindView(R.id.txt_t4)
        TextView txtT4;
        @BindView(R.id.txt_t5)
        TextView txtT5;
        @BindView(R.id.txt_t6)
        TextView txtT6;
        @BindView(R.id.txt_t7)
        TextView txtT7;
        @BindView(R.id.txt_t8)
        TextView txtT8;
        @BindView(R.id.txt_t9)
        TextView txtT9;
        @BindView(R.id.txt_t10)
        TextView txtT10;
        @BindView(R.id.txt_11)
        TextView txt11;
        @BindView(R.id.txt_12)
        TextView txt12;

        @BindView(R.id.rcvStatistic)
        RecyclerView rcvStatistic;
        /**
         * Built again on every bind and holds the subs list of the entry currently shown.
         */
        AnnualSynthesisReportChildrenAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewBinding class; bind relies on
            // this having run first.
            ButterKnife.bind(this, view);
        }

        void bind(AnnualSynthesis object) {
            txtStt.setText(object.getStt());
            txtName.setText(object.getName());
            // The max cell is the same for every entry and does not depend on its data.
            txtMax.setText("100%");
            float num = 0;
            // The pattern always gives two decimals and at least one integer digit, so 0 becomes
            // 0.00 and 37.5 becomes 37.50; the decimal separator follows the default locale.
            DecimalFormat f = new DecimalFormat("#0.00");
            // Hide every column first so a recycled row shows only this entry's columns.
            for (TextView col : new TextView[]{txtT1, txtT2, txtT3, txtT4, txtT5, txtT6, txtT7, txtT8, txtT9, txtT10, txt11, txt12}) {
                col.setVisibility(View.GONE);
            }
            // Item i fills column i+1. Items after the twelfth match no case and are not shown,
            // and when there are fewer items the later columns stay hidden by the loop above.
            for (int i = 0; i < object.getItems().size(); i++) {
                // Reset for each item, so an item whose cnt is 0 shows 0.00% rather than the
                // previous item's value.
                num = 0;
                switch (i) {
                    case 0: {
                        txtT1.setVisibility(View.VISIBLE);
                        // The guard skips the division when the count is zero and leaves num at 0.
                        if (object.getItems().get(i).getCnt() > 0) {
                            // This is the item's error share in percent. The 100f literal keeps
                            // the arithmetic in floating point, so cntError 3 of cnt 8 gives 37.5
                            // rather than a truncated whole number.
                            num = object.getItems().get(i).getCntError() * 100f / object.getItems().get(i).getCnt();
                        }
                        // For 3 errors out of 8 this shows 37.50%; cases 1 to 11 repeat the same
                        // steps for the next columns.
                        txtT1.setText(f.format(num) + "%");
                        break;
                    }
                    case 1: {
                        txtT2.setVisibility(View.VISIBLE);
                        if (object.getItems().get(i).getCnt() > 0) {
                            num = object.getItems().get(i).getCntError() * 100f / object.getItems().get(i).getCnt();
                        }
                        txtT2.setText(f.format(num) + "%");
                        break;
                    }
                    case 2: {

                        txtT3.setVisibility(View.VISIBLE);
                        if (object.getItems().get(i).getCnt() > 0) {
                            num = object.getItems().get(i).getCntError() * 100f / object.getItems().get(i).getCnt();
                        }
                        txtT3.setText(f.format(num) + "%");
                        break;
                    }
                    case 3: {

                        txtT4.setVisibility(View.VISIBLE);
                        if (object.getItems().get(i).getCnt() > 0) {
                            num = object.getItems().get(i).getCntError() * 100f / object.getItems().get(i).getCnt();
                        }
                        txtT4.setText(f.format(num) + "%");
                        break;
                    }
                    case 4: {

                        txtT5.setVisibility(View.VISIBLE);
                        if (object.getItems().get(i).getCnt() > 0) {
                            num = object.getItems().get(i).getCntError() * 100f / object.getItems().get(i).getCnt();
                        }
                        txtT5.setText(f.format(num) + "%");
                        break;
                    }
                    case 5: {

                        txtT6.setVisibility(View.VISIBLE);
                        if (object.getItems().get(i).getCnt() > 0) {
                            num = object.getItems().get(i).getCntError() * 100f / object.getItems().get(i).getCnt();
                        }
                        txtT6.setText(f.format(num) + "%");
                        break;
                    }
                    case 6: {

                        txtT7.setVisibility(View.VISIBLE);
                        if (object.getItems().get(i).getCnt() > 0) {
                            num = object.getItems().get(i).getCntError() * 100f / object.getItems().get(i).getCnt();
                        }
                        txtT7.setText(f.format(num) + "%");
                        break;
                    }
                    case 7: {

                        txtT8.setVisibility(View.VISIBLE);
                        if (object.getItems().get(i).getCnt() > 0) {
                            num = object.getItems().get(i).getCntError() * 100f / object.getItems().get(i).getCnt();
                        }
                        txtT8.setText(f.format(num) + "%");
                        break;
                    }
                    case 8: {

                        txtT9.setVisibility(View.VISIBLE);
                        if (object.getItems().get(i).getCnt() > 0) {
                            num = object.getItems().get(i).getCntError() * 100f / object.getItems().get(i).getCnt();
                        }
                        txtT9.setText(f.format(num) + "%");
                        break;
                    }
                    case 9: {

                        txtT10.setVisibility(View.VISIBLE);
                        if (object.getItems().get(i).getCnt() > 0) {
                            num = object.getItems().get(i).getCntError() * 100f / object.getItems().get(i).getCnt();
                        }
                        txtT10.setText(f.format(num) + "%");
                        break;
                    }
                    case 10: {

                        txt11.setVisibility(View.VISIBLE);
                        if (object.getItems().get(i).getCnt() > 0) {
                            num = object.getItems().get(i).getCntError() * 100f / object.getItems().get(i).getCnt();
                        }
                        txt11.setText(f.format(num) + "%");
                        break;
                    }
                    case 11: {

                        txt12.setVisibility(View.VISIBLE);
                        if (object.getItems().get(i).getCnt() > 0) {
                            num = object.getItems().get(i).getCntError() * 100f / object.getItems().get(i).getCnt();
                        }
                        txt12.setText(f.format(num) + "%");
                        break;
                    }
                }
            }
            // getSubs must return an ArrayList or the cast throws. A new children adapter is
            // created on each bind, so the nested list always matches the entry being shown.
            adapter = new AnnualSynthesisReportChildrenAdapter(context, (ArrayList<AnnualSynthesisChildren>) object.getSubs());
            // Taps inside the nested list are accepted but do nothing at this level.
            adapter.setOnItemClickListener(new AnnualSynthesisReportChildrenAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {

                }
            });
            rcvStatistic.setAdapter(adapter);

            // A new vertical LinearLayoutManager is attached on each bind, after the adapter, so
            // the subs are laid out top to bottom.
            rcvStatistic.setLayoutManager(new LinearLayoutManager(context));
        }
    }

}
