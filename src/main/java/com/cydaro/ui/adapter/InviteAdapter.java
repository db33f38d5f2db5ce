/*
 * Lists device contacts, each with an invite button, and narrows them by name. The constructor's
 * list is the displayed one, which filer clears and refills. A copy made at construction is the
 * source that filer works from. Taps on an invite button reach one listener as a position.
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
import com.cydaro.model.DeviceContact;

import java.util.ArrayList;

public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * The caller's list, displayed and rewritten in place by filer.
     */
    private ArrayList<DeviceContact> suggestions;
    private ArrayList<DeviceContact> arrayList;

    public InviteAdapter(Context context, ArrayList<DeviceContact> suggestions) {
        this.suggestions = suggestions;
        this.context = context;
        this.arrayList = new ArrayList<>(suggestions);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invite, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.bind(suggestions.get(position));
        holder.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position indexes the current filtered list, so the receiver must look it up
                // there and not in the full list. A listener must be set before any tap.
                onItemClickListener.onInviteClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Matches the contact name only, as a case-insensitive substring, and keeps the copy's order;
     * for example "an" keeps "Lan" and "Andrew". Empty text restores all contacts.
     */
    public void filer(String text) {
        if (!text.isEmpty()) {
            suggestions.clear();
            for (DeviceContact checklistItem : arrayList) {
                if (checklistItem.getName().toLowerCase().contains(text.toLowerCase())) {
                    suggestions.add(checklistItem);
                }
            }
        } else {
            suggestions.clear();
            suggestions.addAll(arrayList);
        }

        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onInviteClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_avatar)
        TextView txtAvatar;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_phone)
        TextView txtPhone;
        @BindView(R.id.btn_invite)
        TextView btnInvite;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(DeviceContact contact) {
            // The avatar shows the name's first character, or nothing for an empty name.
            if (!contact.getName().isEmpty()) {
                txtAvatar.setText(contact.getName().substring(0, 1));
            } else {
                txtAvatar.setText("");
            }
            txtName.setText(contact.getName());
            txtPhone.setText(contact.getPhone());

        }
    }
}
