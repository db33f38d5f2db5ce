/*
 * Binds TemplateType entries into item_template_type rows that show each name. A tap passes that
 * row's TemplateType object to the OnClickItem set through setOnClickItem.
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
import com.cydaro.model.TemplateType;

import java.util.ArrayList;

/**
 * One row per template type, by name. A tap hands the type to OnClickItem.
 */
public class TemplateTypeAdapter extends RecyclerView.Adapter<TemplateTypeAdapter.ItemAdapter> {
    private Context context;
    private ArrayList<TemplateType> templateTypes;
    private OnClickItem onClickItem;

    /**
     * The arguments are the list first and the context second, the same order as TemplateAdapter.
     */
    public TemplateTypeAdapter(ArrayList<TemplateType> templateTypes, Context context) {
        this.templateTypes = templateTypes;
        this.context = context;
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    @NonNull
    @Override
    public ItemAdapter onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemAdapter(LayoutInflater.from(context).inflate(R.layout.item_template_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAdapter itemAdapter, int i) {
        TemplateType type = templateTypes.get(i);
        itemAdapter.txtName.setText(type.getName());
        // The lambda captures this row's TemplateType, so the callback gets the object itself.
        // setOnClickItem must be called before any tap.
        itemAdapter.itemView.setOnClickListener(v -> onClickItem.onClick(type));
    }

    @Override
    public int getItemCount() {
        return templateTypes.size();
    }

    public class ItemAdapter extends RecyclerView.ViewHolder {
        TextView txtName;

        public ItemAdapter(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
        }
    }

    public interface OnClickItem {
        void onClick(TemplateType type);
    }
}
