/*
 * Shows the child rows nested under one report row. Each child row holds its current and previous
 * error percentage and the change between them. onCreateViewHolder inflates the child row layout.
 * onBindViewHolder fills the row from the item at that position and forwards clicks to the
 * listener set through setOnItemClickListener. The parent row's holder creates one of these
 * adapters on every bind and passes a listener that does nothing.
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
import com.cydaro.model.MonthlySynthesisChildren;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MonthlySynthesisReportChildrenAdapter extends RecyclerView.Adapter<MonthlySynthesisReportChildrenAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept as given; the parent row passes its item's sub list here.
     */
    private ArrayList<MonthlySynthesisChildren> arrayList;
    private MonthlySynthesisReportChildrenAdapter.OnItemClickListener onItemClickListener;

    public MonthlySynthesisReportChildrenAdapter(Context context, ArrayList<MonthlySynthesisChildren> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MonthlySynthesisReportChildrenAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_monly_synthesis_report_children, parent, false);
        return new MonthlySynthesisReportChildrenAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthlySynthesisReportChildrenAdapter.ViewHolder holder, int position) {
        holder.bind(arrayList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener must be set beforehand. The position is the one captured when the row
                // was bound.
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_stt)
        TextView txtStt;

        @BindView(R.id.txt_name)
        TextView txtName;

        @BindView(R.id.txt_max)
        TextView txtMax;

        @BindView(R.id.txt_reality)
        TextView txtReality;

        @BindView(R.id.txt_previous)
        TextView txtPrevious;

        @BindView(R.id.txt_delta)
        TextView txtDelta;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(MonthlySynthesisChildren monthlySynthesisChildren) {

            // A NullPointerException inside is printed and dropped, so text views not yet reached
            // keep their earlier content.
            try {
                txtStt.setText(monthlySynthesisChildren.getStt());
                txtName.setText(monthlySynthesisChildren.getName());
                txtMax.setText("100%");

                // Either rate stays 0 when its counts are missing or its total is 0 or below.
                float reality = 0;
                float previous = 0;

                DecimalFormat formatter = new DecimalFormat("#0.00");

                if (monthlySynthesisChildren.getCnt() != null && monthlySynthesisChildren.getCntError() != null) {
                    float cnt = monthlySynthesisChildren.getCnt();
                    float cntError = monthlySynthesisChildren.getCntError();
                    if (cnt > 0) {
                        // For example, cnt 4 and cntError 1 give 100 * 1 / 4 = 25, which the
                        // "#0.00" pattern shows as "25.00%".
                        reality = 100 * cntError / cnt;
                    }
                }

                if (monthlySynthesisChildren.getPreviousCntError() != null && monthlySynthesisChildren.getPreviousCnt() != null) {
                    float cnt = monthlySynthesisChildren.getPreviousCnt();
                    float cntError = monthlySynthesisChildren.getPreviousCntError();
                    if (cnt > 0) {
                        // With previousCnt 5 and previousCntError 0 the previous rate is 0, so the
                        // delta is 25 and shows as "25.00%".
                        previous = 100 * cntError / cnt;
                    }
                }

                float delta = reality - previous;

                txtReality.setText(formatter.format(reality) + "%");
                txtPrevious.setText(formatter.format(previous) + "%");
                txtDelta.setText(formatter.format(delta) + "%");
                // A positive delta gets the green outline, a negative one red, and zero the plain
                // stroke. The parent row uses the title stroke for zero instead.
                if (delta > 0) {
                    txtDelta.setBackground(context.getResources().getDrawable(R.drawable.bg_item_stroke_green));
                } else if (delta < 0) {
                    txtDelta.setBackground(context.getResources().getDrawable(R.drawable.bg_item_stroke_red));
                } else {
                    txtDelta.setBackground(context.getResources().getDrawable(R.drawable.bg_item_stroke));
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the position of the clicked child row.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

}
