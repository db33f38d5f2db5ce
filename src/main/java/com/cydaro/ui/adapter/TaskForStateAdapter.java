/*
 * Binds TaskForState entries into item_task_for_state rows, each showing the state name, its count
 * and its percentage of the total. The constructor sums the total once from each entry's integer
 * value, so the percentages do not change if the list changes after construction. A tap on a row
 * passes its position to the listener set through setOnItemClickListener.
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
import com.cydaro.model.TaskForState;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * Each row shows a task state, its number of tasks and its share of all tasks; a tap opens the tasks of that state.
 */
public class TaskForStateAdapter extends RecyclerView.Adapter<TaskForStateAdapter.ViewHolder> {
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
    private List<TaskForState> taskForStates;
    private LayoutInflater inflater;
    /**
     * A float, so the percentage division at bind time is done in floating point and not in
     * integer arithmetic.
     */
    private float sum = 0f;

    public TaskForStateAdapter(Context context, List<TaskForState> taskForStates) {
        this.taskForStates = taskForStates;
        this.inflater = LayoutInflater.from(context);
        for (TaskForState item : taskForStates) {
            // intValue() drops any fraction before summing, the same way each row's own value is
            // cut in onBindViewHolder.
            sum += item.getValue().intValue();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_task_for_state, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TaskForState item = taskForStates.get(position);
        holder.txtNameTask.setText(item.getName());
        holder.txtNumberTask.setText(String.valueOf(item.getValue()));
        NumberFormat decimalFormat = new DecimalFormat("#0.00");
        // Values 3 and 5 give a sum of 8, so the row with 3 computes 300 / 8 = 37.5 and shows
        // "37.50%". When the sum is 0, as with an empty or all-zero list, the guard shows "0.00%"
        // and does not divide.
        holder.txtRatio.setText(decimalFormat.format(sum > 0 ? item.getValue().intValue() * 100 / sum : 0) + "%");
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
        return taskForStates.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
