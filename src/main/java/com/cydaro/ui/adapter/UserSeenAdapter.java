/*
 * Binds UserSeen entries into the item_timeline row layout, showing each person's name, avatar and
 * seen time. The avatar URL is BuildConfig.appHost() followed by the entry's image path, loaded by
 * Glide with the default avatar as a placeholder. The seen-at text is parsed with a fixed pattern
 * and reformatted through Toolbox.formatDateHour. Rows have no click handling.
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
import com.cydaro.model.UserSeen;
import com.cydaro.network.BuildConfig;
import com.cydaro.util.Toolbox;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * The people who have opened a task, with the time they first saw it. The list is held by
 * reference; the caller refills it and notifies.
 */
public class UserSeenAdapter extends RecyclerView.Adapter<UserSeenAdapter.ViewHolder> {
    private Context context;
    private ArrayList<UserSeen> userSeens;
    /**
     * Expects seenAt as year-month-day then 24-hour hour:minute:second. One instance serves every
     * bind.
     */
    private SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public UserSeenAdapter(Context context, ArrayList<UserSeen> userSeens) {
        this.context = context;
        this.userSeens = userSeens;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_timeline, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserSeen userSeen = userSeens.get(position);
        holder.txtName.setText(userSeen.getName());
        // Each entry is itself the user, so an avatar load is started for every row, with no
        // branch for a missing user as the timeline adapters have.
        Glide.with(context).load(BuildConfig.appHost() + userSeen.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_default_avatar)).into(holder.imgAvatar);
        // The timeline row's content line has nothing to show here. GONE also removes its space,
        // and since this adapter never makes it visible, recycled rows stay consistent.
        holder.txtContent.setVisibility(View.GONE);
        // A time that does not parse is shown as sent.
        holder.txtTime.setText(userSeen.getSeenAt());
        try {
            // A null seenAt makes parse throw NullPointerException. The catch keeps the raw text
            // that was set just before.
            holder.txtTime.setText(Toolbox.formatDateHour(context, formatFrom.parse(userSeen.getSeenAt())));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return userSeens.size();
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
