/*
 * Shows one row per RegionDetail name and styles the last row differently from the others: it gets
 * the primary colour and no arrow, while earlier rows show an arrow. A tap on a row passes its
 * position to the listener set through setOnItemClickListener.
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
import com.cydaro.model.RegionDetail;

import java.util.ArrayList;

public class RegionNameAdapter extends RecyclerView.Adapter<RegionNameAdapter.ViewHolder> {

    private Context context;
    private ArrayList<RegionDetail> arrayList;
    /**
     * Called directly from each row's click handler, so it has to be set before any row can be
     * tapped.
     */
    private RegionNameAdapter.OnItemClickListener onItemClickListener;

    public RegionNameAdapter(Context context, ArrayList<RegionDetail> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public RegionNameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_region_name, parent, false);
        return new RegionNameAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RegionNameAdapter.ViewHolder holder, int position) {
        holder.bind(arrayList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this row was bound.
                onItemClickListener.onClick(position);
            }
        });

        // With three entries, only position 2 loses its arrow and turns colorPrimary. Both
        // branches set visibility and colour because a recycled row may still carry the other
        // style.
        if (position == arrayList.size() - 1) {
            holder.txtArrow.setVisibility(View.GONE);
            holder.txtName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.txtArrow.setVisibility(View.VISIBLE);
            holder.txtName.setTextColor(context.getResources().getColor(R.color.textColor));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_arrow)
        TextView txtArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills txtName and txtArrow through the generated
            // RegionNameAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        void bind(RegionDetail regionDetail) {
            txtName.setText(regionDetail.getName());
        }

    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(RegionNameAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
