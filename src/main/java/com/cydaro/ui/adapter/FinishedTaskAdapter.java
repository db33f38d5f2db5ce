/*
 * Shows finished tasks as RecyclerView rows, one Task per position of the list passed in.
 * onCreateViewHolder inflates the row layout, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills the views from the task and installs a click handler that
 * passes the row position to the listener set through setOnItemClickListener. Binding resets most
 * of the views it touches, because recycled rows still hold the previous task's state. Times are
 * reformatted by Toolbox.formatDateHour, and avatars are loaded with Glide from the file host.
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

public class FinishedTaskAdapter extends RecyclerView.Adapter<FinishedTaskAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied. Changes the owner makes to this list appear once the
     * RecyclerView is told of them through the adapter's notify methods.
     */
    private ArrayList<Task> arrayList;
    private FinishedTaskAdapter.OnItemClickListener onItemClickListener;
    /**
     * Read once from the stored user data when the adapter is built, so a later change of user is
     * not seen here.
     */
    private int userType;

    public FinishedTaskAdapter(Context context, ArrayList<Task> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        userType = PrefUtil.getDataUser(context).getUser().getType();
    }

    @NonNull
    @Override
    public FinishedTaskAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so that the layout's own layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_finished_task, parent, false);
        return new FinishedTaskAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FinishedTaskAdapter.ViewHolder holder, final int position) {
        holder.bind(arrayList.get(position));
        // Every bind replaces the row's listener. The listener reports the position this row had
        // when it was bound. It reads onItemClickListener only at click time, so
        // setOnItemClickListener must be called before any row can be tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnItemClickListener(FinishedTaskAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * An inner, non-static class, so that bind can reach the adapter's context for strings, colors
     * and Glide.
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
        @BindView(R.id.txt_finished_at)
        TextView txtFinishedAt;
        @BindView(R.id.txt_priority)
        TextView txtPriority;
        @BindView(R.id.img_attach)
        ImageView imgAttach;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field above, and bind relies on all of them being non-null.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rows are recycled, so the region and customer blocks are set to shown or hidden on every
         * bind. Department text is cleared when there is no department.
         */
        void bind(Task task) {
            txtContent.setText(task.getName());
            if (task.getDepartment() != null)
                txtDepartment.setText(task.getDepartment().getName());
            else
                txtDepartment.setText("");
            if (task.getRegion() == null)
                lnLocation.setVisibility(View.GONE);
            else {
                lnLocation.setVisibility(View.VISIBLE);
                txtLocation.setText(task.getRegion().getName());
            }
            if (task.getCustomer() == null)
                lnCustomer.setVisibility(View.GONE);
            else {
                lnCustomer.setVisibility(View.VISIBLE);
                txtCustomer.setText(task.getCustomer().getName());
            }
            // Timestamps are parsed as hours:minutes, a literal space, then day/month/four-digit
            // year. A creation time that fails to parse is logged and its field cleared; other
            // fields that fail keep whatever text they already had.
            SimpleDateFormat sf = new SimpleDateFormat("HH:mm' 'dd/MM/yyyy");
            try {
                Date date = sf.parse(task.getCreatedAt());
                txtCreateAt.setText(Toolbox.formatDateHour(context, date));
            } catch (ParseException e) {
                e.printStackTrace();
                txtCreateAt.setText("");
            }
            // The action and finish times are optional; when null, their views are cleared.
            if (task.getDateAction() != null) {
                try {
                    Date date = sf.parse(task.getDateAction());
                    txtGetTaskAt.setText(Toolbox.formatDateHour(context, date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                txtGetTaskAt.setText("");
            }
            if (task.getDateFinish() != null) {
                try {
                    Date date = sf.parse(task.getDateFinish());
                    txtFinishedAt.setText(Toolbox.formatDateHour(context, date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                txtFinishedAt.setText("");
            }
            // Priority 0 shows level3 in green, 1 shows level2 in yellow, and 2 shows level1 in
            // red. Any other value has no case, so the row keeps the text and color from its
            // previous bind.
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
            // The avatar loads only when there is a caretaker and an image path. The path is
            // appended to the server base URL, scaled to 100x100 and shows the default avatar
            // until it loads. Otherwise the default avatar is shown.
            if (task.getUserSimpleTakeCare() != null && task.getUserSimpleTakeCare().getImage() != null) {
                Glide.with(context).load(BuildConfig.fileHost() + task.getUserSimpleTakeCare().getImage())
                        .apply(new RequestOptions().override(100, 100).placeholder(R.drawable.icon_default_avatar)).into(imgCreate);
            } else {
                // Cancels any Glide request still loading into this recycled view, so an earlier
                // task's avatar cannot arrive after the default one is set.
                Glide.with(context).clear(imgCreate);
                imgCreate.setImageResource(R.drawable.icon_default_avatar);
            }
            // getImages() must not return null. An empty list hides the attachment icon, and a
            // list with any images shows it.
            if (task.getImages().size() > 0) {
                imgAttach.setVisibility(View.VISIBLE);
            } else imgAttach.setVisibility(View.GONE);
        }
    }
}
