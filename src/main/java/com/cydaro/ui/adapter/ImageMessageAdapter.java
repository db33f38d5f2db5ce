/*
 * Shows a list of image paths as RecyclerView rows, each with a loading indicator that is hidden
 * once its image appears. Each bind first tries Picasso with the path appended to the file host.
 * If that fails, it retries with Glide using the path as given. Taps and long presses pass the row
 * position to one OnItemClickListener, which must be set before the user can touch a row.
 */
package com.cydaro.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydaro.R;
import com.cydaro.network.BuildConfig;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class ImageMessageAdapter extends RecyclerView.Adapter<ImageMessageAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference and exposed through getArrayList, so callers can edit it. The RecyclerView
     * must then be notified for the rows to match.
     */
    private ArrayList<String> arrayList;
    private OnItemClickListener onItemClickListener;

    public ImageMessageAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.bind(arrayList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemClickListener.onLongClick(position);
                // Returning true consumes the long press, so a normal click is not also delivered
                // for it.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public ArrayList<String> getArrayList() {
        return arrayList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        RoundedImageView ivImage;
        @BindView(R.id.av_load)
        AVLoadingIndicatorView avLoad;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(String src) {
            // Shown again on every bind because a recycled row may have hidden it.
            if (avLoad != null)
                avLoad.setVisibility(View.VISIBLE);
            // Cancels any Glide request left from an earlier bind's fallback, which could
            // otherwise load into this view after Picasso sets the new image.
            Glide.with(context).clear(ivImage);
            // fit waits until the view has been measured and scales the image to its size;
            // centerCrop fills the view and cuts off the overflow.
            Picasso.with(context)
                    .load(BuildConfig.fileHost() + src)
                    .fit()
                    .centerCrop()
                    .into(ivImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            if (avLoad != null)
                                avLoad.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            // Retry with the raw source when the server-relative URL cannot be loaded
                            Glide.with(context).load(src).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    if (avLoad != null)
                                        avLoad.setVisibility(View.GONE);
                                    // Returning false lets Glide set the drawable into ivImage
                                    // itself.
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // The indicator stays visible when the fallback also fails.
                                    // Returning false lets Glide handle the failure as usual.
                                    return false;
                                }
                            }).into(ivImage);
                        }
                    });
        }
    }
}
