/*
 * Shows a row of checklist images loaded with Glide, with a delete button per image when enabled,
 * and forwards taps and deletions through OnItemClickListener. The list is shared with the caller,
 * and a delete removes the item from it in place before the whole list is redrawn.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydaro.R;
import com.cydaro.model.ChecklistImage;
import com.cydaro.network.BuildConfig;

import java.util.ArrayList;

public class ChecklistImageAdapter extends RecyclerView.Adapter<ChecklistImageAdapter.ViewHolder> {
    private Context context;
    private ArrayList<ChecklistImage> arrayList;
    private OnItemClickListener onItemClickListener;
    private boolean isDelete;

    public ChecklistImageAdapter(Context context, ArrayList<ChecklistImage> arrayList, boolean isDelete) {
        this.context = context;
        this.arrayList = arrayList;
        this.isDelete = isDelete;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_checklist_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // position is captured here for the tap callback and is renewed on each rebind.
        holder.bind(arrayList.get(position));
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
        void onDelete(int id);

        void onClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.btn_delete)
        ImageView btnDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(final ChecklistImage checklistImage) {
            // Ids 0 and -1 load getImage() as given; any other id is prefixed with
            // BuildConfig.apiHost(). Both paths ask Glide to size the image to 500 pixels.
            if (checklistImage.getId() == 0 || checklistImage.getId() == -1) {
                Glide.with(context)
                        .load(checklistImage.getImage())
                        .apply(new RequestOptions().override(500))
                        .into(img);
            } else {
                Glide.with(context)
                        .load(BuildConfig.apiHost() + checklistImage.getImage())
                        .apply(new RequestOptions().override(500))
                        .into(img);
            }
            // isDelete is fixed at construction and applies to every row.
            if (isDelete) {
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                btnDelete.setVisibility(View.GONE);
            }
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is told first, then the item is removed by equality (the first
                    // match) and every row is rebound, which also refreshes the positions captured
                    // in onBindViewHolder.
                    onItemClickListener.onDelete(checklistImage.getId());
                    arrayList.remove(checklistImage);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
