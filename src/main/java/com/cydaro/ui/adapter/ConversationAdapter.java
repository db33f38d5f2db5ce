/*
 * Adapter over a caller-owned list of Conversation. onBindViewHolder hands each item to
 * ViewHolder.bind, which fills the avatar, name, last-message preview, time and unread badge, then
 * attaches the listeners. A tap passes the Conversation itself and a long press passes its
 * position to OnMesengerClick, which must be set before rows are touched.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydaro.R;
import com.cydaro.model.Conversation;
import com.cydaro.model.Message;
import com.cydaro.network.BuildConfig;
import com.cydaro.util.Toolbox;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * The conversation list: avatar, name, last message with its time, and the unread count. A tap
 * opens the conversation, a long press asks to delete it.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Conversation> arrayList;
    private OnMesengerClick onMesengerClick;

    public ConversationAdapter(Context context, ArrayList<Conversation> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Conversation conversation = arrayList.get(position);
        holder.bind(conversation);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The object captured at bind time is passed rather than a position, so no index
                // lookup is needed on tap.
                onMesengerClick.onclick(conversation);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Unlike the tap, this passes the position captured at bind time, so the adapter
                // must be re-notified after a removal.
                onMesengerClick.onDelete(position);
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnMesengerClick(OnMesengerClick onMesengerClick) {
        this.onMesengerClick = onMesengerClick;
    }

    public interface OnMesengerClick {
        void onclick(Conversation conversation);

        void onDelete(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgAvatar;
        TextView txtName;
        TextView txtContent;
        TextView txtTime;
        TextView txtUnread;

        ViewHolder(View view) {
            super(view);
            imgAvatar = view.findViewById(R.id.img_avatar);
            txtName = view.findViewById(R.id.txt_name);
            txtContent = view.findViewById(R.id.txt_content);
            txtTime = view.findViewById(R.id.txt_time);
            txtUnread = view.findViewById(R.id.txt_unread);
        }

        void bind(Conversation conversation) {
            // getInfo must be non-null; the avatar URL is the chat host plus its image path, with
            // the default avatar shown while loading.
            Glide.with(context)
                    .load(BuildConfig.chatHost() + conversation.getInfo().getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_default_avatar))
                    .into(imgAvatar);
            txtName.setText(conversation.getInfo().getName());
            Message last = conversation.getLastMessage();
            // A conversation without messages blanks both fields, which also clears text left over
            // from a recycled row.
            if (last == null) {
                txtContent.setText("");
                txtTime.setText("");
            } else {
                // A message with no text but at least one image shows the localized image label
                // instead of an empty preview; if text is present, it is shown even when images
                // exist.
                boolean onlyImages = (last.getContent() == null || last.getContent().isEmpty()) && last.getImages() != null && !last.getImages().isEmpty();
                txtContent.setText(onlyImages ? context.getString(R.string.image) : last.getContent());
                try {
                    // createdAt is parsed as yyyy-MM-dd HH:mm:ss in the device time zone and
                    // reformatted by Toolbox; if parsing fails, the raw string is shown as it
                    // stands.
                    txtTime.setText(Toolbox.formatDateHour(context, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(last.getCreatedAt())));
                } catch (ParseException e) {
                    txtTime.setText(last.getCreatedAt());
                }
            }
            // A null count is treated as 0. The badge hides at 0 and shows otherwise, so 3 unread
            // shows a visible 3; the text is set either way.
            int unread = conversation.getUnread() == null ? 0 : conversation.getUnread();
            txtUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            txtUnread.setText(String.valueOf(unread));
        }
    }
}
