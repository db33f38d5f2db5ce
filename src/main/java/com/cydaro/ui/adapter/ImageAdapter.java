/*
 * Binds a list of image strings to item_checklist_image rows: onBindViewHolder loads each string
 * through Glide and wires a delete click and a row click to the protected hooks onItemDeleted and
 * onItemClicked, which do nothing unless a subclass overrides them. The list is held by reference,
 * so the delete click shortens the caller's list before the hook runs.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydaro.R;

import java.util.ArrayList;

/**
 * Shows images by local path or full URL. With isDelete each image has a delete button that
 * removes it from the caller's list, which the caller later uploads.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private Context context;
    /**
     * Not copied: removals in the delete click change the caller's list, and getItemCount reads
     * its current size.
     */
    private ArrayList<String> arrayList;
    /**
     * Only decides whether each row's delete button is visible; the delete listener is set either
     * way.
     */
    private boolean isDelete;

    public ImageAdapter(Context context, ArrayList<String> arrayList, boolean isDelete) {
        this.context = context;
        this.arrayList = arrayList;
        this.isDelete = isDelete;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_checklist_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final String path = arrayList.get(position);
        // override(500) gives Glide a 500 by 500 pixel target size, so large photos are decoded
        // smaller for each row.
        Glide.with(context).load(path).apply(new RequestOptions().override(500)).into(holder.img);
        holder.btnDelete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // remove(Object) drops the first string equal to path, so with two equal paths the
                // earlier one goes; the list is redrawn before the hook runs, so an override sees
                // it already shortened.
                arrayList.remove(path);
                notifyDataSetChanged();
                onItemDeleted(path);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time; notifyDataSetChanged after a delete
                // rebinds every row, which refreshes it.
                onItemClicked(position);
            }
        });
    }

    /** Called after an image was removed from the list. */
    protected void onItemDeleted(String path) {
    }

    protected void onItemClicked(int position) {
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView btnDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            btnDelete = itemView.findViewById(R.id.btn_delete);
        }
    }
}
