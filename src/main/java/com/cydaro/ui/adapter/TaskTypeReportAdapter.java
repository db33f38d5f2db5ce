/*
 * Binds TaskTypeReport entries into the same item_task_for_state row layout that the state report
 * uses, filling in the name, the count and a percentage. No total is computed here. The percentage
 * column is each entry's getLuyKe() value, shown as it is given. A tap on a row passes its
 * position to the listener set through setOnItemClickListener.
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
import com.cydaro.model.TaskTypeReport;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Each row shows a task type, its number of tasks and the cumulative share (luy_ke) the chart's
 * line draws; a tap opens the tasks of that type.
 */
public class TaskTypeReportAdapter extends RecyclerView.Adapter<TaskTypeReportAdapter.ViewHolder> {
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
    private List<TaskTypeReport> taskTypeReports;
    private LayoutInflater inflater;

    public TaskTypeReportAdapter(Context context, List<TaskTypeReport> taskTypeReports) {
        this.taskTypeReports = taskTypeReports;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the state report's row layout, so the three TextView ids looked up in ViewHolder
        // must stay in that layout.
        return new ViewHolder(inflater.inflate(R.layout.item_task_for_state, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TaskTypeReport item = taskTypeReports.get(position);
        holder.txtNameTask.setText(item.getName());
        holder.txtNumberTask.setText(String.valueOf(item.getValue()));
        // Formatted without any scaling, so 42.5 shows as "42.50%". The 0 before the decimal point
        // keeps a leading zero, so 0.5 shows as "0.50%".
        holder.txtRatio.setText(new DecimalFormat("#0.00").format(item.getLuyKe()) + "%");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects a listener to be set through setOnItemClickListener before any row is
                // tapped.
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return taskTypeReports.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
