/*
 * Binds Worker entries into item_worker rows, with five labelled lines for department, area, task
 * type, assignee and supporters. Any unset part shows as its label with an empty value. The labels
 * come from string resources through line(). A tap on a row passes its bind-time position to the
 * listener set through setOnItemClickListener.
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
import com.cydaro.model.Staff;
import com.cydaro.model.Worker;

import java.util.ArrayList;

/**
 * One row per assignment of a multi-worker task: department, area, task type, assignee and
 * supporters, each of which may still be unset. A tap reports the row's position.
 */
public class WorkerAdapter extends RecyclerView.Adapter<WorkerAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Worker> arrayList;
    private OnItemClickListener onItemClickListener;

    public WorkerAdapter(Context context, ArrayList<Worker> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_worker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Worker worker = arrayList.get(position);
        // A missing part becomes an empty value, so the row still shows its label followed by ":
        // ".
        holder.txtDepartment.setText(line(R.string.department, worker.getQuarterDetail() == null ? "" : worker.getQuarterDetail().getName()));
        holder.txtLocation.setText(line(R.string.label_location, worker.getRegion() == null ? "" : worker.getRegion().getName()));
        holder.txtType.setText(line(R.string.task_type, worker.getTaskType() == null ? "" : worker.getTaskType().getName()));
        holder.txtAssign.setText(line(R.string.assignee, worker.getAssign() == null ? "" : worker.getAssign().getName()));
        StringBuilder names = new StringBuilder();
        // A null supporter list is treated the same as an empty one, giving an empty supporters
        // line.
        if (worker.getSupporters() != null) {
            for (Staff staff : worker.getSupporters()) {
                // A comma goes before every name except the first, so three supporters A, B and C
                // give "A, B, C".
                names.append(names.length() == 0 ? "" : ", ").append(staff.getName());
            }
        }
        holder.txtSupporter.setText(line(R.string.supporters, names.toString()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expects a listener to be set through setOnItemClickListener before any row is
                // tapped.
                onItemClickListener.onClick(position);
            }
        });
    }

    /**
     * Builds "label: value" from a string resource. A null value prints as empty rather than as
     * "null".
     */
    private String line(int label, String value) {
        return context.getString(label) + ": " + (value == null ? "" : value);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDepartment, txtLocation, txtType, txtAssign, txtSupporter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtDepartment = itemView.findViewById(R.id.txt_department);
            txtLocation = itemView.findViewById(R.id.txt_location);
            txtType = itemView.findViewById(R.id.txt_type);
            txtAssign = itemView.findViewById(R.id.txt_assign);
            txtSupporter = itemView.findViewById(R.id.txt_supporter);
        }
    }
}
