/*
 * Lists Task objects as RecyclerView rows showing the task name, department, region, customer,
 * timestamps, priority, an avatar and an attachment marker. onCreateViewHolder inflates the row,
 * and ButterKnife binds its views. onBindViewHolder fills the row through ViewHolder.bind and sets
 * a click handler that passes the position to the listener from setOnItemClickListener. Optional
 * parts of a task are hidden by collapsing their container views. The avatar is loaded with Glide
 * from the API host joined to the image path.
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

public class AssigningTaskAdapter extends RecyclerView.Adapter<AssigningTaskAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list itself, not a copy, so edits to it show only after a notify call on this
     * adapter.
     */
    private ArrayList<Task> arrayList;
    private OnItemClickListener onItemClickListener;
    private int userType;

    public AssigningTaskAdapter(Context context, ArrayList<Task> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        // Read once from stored preferences when the adapter is built, so a later change to the
        // stored user does not reach an existing adapter.
        userType = PrefUtil.getDataUser(context).getUser().getType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_assigning_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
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
        @BindView(R.id.ln_get_task_at)
        LinearLayout lnGetTaskAt;
        @BindView(R.id.txt_deadline)
        TextView txtDeadline;
        @BindView(R.id.ln_deadline)
        LinearLayout lnDeadline;
        @BindView(R.id.txt_priority)
        TextView txtPriority;
        @BindView(R.id.img_attach)
        ImageView imgAttach;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Task task){
            txtContent.setText(task.getName());
            // A task without a department shows an empty name, but the department row itself stays
            // visible.
            if (task.getDepartment() != null){
                txtDepartment.setText(task.getDepartment().getName());
            }else {
                txtDepartment.setText("");
            }

            // Region and customer rows are set to GONE when absent, so they take no space. They
            // are set back to VISIBLE otherwise, because the holder may have hidden them for an
            // earlier task.
            if(task.getRegion() == null){
                lnLocation.setVisibility(View.GONE);
            }else {
                lnLocation.setVisibility(View.VISIBLE);
                txtLocation.setText(task.getRegion().getName());
            }

            if(task.getCustomer() == null){
                lnCustomer.setVisibility(View.GONE);
            }else {
                lnCustomer.setVisibility(View.VISIBLE);
                txtCustomer.setText(task.getCustomer().getName());
            }

            // Parses timestamps written as hour:minute, then a space, then day/month/year; the
            // quotes make the space a literal. A value in any other shape throws ParseException.
            // That exception is printed, and the view's text cleared.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm' 'dd/MM/yyyy");
            try {
                Date date= simpleDateFormat.parse(task.getCreatedAt());
                txtCreateAt.setText(Toolbox.formatDateHour(context, date));
            } catch (ParseException e) {
                e.printStackTrace();
                txtCreateAt.setText("");
            }

            // The time the task was taken and the deadline follow the same pattern: hide the row
            // when the value is null, otherwise show it and parse the value with the same format.
            if(task.getDateAction() == null){
                lnGetTaskAt.setVisibility(View.GONE);
            }else {
                lnGetTaskAt.setVisibility(View.VISIBLE);
                try {
                    Date date= simpleDateFormat.parse(task.getDateAction());
                    txtGetTaskAt.setText(Toolbox.formatDateHour(context, date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            if(task.getDeadline() == null){
                lnDeadline.setVisibility(View.GONE);
            }else {
                lnDeadline.setVisibility(View.VISIBLE);
                try {
                    Date date= simpleDateFormat.parse(task.getDeadline());
                    txtDeadline.setText(Toolbox.formatDateHour(context, date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // 0 maps to level3 in green, 1 to level2 in yellow and 2 to level1 in red; any other
            // value sets neither text nor color.
            switch (task.getPriority()){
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

            // Cancels any Glide request still aimed at this view from an earlier binding, so it
            // cannot replace the new avatar. The default avatar is then shown until a new image
            // loads.
            Glide.with(context).clear(imgCreate);
            imgCreate.setImageResource(R.drawable.icon_default_avatar);
            // The user held by getUserSimpleTakeCare is preferred over the one from getUserSimple.
            // If the chosen user has no image path, the default avatar stays.
            if (task.getUserSimpleTakeCare() == null){
                if(task.getUserSimple() != null){
                    if(task.getUserSimple().getImage() != null){
                        // The image path is appended to the API host to form the URL.
                        // override(100, 100) loads the image at 100 by 100 pixels, and the default
                        // avatar shows while it loads.
                        Glide.with(context)
                                .load(BuildConfig.apiHost() + task.getUserSimple().getImage())
                                .apply(new RequestOptions().override(100, 100).placeholder(R.drawable.icon_default_avatar))
                                .into(imgCreate);
                    }
                }
            }else {
                if(task.getUserSimpleTakeCare().getImage() != null){
                    Glide.with(context)
                            .load(BuildConfig.apiHost() + task.getUserSimpleTakeCare().getImage())
                            .apply(new RequestOptions().override(100, 100).placeholder(R.drawable.icon_default_avatar))
                            .into(imgCreate);
                }
            }

            //check xem conf ko báo co biên bản đính kèm theo
            if(task.getImages().size() > 0){
                imgAttach.setVisibility(View.VISIBLE);
            }else{
                imgAttach.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the listener. The click handler reads this field at click time, so rows already
     * bound use the new listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Gets the adapter position captured when the tapped row was bound.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
