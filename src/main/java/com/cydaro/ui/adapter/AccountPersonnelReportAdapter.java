/*
 * Lists TaskUser entries in a RecyclerView, one row per user showing the name and the processing,
 * done, overdue and total counts. Each row is inflated in onCreateViewHolder and its holder binds
 * the text views in its constructor. onBindViewHolder later copies one user's values into them.
 * The caller's list is held as given, so edits to it change what later count and bind calls see.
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
import com.cydaro.model.TaskUser;

import java.util.List;

public class AccountPersonnelReportAdapter extends RecyclerView.Adapter<AccountPersonnelReportAdapter.ViewHolder>{
    private Context context;
    private List<TaskUser> taskUsers;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public AccountPersonnelReportAdapter(Context context, List<TaskUser> taskUsers){
        this.context = context;
        this.taskUsers = taskUsers;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent on its own; parent is
        // still used for layout params.
        View view = inflater.inflate(R.layout.item_date_report, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reuses the holder's existing views; only the text changes per position.
        holder.bind(taskUsers.get(position));
    }

    @Override
    public int getItemCount() {
        // Reads the list size on every call; an empty list yields no rows and a null list throws.
        return taskUsers.size();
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
            // Binds the five annotated fields once; the Unbinder it returns is not kept, so the
            // fields stay set while the holder lives.
            ButterKnife.bind(this, itemView);

        }

        private void bind(TaskUser user){
            txtName.setText(user.getName());
            // The empty-string concatenation turns a count such as 5 into "5"; an int given
            // directly to setText would be taken as a resource id.
            txtProgress.setText(user.getProcessingTask() + "");
            txtFinished.setText(user.getDoneTask() + "");
            txtOutOfDate.setText(user.getOverdueTask() + "");
            txtSum.setText(user.getCnt() + "");
        }
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }
}
