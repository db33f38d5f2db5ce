/*
 * Lists QuarterReport entries in item_task_for_state rows and reports row taps by position. Each
 * row shows the entry's name, its value and its share of the total as a percentage. The total is
 * summed once in the constructor from the integer part of every value, so later changes to the
 * list are not reflected in the percentages.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.R;
import com.cydaro.model.QuarterReport;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class QuarterReportAdapter extends RecyclerView.Adapter<QuarterReportAdapter.ViewHolder> {
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtNameTask, txtNumberTask, txtRatio;

        public ViewHolder(View view) {
            super(view);
            txtNameTask = view.findViewById(R.id.txtNameTask);
            txtNumberTask = view.findViewById(R.id.txtNumberTask);
            txtRatio = view.findViewById(R.id.txtRatio);
        }
    }

    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<QuarterReport> quarterReports;
    private LayoutInflater inflater;

    /**
     * Sum of the integer parts of all values; it is a float so the ratio below divides in floating
     * point.
     */
    private float sum = 0f;

    public QuarterReportAdapter(Context context, List<QuarterReport> quarterReports) {
        this.context = context;
        this.quarterReports = quarterReports;
        this.inflater = LayoutInflater.from(context);
        for (QuarterReport qr: quarterReports) {
            sum += qr.getValue().intValue();
        }
    }

    @NonNull
    @Override
    public QuarterReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_task_for_state, parent, false);
        return new QuarterReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuarterReportAdapter.ViewHolder holder, final int position) {
        QuarterReport quarterReport = quarterReports.get(position);
        holder.txtNameTask.setText(quarterReport.getName());
        holder.txtNumberTask.setText(String.valueOf(quarterReport.getValue()));
        NumberFormat decimalFormat = new DecimalFormat("#0.00");
        // The percentage is the integer value times 100 over sum, shown with two decimals. For
        // example, values 1 and 3 give a sum of 4, so the first row shows 25.00% and the second
        // 75.00%. A zero sum shows 0.00%, which avoids dividing by zero.
        if(sum > 0){
            holder.txtRatio.setText( decimalFormat.format( quarterReport.getValue().intValue() * 100/sum)+ "%");
        }
        else{
            holder.txtRatio.setText( "0.00" + "%");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; the listener must have been set
                // before a tap.
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return quarterReports.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
