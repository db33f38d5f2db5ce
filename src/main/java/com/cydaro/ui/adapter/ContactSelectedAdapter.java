/*
 * Lists the chosen contacts by name from a caller-owned list. The delete control passes the bound
 * position to OnItemClickListener.onDelete, and the adapter changes nothing itself, so the
 * listener must update the list and notify.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.R;
import com.cydaro.model.Contact;

import java.util.ArrayList;

/**
 * The chosen members as chips; the remove control hands the position to the listener, which moves
 * the contact back itself.
 */
public class ContactSelectedAdapter extends RecyclerView.Adapter<ContactSelectedAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Contact> arrayList;
    private OnItemClickListener onItemClickListener;

    public ContactSelectedAdapter(Context context, ArrayList<Contact> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_contact_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the name is shown; no avatar is loaded for a chosen contact.
        holder.txtName.setText(arrayList.get(position).getName());
        // position is fixed at bind time, so after a removal the listener must notify the adapter,
        // or rows below keep their old index and report the wrong position.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws if no listener was set, since the field is still null.
                onItemClickListener.onDelete(position);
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
        void onDelete(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        View btnDelete;

        ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txt_name);
            btnDelete = view.findViewById(R.id.btn_delete);
        }
    }
}
