/*
 * Shows a list of task cards. Each card holds the task name, department, region, customer,
 * creation time, deadline, viewer count, priority, the creator's avatar and an attachment icon.
 * The current user's type is read once from stored preferences when the adapter is built, and it
 * decides whether the department row appears. onBindViewHolder fills a card through the holder's
 * bind and forwards a click to the listener set with setOnItemClickListener. That listener must be
 * set before any card is clicked. The optional rows are hidden when their value is null.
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

public class NewTaskAdapter extends RecyclerView.Adapter<NewTaskAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Task> arrayList;
    private OnItemClickListener onItemClickListener;
    /**
     * Read only in the constructor, so a later change of the stored user type shows only in
     * adapters built after it.
     */
    private int userType;

    public NewTaskAdapter(Context context, ArrayList<Task> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        // Stored user data holding a user must exist when the adapter is constructed.
        userType = PrefUtil.getDataUser(context).getUser().getType();
    }

    @NonNull
    @Override
    public NewTaskAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_task, parent, false);
        return new NewTaskAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewTaskAdapter.ViewHolder holder, int position) {
        holder.bind(arrayList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the card was bound.
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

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

        @BindView(R.id.txt_deadline)
        TextView txtDeadline;

        @BindView(R.id.ln_deadline)
        LinearLayout lnDeadline;

        @BindView(R.id.txt_seen)
        TextView txtSeen;

        @BindView(R.id.txt_priority)
        TextView txtPriority;

        @BindView(R.id.img_attach)
        ImageView imgAttach;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Each optional row is shown or hidden on every bind, so a recycled card does not keep the
         * visibility left by the task it showed before.
         */
        void bind(Task task) throws NullPointerException {
            txtContent.setText(task.getName());

            // The department row is hidden for staff and leader users even when the task has a
            // department. Other users see it only when the department is not null.
            if (userType==Key.STAFF||userType ==Key.LEADER||task.getDepartment() == null) {
                lnDepartment.setVisibility(View.GONE);
            } else {
                lnDepartment.setVisibility(View.VISIBLE);
                txtDepartment.setText(task.getDepartment().getName());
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

            // The quoted space is literal: input must be hour:minute, one space, then
            // day/month/year. Both dates use this one formatter. A creation time that fails to
            // parse is logged and its text cleared.
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm' 'dd/MM/yyyy");
            try {
                Date date = formatter.parse(task.getCreatedAt());
                txtCreateAt.setText(Toolbox.formatDateHour(context, date));
            } catch (ParseException e) {
                e.printStackTrace();
                txtCreateAt.setText("");
            }

            // A null deadline hides the whole row and is never parsed. Otherwise the deadline goes
            // through the same formatter as the creation time.
            if (task.getDeadline() == null) {
                lnDeadline.setVisibility(View.GONE);
            } else {
                lnDeadline.setVisibility(View.VISIBLE);
                try {
                    Date date = formatter.parse(task.getDeadline());
                    txtDeadline.setText(Toolbox.formatDateHour(context, date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Zero viewers show a fixed message. Any other count is joined to the seen text with a
            // space, so 3 gives "3 " followed by that string.
            if (task.getNumberSeen() == 0) {
                txtSeen.setText(R.string.nobody_seen_this_task);
            } else {
                txtSeen.setText(task.getNumberSeen() + " " + context.getString(R.string.seen_this_task));
            }

            // Priority 0 maps to level3 in green, 1 to level2 in yellow and 2 to level1 in red.
            // Any other value sets neither text nor color.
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

            // The image path is appended to the API host setting. override(100, 100) bounds the decoded
            // size. When the user or the image path is null, the default avatar is shown.
            if (task.getUserSimple() != null && task.getUserSimple().getImage() != null) {
                Glide.with(context)
                        .load(BuildConfig.apiHost() + task.getUserSimple().getImage())
                        .apply(new RequestOptions()
                                .override(100, 100)
                                .placeholder(R.drawable.icon_default_avatar))
                        .into(imgCreate);
            } else {
                // Clearing first cancels any load still pending for this view. A late image for an
                // earlier task then cannot replace the default avatar.
                Glide.with(context).clear(imgCreate);
                imgCreate.setImageResource(R.drawable.icon_default_avatar);
            }
            // getImages must return a list. Any count above zero shows the attachment icon, and an
            // empty list hides it.
            if (task.getImages().size() > 0) {
                imgAttach.setVisibility(View.VISIBLE);
            } else {
                imgAttach.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the position of the clicked task card.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

}
