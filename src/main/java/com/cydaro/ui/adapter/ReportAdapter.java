/*
 * Lists one row per Report and fills the department name and five task counts (total, in progress,
 * complete, missed deadline and new) into the row's text views. Rows are inflated from
 * item_report, and their views are found through ButterKnife in the ViewHolder constructor before
 * bind runs.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaro.R;
import com.cydaro.model.Report;

import java.util.ArrayList;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {


    private Context context;
    /**
     * Kept by reference: getItemCount and onBindViewHolder read the caller's list directly.
     */
    private ArrayList<Report> arrayList;
    private ReportAdapter.OnItemClickListener onItemClickListener;


    public ReportAdapter(Context context, ArrayList<Report> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report, parent, false);
        return new ReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportAdapter.ViewHolder holder, int position) {
        holder.bind(arrayList.get(position));
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_department)
        TextView txtDepartment;
        @BindView(R.id.ln_department)
        LinearLayout lnDepartment;
        @BindView(R.id.txt_total)
        TextView txtTotal;
        @BindView(R.id.ln_location)
        LinearLayout lnLocation;
        @BindView(R.id.txt_processing)
        TextView txtProcessing;
        @BindView(R.id.txt_finish)
        TextView txtFinish;
        @BindView(R.id.txt_not_finish)
        TextView txtNotFinish;
        @BindView(R.id.txt_new)
        TextView txtNew;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before bind, which writes into the fields this call fills.
            ButterKnife.bind(this, itemView);
        }

        void bind(Report report) {
            // Expects each Report to carry a department and analytics; if either is null, this
            // line throws.
            txtDepartment.setText(report.getDepartment().getName());
            // Appending an empty string turns each count into text, since a bare int handed to
            // setText would be taken as a string resource id instead. A count of 12 shows as "12".
            txtTotal.setText(report.getAnalytics().getTotalTasks()+"");
            txtProcessing.setText(report.getAnalytics().getInprogress()+"");
            txtFinish.setText(report.getAnalytics().getComplete()+"");
            // txtNotFinish shows getMissDeadline(), not a separate not-finished count.
            txtNotFinish.setText(report.getAnalytics().getMissDeadline()+"");
            txtNew.setText(report.getAnalytics().getNew()+"");

        }

    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(ReportAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
