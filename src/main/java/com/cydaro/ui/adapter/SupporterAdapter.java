/*
 * Binds a list of Staff into item_supporter rows that show each staff name. The list is held by
 * reference, so a delete tap removes the entry from the caller's own list and then redraws all
 * rows. The listener's onDelete runs before that removal, so it still sees the entry at that
 * position. Row taps and delete taps both go to the one OnItemClickListener set through
 * setOnItemClickListener, and each is skipped when no listener is set.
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

import com.cydaro.R;
import com.cydaro.model.Staff;

import java.util.ArrayList;

/**
 * Staff names (the supporters of a task). With isDelete each row has a delete button that removes
 * the staff from the caller's list, which the caller later sends.
 */
public class SupporterAdapter extends RecyclerView.Adapter<SupporterAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Staff> arrayList;
    /**
     * Fixed at construction, so every row gets the same choice of showing or hiding its delete
     * button.
     */
    private boolean isDelete;
    private OnItemClickListener onItemClickListener;

    public SupporterAdapter(Context context, ArrayList<Staff> arrayList, boolean isDelete) {
        this.context = context;
        this.arrayList = arrayList;
        this.isDelete = isDelete;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_supporter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.txtName.setText(arrayList.get(position).getName());
        // GONE rather than INVISIBLE, so rows without delete leave no empty space where the button
        // would be.
        holder.btnDelete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) onItemClickListener.onDelete(position);
                // Removing after the callback lets onDelete still read the entry at this position.
                arrayList.remove(position);
                // Rebinds every visible row, so each row's click handlers capture its new position
                // once the list has shifted.
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) onItemClickListener.onClick(position);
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

    /**
     * Both callbacks receive the adapter position that was captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onClick(int position);

        void onDelete(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        ImageView btnDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
            btnDelete = itemView.findViewById(R.id.btn_delete);
        }
    }
}
