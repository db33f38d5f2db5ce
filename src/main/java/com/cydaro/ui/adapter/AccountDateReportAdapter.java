/*
 * Shows one row per TaskDate in a RecyclerView, filling each row's five text views with the item's
 * date and its processing, done, overdue and total counts. RecyclerView calls onCreateViewHolder
 * to inflate a row and build a holder, whose constructor binds its views. It then calls
 * onBindViewHolder to copy one item's values in. The list is kept by reference, not copied, so
 * changes the caller makes to it show up in later count and bind calls.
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
import com.cydaro.model.TaskDate;

import java.util.List;

public class AccountDateReportAdapter extends RecyclerView.Adapter<AccountDateReportAdapter.ViewHolder>{
    private Context context;
    private List<TaskDate> taskDates;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public AccountDateReportAdapter(Context context, List<TaskDate> taskDates){
        this.context = context;
        this.taskDates = taskDates;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView, while the parent still supplies
        // layout params.
        View view = inflater.inflate(R.layout.item_date_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(taskDates.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called; a null list throws
        // here.
        return taskDates.size();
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
            // Fills the annotated fields once per holder; the returned Unbinder is dropped, so the
            // views stay bound for the holder's life.
            ButterKnife.bind(this, itemView);

        }

        private void bind(TaskDate date){
            txtName.setText(date.getDate());
            // Appending "" hands setText a String, e.g. 3 becomes "3"; an int passed directly
            // would be read as a string resource id.
            txtProgress.setText(date.getProcessingTask() + "");
            txtFinished.setText(date.getDoneTask() + "");
            txtOutOfDate.setText(date.getOverdueTask() + "");
            txtSum.setText(date.getCnt() + "");
        }
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }
}
