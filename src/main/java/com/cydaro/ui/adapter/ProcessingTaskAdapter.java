/*
 * Shows a list of Task objects in a RecyclerView, one item_processing_task row per task, and
 * reports row taps by position. The constructor reads the signed-in user's type from PrefUtil
 * once. Each ViewHolder's bind then uses that type, with the shared Context, to decide whether the
 * department row appears. bind fills the name, department, region, customer, three date fields, a
 * colored priority label, an avatar loaded through Glide and an attachment icon, hiding optional
 * rows when their data is null. A click listener must be set through setOnItemClickListener before
 * rows are tapped.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.model.Task;
import com.cydaro.network.BuildConfig;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Toolbox;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ProcessingTaskAdapter extends RecyclerView.Adapter<ProcessingTaskAdapter.ViewHolder> {
    private ArrayList<Task> arrayList;
    private Context context;
    /**
     * User type captured at construction; changes saved afterwards are not seen by this adapter.
     */
    private int userType;
    private OnItemClickListener onItemClickListener;

    public ProcessingTaskAdapter(Context context, ArrayList<Task> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        userType = PrefUtil.getDataUser(context).getUser().getType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_processing_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The click handler closes over the position passed to this call, so it reports the index
        // the row had when it was last bound.
        holder.bind(arrayList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Inner, non-static class, so bind can read the adapter's userType and context directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.txt_customer)
        TextView txtCustomer;
        @BindView(R.id.ln_customer)
        LinearLayout lnCustomer;
        @BindView(R.id.txt_create_at)
        TextView txtCreateAt;
        @BindView(R.id.txt_get_task_at)
        TextView txtGetTaskAt;
        @BindView(R.id.txt_deadline)
        TextView txtDeadline;
        @BindView(R.id.ln_deadline)
        LinearLayout lnDeadline;
        @BindView(R.id.txt_priority)
        TextView txtPriority;
        @BindView(R.id.img_attach)
        ImageView imgAttach;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; they stay null
            // until this runs.
            ButterKnife.bind(this, itemView);
        }

        void bind(Task task) {
            txtContent.setText(task.getName());

            // Staff and leaders never see the department row, whatever the task holds. For other
            // user types the row depends on whether the task has a department.
            if (userType == Key.STAFF || userType == Key.LEADER) {
                lnDepartment.setVisibility(View.GONE);
            } else if (task.getDepartment() == null) {
                lnDepartment.setVisibility(View.GONE);
            } else {
                lnDepartment.setVisibility(View.VISIBLE);
                txtDepartment.setText(task.getDepartment() == null ? "" : task.getDepartment().getName());
            }

            if (task.getRegion() == null) {
                lnLocation.setVisibility(View.GONE);
            } else {
                lnLocation.setVisibility(View.VISIBLE);
                txtLocation.setText(task.getRegion().getName());
            }

            if (task.getCustomer() == null) {
                lnCustomer.setVisibility(View.GONE);
            } else {
                lnCustomer.setVisibility(View.VISIBLE);
                txtCustomer.setText(task.getCustomer().getName());
            }

            // Pattern for incoming timestamps: two-digit hour and minute, a literal space, then
            // day/month/four-digit year. Creating a new instance on each bind keeps
            // SimpleDateFormat, which is not thread-safe, unshared. Parsed dates are shown again
            // through Toolbox.formatDateHour.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm' 'dd/MM/yyyy");

            // Any failure, including a null value, is logged and the text view cleared.
            try {
                Date date = format.parse(task.getCreatedAt());
                txtCreateAt.setText(Toolbox.formatDateHour(context, date));
            } catch (Exception e) {
                e.printStackTrace();
                txtCreateAt.setText("");
            }

            try {
                Date date = format.parse(task.getDateAction());
                txtGetTaskAt.setText(Toolbox.formatDateHour(context, date));
            } catch (Exception e) {
                e.printStackTrace();
                txtGetTaskAt.setText("");
            }

            // The deadline row appears only when the task has a deadline string. Only a
            // ParseException is caught here, and it is just logged.
            if (task.getDeadline() == null) {
                lnDeadline.setVisibility(View.GONE);
            } else {
                lnDeadline.setVisibility(View.VISIBLE);
                try {
                    Date date = format.parse(task.getDeadline());
                    txtDeadline.setText(Toolbox.formatDateHour(context, date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Priority codes map inversely to the level strings: 0 gives level3 in green, 1 gives
            // level2 in yellow, and 2 gives level1 in red.
            switch (task.getPriority()) {
                case 0:
                    txtPriority.setText(R.string.level3);
                    txtPriority.setTextColor(context.getResources().getColor(R.color.green_500));
                    break;
                case 1:
                    txtPriority.setText(R.string.level2);
                    txtPriority.setTextColor(context.getResources().getColor(R.color.yellow_500));
                    break;
                case 2:
                    txtPriority.setText(R.string.level1);
                    txtPriority.setTextColor(context.getResources().getColor(R.color.red_500));
                    break;
            }

            // The avatar is requested only when the task has a care-taking user who has an image
            // path. The path is appended to the file host setting and loaded at 100x100, with the
            // default avatar as placeholder. Otherwise the default avatar is shown.
            Glide.with(context).clear(imgCreate);
            // Clearing first cancels any Glide load still pending for the task this recycled row
            // showed before, so that load cannot overwrite the default set here.
            imgCreate.setImageResource(R.drawable.icon_default_avatar);
            if (task.getUserSimpleTakeCare() != null) {
                if (task.getUserSimpleTakeCare().getImage() != null) {
                    Glide.with(context)
                            .load(BuildConfig.fileHost() + task.getUserSimpleTakeCare().getImage())
                            .apply(new RequestOptions().override(100, 100).placeholder(R.drawable.icon_default_avatar))
                            .into(imgCreate);
                }
            }


            // The attachment icon shows when the task has at least one image.
            if (task.getImages().size() > 0) {
                imgAttach.setVisibility(View.VISIBLE);
            } else {
                imgAttach.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Must be called before any row is clicked, because the click handler calls the listener
     * without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of the tapped row, as captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
