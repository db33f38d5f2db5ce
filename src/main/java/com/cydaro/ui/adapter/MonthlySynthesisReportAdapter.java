/*
 * Shows a list of report rows. Each row holds its error percentage for the current and previous
 * period and the change between them, and each row nests a second list of child rows.
 * onCreateViewHolder inflates a row and binds its views. onBindViewHolder fills the row from the
 * list item at that position and routes a click on the row to the listener given through
 * setOnItemClickListener. Each bind builds a fresh child adapter from the item's sub entries.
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
import com.cydaro.model.MonthlySynthesis;
import com.cydaro.model.MonthlySynthesisChildren;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MonthlySynthesisReportAdapter extends RecyclerView.Adapter<MonthlySynthesisReportAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is held as passed, not copied, so the caller's later edits show only after the
     * adapter is notified.
     */
    private ArrayList<MonthlySynthesis> arrayList;
    private MonthlySynthesisReportAdapter.OnItemClickListener onItemClickListener;

    public MonthlySynthesisReportAdapter(Context context, ArrayList<MonthlySynthesis> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MonthlySynthesisReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_monly_synthesis_report, parent, false);
        return new MonthlySynthesisReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthlySynthesisReportAdapter.ViewHolder holder, int position) {
        // The click reports the position captured at bind time. setOnItemClickListener must have
        // been called before any row is clicked.
        holder.bind(arrayList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        /**
         * Replaced on every bind, so a recycled row never keeps the child entries of the item it
         * showed before.
         */
        private MonthlySynthesisReportChildrenAdapter adapter;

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

        @BindView(R.id.rcvStatistic)
        RecyclerView rcvStatistic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(MonthlySynthesis monthlySynthesis) {
            // A NullPointerException from any step here is printed and swallowed. Text views not
            // yet reached keep their earlier content, and the child list below is still built.
            try {
                txtStt.setText(monthlySynthesis.getStt());
                txtName.setText(monthlySynthesis.getName());
                txtMax.setText("100%");

                // Either rate stays 0 when one of its counts is missing or the total is not above
                // zero, which also keeps the division safe from a zero divisor.
                float reality = 0;
                float previous = 0;

                // The pattern keeps at least one integer digit and exactly two decimals, so 0.5
                // becomes "0.50".
                DecimalFormat formatter = new DecimalFormat("#0.00");

                if (monthlySynthesis.getCnt() != null && monthlySynthesis.getCntError() != null) {
                    float cnt = monthlySynthesis.getCnt();
                    float cntError = monthlySynthesis.getCntError();
                    if (cnt > 0) {
                        // For example, cnt 8 and cntError 2 give 100 * 2 / 8 = 25, shown as
                        // "25.00%".
                        reality = 100 * cntError / cnt;
                    }
                }

                if (monthlySynthesis.getPreviousCntError() != null && monthlySynthesis.getPreviousCnt() != null) {
                    float cnt = monthlySynthesis.getPreviousCnt();
                    float cntError = monthlySynthesis.getPreviousCntError();
                    if (cnt > 0) {
                        // The previous period uses the same rule. previousCnt 10 and
                        // previousCntError 3 give 30, so with the 25 above the delta is -5 and
                        // shows as "-5.00%".
                        previous = 100 * cntError / cnt;
                    }
                }
                float delta = reality - previous;
                txtReality.setText(formatter.format(reality) + "%");
                txtPrevious.setText(formatter.format(previous) + "%");
                txtDelta.setText(formatter.format(delta) + "%");
                // A rise gets the green outline, a fall the red one, and exactly zero the title
                // outline. The -5 example takes the red branch.
                if (delta > 0) {
                    txtDelta.setBackground(context.getResources().getDrawable(R.drawable.bg_item_stroke_green));
                } else if (delta < 0) {
                    txtDelta.setBackground(context.getResources().getDrawable(R.drawable.bg_item_stroke_red));
                } else {
                    txtDelta.setBackground(context.getResources().getDrawable(R.drawable.bg_item_stroke_title));
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // FOR CHILDREN
            adapter = new MonthlySynthesisReportChildrenAdapter(context, (ArrayList<MonthlySynthesisChildren>) monthlySynthesis.getSubs());

            // The child listener does nothing, so a click on a child row has no effect. The child
            // adapter just above is built even when filling the text views failed.
            adapter.setOnItemClickListener(new MonthlySynthesisReportChildrenAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                }
            });
            // A new vertical layout manager and the new adapter are set on every bind.
            rcvStatistic.setLayoutManager(new LinearLayoutManager(context));
            rcvStatistic.setAdapter(adapter);
        }
    }

    /**
     * Receives the position of the clicked row.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

}
