/*
 * Binds Message rows with two view types: getItemViewType maps type 3 to the day layout and every
 * other type, null included, to item_message. For ordinary messages onBindViewHolder compares the
 * sender with userId to pick the side, looks up the sender's name in the names map, and gives each
 * message a new nested ImageMessageAdapter over a copy of its images. Long presses and image taps
 * reach one listener, with the outer position and, for images, also the inner index.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.R;
import com.cydaro.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The messages of a conversation, oldest first: day separators (type 3) as a centred date, the
 * user's own messages on the right, the others' on the left under the sender's name. Images show
 * through ImageMessageAdapter; the listener gets long presses on a message and taps and long
 * presses on its images.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    /**
     * Serves both as the message type value and as the view type id, so getItemViewType can return
     * it unchanged.
     */
    private static final int TYPE_DAY = 3;
    private Context context;
    private ArrayList<Message> arrayList;
    private int userId;
    /**
     * Starts empty, so before setNames is called names.get returns null and the name line shows
     * blank.
     */
    private Map<Integer, String> names = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    public MessageAdapter(Context context, ArrayList<Message> arrayList, int userId) {
        this.context = context;
        this.arrayList = arrayList;
        this.userId = userId;
    }

    /** Sender names by user id, for the others' messages. */
    public void setNames(Map<Integer, String> names) {
        // Replaces the map by reference and redraws all rows, because any visible sender name may
        // change.
        this.names = names;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Integer type = arrayList.get(position).getType();
        // Checking for null first avoids unboxing a null type; a null type or any type but 3
        // becomes view type 0.
        return type != null && type == TYPE_DAY ? TYPE_DAY : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_DAY ? R.layout.item_message_day : R.layout.item_message;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Message message = arrayList.get(position);
        holder.txtContent.setText(message.getContent());
        if (getItemViewType(position) == TYPE_DAY) {
            // Day rows get only their text; the side, name, time and images below apply to
            // ordinary messages only.
            return;
        }
        // A null sender never counts as the user's own message; otherwise the Integer is unboxed
        // and compared with userId.
        boolean own = message.getUserFrom() != null && message.getUserFrom() == userId;
        ((LinearLayout) holder.itemView).setGravity(own ? Gravity.END : Gravity.START);
        // Empty or null content hides the bubble, so a message with only images shows no empty
        // box.
        holder.txtContent.setVisibility(message.getContent() == null || message.getContent().isEmpty() ? View.GONE : View.VISIBLE);
        holder.txtContent.setBackgroundResource(own ? R.color.colorPrimary : R.color.textSecondary);
        holder.txtName.setVisibility(own ? View.GONE : View.VISIBLE);
        // Looked up by the sender's id; an id missing from the map gives null and an empty name.
        holder.txtName.setText(names.get(message.getUserFrom()));
        String time = message.getCreatedAt();
        // For a value shaped like yyyy-MM-dd HH:mm:ss, characters 11 to 15 are HH:mm; values
        // shorter than 16 characters show no time.
        holder.txtTime.setText(time != null && time.length() >= 16 ? time.substring(11, 16) : "");

        // The nested adapter gets its own copy of the images; a null list becomes empty, which
        // hides the image row.
        ArrayList<String> images = message.getImages() == null ? new ArrayList<>() : new ArrayList<>(message.getImages());
        holder.rcvImage.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        // The application's context: a load that fails after the screen closed falls back to Glide,
        // which refuses a destroyed activity.
        ImageMessageAdapter imageAdapter = new ImageMessageAdapter(context.getApplicationContext(), images);
        imageAdapter.setOnItemClickListener(new ImageMessageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int imagePosition) {
                // imagePosition is the index within this message's images; position is the outer
                // row captured at bind time.
                onItemClickListener.onImageClick(position, imagePosition);
            }

            @Override
            public void onLongClick(int imagePosition) {
                onItemClickListener.onImageLongClick(position, imagePosition);
            }
        });
        // Each bind sets a new nested adapter, replacing the one a recycled holder kept from
        // another message.
        holder.rcvImage.setAdapter(imageAdapter);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemClickListener.onLongClick(position);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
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

    public interface OnItemClickListener {
        void onLongClick(int position);

        void onImageClick(int position, int imagePosition);

        void onImageLongClick(int position, int imagePosition);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtContent;
        TextView txtTime;
        RecyclerView rcvImage;

        /**
         * Runs the same four lookups for both layouts; a view that a layout lacks leaves its field
         * null.
         */
        ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txt_name);
            txtContent = view.findViewById(R.id.txt_content);
            txtTime = view.findViewById(R.id.txt_time);
            rcvImage = view.findViewById(R.id.rcv_image);
        }
    }
}
