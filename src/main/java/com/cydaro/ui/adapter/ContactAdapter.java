/*
 * Adapter over a caller-owned list of Contact. Each bind loads the avatar from the chat host with
 * Glide and sets the name, and a tap reports the row's position through OnItemClickListener, which
 * must be set before rows can be tapped.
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
import com.cydaro.model.Contact;
import com.cydaro.network.BuildConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Chat contacts with avatar and name; a tap hands the position to the listener.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Contact> arrayList;
    private OnItemClickListener onItemClickListener;

    public ContactAdapter(Context context, ArrayList<Contact> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Contact contact = arrayList.get(position);
        // The image path is appended to chatHost, so getImage must be a path relative to that
        // host; the default avatar shows while loading.
        Glide.with(context)
                .load(BuildConfig.chatHost() + contact.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_default_avatar))
                .into(holder.imgAvatar);
        holder.txtName.setText(contact.getName());
        // position is captured when the row is bound, so the caller must notify the adapter after
        // changing the list, or taps report stale positions.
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgAvatar;
        TextView txtName;

        ViewHolder(View view) {
            super(view);
            imgAvatar = view.findViewById(R.id.img_avatar);
            txtName = view.findViewById(R.id.txt_name);
        }
    }
}
