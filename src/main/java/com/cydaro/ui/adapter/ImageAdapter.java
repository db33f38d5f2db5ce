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
 * Picked local images, loaded as given. With isDelete each one has a delete button, which removes
 * the path from the caller's list (held by reference) and redraws.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> images;
    private boolean isDelete;

    public ImageAdapter(Context context, ArrayList<String> images, boolean isDelete) {
        this.context = context;
        this.images = images;
        this.isDelete = isDelete;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_checklist_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String path = images.get(position);
        Glide.with(context).load(path).apply(new RequestOptions().override(500)).into(holder.img);
        holder.btnDelete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                images.remove(path);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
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
