/*
 * Shows one row per QuarterMonthReport in a RecyclerView: the row number, name, weight, the two
 * counts, their ratio, that ratio scaled by the row's share of the total weight, and the
 * difference from the weight. onCreateViewHolder inflates the row and ButterKnife binds its views.
 * onBindViewHolder fills them through ViewHolder.bind and sends taps, by position, to the listener
 * set through setOnItemClickListener. The list passed to the constructor is held by reference, and
 * bind reads all of it to total the weights, so each row depends on the whole list.
 */
package com.cydaro.ui.adapter;

import android.annotation.SuppressLint;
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
import com.cydaro.model.QuarterMonthReport;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class QuarterTaskMonthReportAdapter extends RecyclerView.Adapter<QuarterTaskMonthReportAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private ArrayList<QuarterMonthReport> arrayList;


    public QuarterTaskMonthReportAdapter(Context context, ArrayList<QuarterMonthReport> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public QuarterTaskMonthReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_quarter_task_month_report, parent, false);
        return new QuarterTaskMonthReportAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull QuarterTaskMonthReportAdapter.ViewHolder holder, int position) {
        holder.bind(arrayList.get(position));
        // Row numbers start at 1 and follow the adapter position, not any field of the item.
        holder.txtStt.setText((position + 1) + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is used without a null check, so setOnItemClickListener must be
                // called before any row can be tapped.
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnItemClickListener(QuarterTaskMonthReportAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_stt)
        TextView txtStt;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_weight)
        TextView txtWeight;
        @BindView(R.id.txt_max_score)
        TextView txtMaxScore;
        @BindView(R.id.txt_score)
        TextView txtScore;
        @BindView(R.id.txt_reality)
        TextView txtReality;
        @BindView(R.id.txt_w_reality)
        TextView txtWReality;
        @BindView(R.id.txt_delta)
        TextView txtDelta;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @SuppressLint("SetTextI18n")
        void bind(QuarterMonthReport item) {
            txtName.setText(item.getName());
            txtWeight.setText(item.getScore() + "%");
            txtMaxScore.setText(item.getCnt() + "");
            txtScore.setText(item.getCntError() + "");
            NumberFormat formatter = new DecimalFormat("#0.0");
            float reality = 0;
            // A zero count yields 0% instead of dividing by zero.
            if (item.getCnt() == 0) reality = 0;
            else {
                // Example: cntError 15 of cnt 20 gives 15 * 100 / 20 = 75.0%.
                reality = (float) item.getCntError() * 100 / (float) item.getCnt();
            }
            txtReality.setText(formatter.format(reality) + "%");

            // total weight of all rows
            int kg = 0;
            for (QuarterMonthReport q : arrayList) {
                kg += q.getScore();
            }
            // Scales the ratio by this row's share of the total weight. With weights 30 and 70
            // (total 100), the 75% row above weighted 30 gives 30 / 100 * 75 = 22.5%. A zero total
            // shows 0.
            float wreality = kg == 0 ? 0 : (float) item.getScore() * 1 / kg * reality;
            txtWReality.setText(formatter.format(wreality) + "%");
            // Weight minus the weighted ratio, so the example row shows 30 - 22.5 = 7.5%.
            txtDelta.setText(formatter.format((float) item.getScore() - wreality) + "%");
        }
    }
}
