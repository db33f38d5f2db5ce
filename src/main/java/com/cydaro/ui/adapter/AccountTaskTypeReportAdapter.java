/*
 * Displays TaskType2 items in a RecyclerView, one row each, inflated from item_task_type_report
 * and filled with the type's name and its processing, done, overdue and total counts. RecyclerView
 * first asks onCreateViewHolder for a holder, whose constructor binds the text views. It then
 * calls onBindViewHolder with a position to copy that item's values in. The list reference from
 * the constructor is read live, so caller changes to it affect later counts and binds.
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
import com.cydaro.model.TaskType2;

import java.util.List;

public class AccountTaskTypeReportAdapter extends RecyclerView.Adapter<AccountTaskTypeReportAdapter.ViewHolder>{
    private Context context;
    private List<TaskType2> taskTypes;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public AccountTaskTypeReportAdapter(Context context, List<TaskType2> taskTypes){
        this.context = context;
        this.taskTypes = taskTypes;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without attaching lets RecyclerView place the row itself while taking layout
        // params from parent.
        View view = inflater.inflate(R.layout.item_task_type_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(taskTypes.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, in which case no binding happens; a null list throws.
        return taskTypes.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_progress)
        TextView txtProgress;
        @BindView(R.id.txt_finished)
        TextView txtFinished;
        @BindView(R.id.txt_out_of_date)
        TextView txtOutOfDate;
        @BindView(R.id.txt_sum)
        TextView txtSum;
        public ViewHolder(View itemView) {
            super(itemView);
            // Resolves all five annotated fields at construction; the returned Unbinder is
            // discarded, so they remain bound.
            ButterKnife.bind(this, itemView);
        }

        private void bind(TaskType2 type2){
            txtName.setText(type2.getName());
            // Adding "" makes a String, e.g. 7 becomes "7"; passing an int directly would make
            // setText look it up as a string resource id.
            txtProgress.setText(type2.getProcessingTask() + "");
            txtFinished.setText(type2.getDoneTask() + "");
            txtOutOfDate.setText(type2.getOverdueTask() + "");
            txtSum.setText(type2.getCnt() + "");
        }
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }
}
