/*
 * Shows a list of AnnualSynthesisChildren as table rows, one RecyclerView item each, with a
 * number, a name, a fixed 100% column and up to twelve percentage columns. onCreateViewHolder
 * inflates the row layout, and the ViewHolder gets its views through ButterKnife. onBindViewHolder
 * then fills the row from the list entry at that position. It also attaches a click handler that
 * reports the position to the listener given to setOnItemClickListener. Each percentage is the
 * share of errors in one item's count, written with two decimals.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaro.R;
import com.cydaro.model.AnnualSynthesisChildren;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AnnualSynthesisReportChildrenAdapter extends RecyclerView.Adapter<AnnualSynthesisReportChildrenAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, not copied: getItemCount and onBindViewHolder read the caller's list, so
     * changes to it show only after a notify call on this adapter.
     */
    private ArrayList<AnnualSynthesisChildren> arrayList;
    /**
     * Must be set before any row is tapped, since the row click handler calls it without a check.
     */
    private OnItemClickListener onItemClickListener;

    public AnnualSynthesisReportChildrenAdapter(Context context, ArrayList<AnnualSynthesisChildren> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false gives the row layout parameters from parent
        // while leaving RecyclerView to add the view itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_annual_synthesis_report_children, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnnualSynthesisReportChildrenAdapter.ViewHolder holder, final int position) {
        holder.bind(arrayList.get(position));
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
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills one row: the item at index j goes to column j+1 (txtT1 to txtT10, then txt11 and
         * txt12).
         */
        void bind(AnnualSynthesisChildren annualSynthesisChildren){
            txtStt.setText(annualSynthesisChildren.getStt());
            txtName.setText(annualSynthesisChildren.getName());
            // The max column shows the same value for every row.
            txtMax.setText("100%");

            // The pattern #0.00 always gives at least one integer digit and exactly two decimals,
            // so 0 prints as 0.00 and 37.5 as 37.50.
            DecimalFormat formatter = new DecimalFormat("#0.00");
            // The reset is needed because holders are recycled. Without it, a row with fewer items
            // than the previous row bound to this holder would keep that row's trailing
            // percentages.
            for (TextView col : new TextView[]{txtT1, txtT2, txtT3, txtT4, txtT5, txtT6, txtT7, txtT8, txtT9, txtT10, txt11, txt12}) {
                col.setVisibility(View.VISIBLE);
                col.setText("");
            }
            for(int j = 0; j < annualSynthesisChildren.getItems().size(); j++){
                // Reset for each item, so an item with a count of zero or less shows 0.00% rather
                // than the previous item's value.
                float e = 0;
                // Each case handles one column in the same steps: make it visible, compute the
                // error share when the count is positive, and write it followed by a percent sign.
                switch (j){
                    case 0:
                        // Columns are first reset to shown and empty. A column with no matching
                        // item stays that way.
                        txtT1.setVisibility(View.VISIBLE);
                        if(annualSynthesisChildren.getItems().get(j).getCnt() > 0){
                            // Multiplying by 100f makes the division floating point, so the
                            // fraction is kept. For example, 3 errors out of 8 gives 300/8 = 37.5,
                            // shown as 37.50%, and 2 out of 3 gives 66.66…, shown as 66.67%.
                            e = (annualSynthesisChildren.getItems().get(j).getCntError() * 100f) / annualSynthesisChildren.getItems().get(j).getCnt();
                        }
                        txtT1.setText(formatter.format(e) + "%");
                        break;
                    case 1:
                        txtT2.setVisibility(View.VISIBLE);
                        if(annualSynthesisChildren.getItems().get(j).getCnt() > 0){
                            e = (annualSynthesisChildren.getItems().get(j).getCntError() * 100f) / annualSynthesisChildren.getItems().get(j).getCnt();
                        }
                        txtT2.setText(formatter.format(e) + "%");
                        break;
                    case 2:
                        txtT3.setVisibility(View.VISIBLE);
                        if(annualSynthesisChildren.getItems().get(j).getCnt() > 0){
                            e = (annualSynthesisChildren.getItems().get(j).getCntError() * 100f) / annualSynthesisChildren.getItems().get(j).getCnt();
                        }
                        txtT3.setText(formatter.format(e) + "%");
                        break;
                    case 3:
                        txtT4.setVisibility(View.VISIBLE);
                        if(annualSynthesisChildren.getItems().get(j).getCnt() > 0){
                            e = (annualSynthesisChildren.getItems().get(j).getCntError() * 100f) / annualSynthesisChildren.getItems().get(j).getCnt();
                        }
                        txtT4.setText(formatter.format(e) + "%");
                        break;
                    case 4:
                        txtT5.setVisibility(View.VISIBLE);
                        if(annualSynthesisChildren.getItems().get(j).getCnt() > 0){
                            e = (annualSynthesisChildren.getItems().get(j).getCntError() * 100f) / annualSynthesisChildren.getItems().get(j).getCnt();
                        }
                        txtT5.setText(formatter.format(e) + "%");
                        break;
                    case 5:
                        txtT6.setVisibility(View.VISIBLE);
                        if(annualSynthesisChildren.getItems().get(j).getCnt() > 0){
                            e = (annualSynthesisChildren.getItems().get(j).getCntError() * 100f) / annualSynthesisChildren.getItems().get(j).getCnt();
                        }
                        txtT6.setText(formatter.format(e) + "%");
                        break;
                    case 6:
                        txtT7.setVisibility(View.VISIBLE);
                        if(annualSynthesisChildren.getItems().get(j).getCnt() > 0){
                            e = (annualSynthesisChildren.getItems().get(j).getCntError() * 100f) / annualSynthesisChildren.getItems().get(j).getCnt();
                        }
                        txtT7.setText(formatter.format(e) + "%");
                        break;
                    case 7:
                        txtT8.setVisibility(View.VISIBLE);
                        if(annualSynthesisChildren.getItems().get(j).getCnt() > 0){
                            e = (annualSynthesisChildren.getItems().get(j).getCntError() * 100f) / annualSynthesisChildren.getItems().get(j).getCnt();
                        }
                        txtT8.setText(formatter.format(e) + "%");
                        break;
                    case 8:
                        txtT9.setVisibility(View.VISIBLE);
                        if(annualSynthesisChildren.getItems().get(j).getCnt() > 0){
                            e = (annualSynthesisChildren.getItems().get(j).getCntError() * 100f) / annualSynthesisChildren.getItems().get(j).getCnt();
                        }
                        txtT9.setText(formatter.format(e) + "%");
                        break;
                    case 9:
                        txtT10.setVisibility(View.VISIBLE);
                        if(annualSynthesisChildren.getItems().get(j).getCnt() > 0){
                            e = (annualSynthesisChildren.getItems().get(j).getCntError() * 100f) / annualSynthesisChildren.getItems().get(j).getCnt();
                        }
                        txtT10.setText(formatter.format(e) + "%");
                        break;
                    case 10:
                        txt11.setVisibility(View.VISIBLE);
                        if(annualSynthesisChildren.getItems().get(j).getCnt() > 0){
                            e = (annualSynthesisChildren.getItems().get(j).getCntError() * 100f) / annualSynthesisChildren.getItems().get(j).getCnt();
                        }
                        txt11.setText(formatter.format(e) + "%");
                        break;
                    case 11:
                        txt12.setVisibility(View.VISIBLE);
                        if(annualSynthesisChildren.getItems().get(j).getCnt() > 0){
                            e = (annualSynthesisChildren.getItems().get(j).getCntError() * 100f) / annualSynthesisChildren.getItems().get(j).getCnt();
                        }
                        txt12.setText(formatter.format(e) + "%");
                        break;
                    // Items from index 12 onward have no column and are skipped.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Replaces any previous listener. The click handler reads this field at click time, so rows
     * already bound use the new listener on their next click.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position captured when the tapped row was last bound.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
