package com.cydaro.ui.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * The picked images of a form: local paths and, when editing, full URLs of the images already on
 * the server. Deleting removes the image from the list and then tells the listener its path.
 */
public class ImageSelectedAdapter extends ImageAdapter {
    private OnItemClickListener onItemClickListener;

    public ImageSelectedAdapter(Context context, ArrayList<String> arrayList) {
        super(context, arrayList, true);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onItemDeleted(String path) {
        if (onItemClickListener != null) onItemClickListener.onDelete(path);
    }

    @Override
    protected void onItemClicked(int position) {
        if (onItemClickListener != null) onItemClickListener.onClick(position);
    }

    public interface OnItemClickListener {
        void onDelete(String path);

        void onClick(int position);
    }
}
