package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the list pickers (department, area, staff): one name each. With multiple set, a tap
 * toggles the row's check mark and getChecked() gives the checked positions; otherwise the row has
 * no check mark. Either way the tap is passed to the listener.
 */
public class PickAdapter extends RecyclerView.Adapter<PickAdapter.ViewHolder> {
    private Context context;
    private List<String> names;
    private boolean multiple;
    private ArrayList<Integer> checked = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public PickAdapter(Context context, List<String> names, boolean multiple) {
        this.context = context;
        this.names = names;
        this.multiple = multiple;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtName.setText(names.get(position));
        if (multiple) {
            holder.txtName.setChecked(checked.contains(position));
        } else {
            holder.txtName.setCheckMarkDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (multiple) {
                    if (!checked.remove(Integer.valueOf(pos))) checked.add(pos);
                    notifyItemChanged(pos);
                }
                if (onItemClickListener != null) onItemClickListener.onClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    /** The checked positions, in the order they were checked. */
    public ArrayList<Integer> getChecked() {
        return checked;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView txtName;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
        }
    }
}
