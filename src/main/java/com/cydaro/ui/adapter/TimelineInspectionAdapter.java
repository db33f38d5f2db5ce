/*
 * Binds TimelineInspection entries into the item_timeline rows that the task log also uses,
 * showing the acting user's name and avatar, the content, and the creation time. The avatar URL is
 * BuildConfig.appHost() followed by the user's image path, loaded by Glide with a default
 * placeholder. Times are parsed with a fixed pattern and reformatted by Toolbox.formatDateHour. A
 * tap on a row passes its bind-time position to the listener set through setOnItemClickListener,
 * and the tap does nothing when no listener is set.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydaro.R;
import com.cydaro.model.TimelineInspection;
import com.cydaro.network.BuildConfig;
import com.cydaro.util.Toolbox;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * An inspection's log: who did what, and when; a tap reports its position. The list is held by
 * reference; the caller refills it and notifies.
 */
public class TimelineInspectionAdapter extends RecyclerView.Adapter<TimelineInspectionAdapter.ViewHolder> {
    private Context context;
    private ArrayList<TimelineInspection> timelines;
    /**
     * Expects year-month-day then 24-hour hour:minute:second. One instance is shared across all
     * binds, and all of them run on the main thread.
     */
    private SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private OnItemClickListener onItemClickListener;

    public TimelineInspectionAdapter(Context context, ArrayList<TimelineInspection> timelines) {
        this.context = context;
        this.timelines = timelines;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_timeline, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TimelineInspection timeline = timelines.get(position);
        // The else branch resets both name and avatar, because holders are recycled and would
        // otherwise keep an earlier row's user.
        if (timeline.getUser() != null) {
            holder.txtName.setText(timeline.getUser().getName());
            Glide.with(context).load(BuildConfig.appHost() + timeline.getUser().getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_default_avatar)).into(holder.imgAvatar);
        } else {
            holder.txtName.setText("");
            // Cancels any Glide request still running for this view, so it cannot later overwrite
            // the default avatar.
            Glide.with(context).clear(holder.imgAvatar);
            holder.imgAvatar.setImageResource(R.drawable.icon_default_avatar);
        }
        holder.txtContent.setText(timeline.getContent());
        // A time that does not parse is shown as sent.
        holder.txtTime.setText(timeline.getCreatedAt());
        try {
            // A null createdAt makes parse throw NullPointerException. That is caught here along
            // with ParseException, so the unformatted text set above stays.
            holder.txtTime.setText(Toolbox.formatDateHour(context, formatFrom.parse(timeline.getCreatedAt())));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets this list be shown read-only, with no listener attached.
                if (onItemClickListener != null) onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return timelines.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the position captured when the row was bound, not a position looked up at tap time.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAvatar;
        TextView txtName;
        TextView txtContent;
        TextView txtTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            txtName = itemView.findViewById(R.id.txt_name);
            txtContent = itemView.findViewById(R.id.txt_content);
            txtTime = itemView.findViewById(R.id.txt_time);
        }
    }
}
