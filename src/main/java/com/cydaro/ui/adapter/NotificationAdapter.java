/*
 * Binds Notification rows to item_notification; the holder's text fields are filled by ButterKnife
 * through the generated binding class when each holder is made. onBindViewHolder copies the three
 * texts unchanged and picks the background from the read flag. The click handler reads the
 * holder's adapter position at tap time instead of the position given to the bind.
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
import com.cydaro.model.Notification;

import java.util.ArrayList;

/**
 * NotificationActivity's rows: title, content and time as sent; an unread row is tinted. A tap
 * passes the row's position to the listener.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Notification> arrayList;
    private OnItemClickListener onItemClickListener;

    public NotificationAdapter(Context context, ArrayList<Notification> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Notification notification = arrayList.get(position);
        holder.txtTitle.setText(notification.getTitle());
        holder.txtContent.setText(notification.getContent());
        holder.txtTime.setText(notification.getCreatedAt());
        // A null isRead counts as unread, the same as 0; any other value counts as read.
        boolean unread = notification.getIsRead() == null || notification.getIsRead() == 0;
        // Both branches set a colour, so a recycled row always has its background reset, not only
        // tinted.
        holder.itemView.setBackgroundColor(context.getResources().getColor(unread ? R.color.notify_unread : R.color.white));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's position at tap time and can be
                // RecyclerView.NO_POSITION (-1) while the list updates; the listener is optional
                // here.
                if (onItemClickListener != null) onItemClickListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.txt_time)
        TextView txtTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through NotificationAdapter$ViewHolder_ViewBinding;
            // the Unbinder it returns is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
