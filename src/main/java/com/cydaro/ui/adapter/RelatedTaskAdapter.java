/*
 * Gives a RecyclerView one row per TaskDetail, each inflated from item_related_task, with an
 * ItemView holder whose @BindView fields name the views in that row.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydaro.R;
import com.cydaro.model.TaskDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RelatedTaskAdapter extends RecyclerView.Adapter<RelatedTaskAdapter.ItemView> {
    /**
     * Held by reference, so getItemCount follows whatever this list holds at the time.
     */
    ArrayList<TaskDetail> taskDetails;
    Context mContext;

    public RelatedTaskAdapter(ArrayList<TaskDetail> taskDetails, Context mContext) {
        this.taskDetails = taskDetails;
        this.mContext = mContext;
    }

    @Override
    public RelatedTaskAdapter.ItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // false leaves attaching the row to the RecyclerView, which adds it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_related_task, parent, false);
        return new RelatedTaskAdapter.ItemView(view);
    }

    @Override
    public void onBindViewHolder(RelatedTaskAdapter.ItemView holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count equals the list size; an empty list shows no rows.
        return taskDetails.size();
    }

    /**
     * Its fields are matched by id in RelatedTaskAdapter$ItemView_ViewBinding, which throws if the
     * row lacks any of them.
     */
    public class ItemView extends RecyclerView.ViewHolder{

        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.img_create)
        CircleImageView imgCreate;
        @BindView(R.id.txt_department)
        TextView txtDepartment;
        @BindView(R.id.ln_department)
        LinearLayout lnDepartment;
        @BindView(R.id.txt_location)
        TextView txtLocation;
        @BindView(R.id.ln_location)
        LinearLayout lnLocation;
        @BindView(R.id.txt_create_at)
        TextView txtCreateAt;
        @BindView(R.id.txt_date_action)
        TextView txtDateAction;
        @BindView(R.id.txt_deadline)
        TextView txtDeadline;
        @BindView(R.id.ln_deadline)
        LinearLayout lnDeadline;
        @BindView(R.id.txt_priority)
        TextView txtPriority;

        public ItemView(View itemView) {
            super(itemView);
        }
    }
}
