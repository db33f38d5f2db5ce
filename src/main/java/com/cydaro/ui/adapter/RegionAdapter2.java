/*
 * Binds RegionDetail names into item_region_auto_complete rows and forwards each tap to one
 * OnItemClickListener with the position captured when the row was bound. The list is held by
 * reference and never changed here, so the caller changes it and notifies the adapter.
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
import com.cydaro.model.RegionDetail;

import java.util.ArrayList;

/** Region names, one a row; a tap reports the row's position. */
public class RegionAdapter2 extends RecyclerView.Adapter<RegionAdapter2.ViewHolder> {
    private Context context;
    private ArrayList<RegionDetail> arrayList;
    private OnItemClickListener onItemClickListener;

    public RegionAdapter2(Context context, ArrayList<RegionDetail> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_region_auto_complete, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only the name is shown; the host reads the rest of the RegionDetail from its own list by
        // position.
        holder.txtName.setText(arrayList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so setOnItemClickListener must be called before any
                // row can be tapped.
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
        }
    }
}
