/*
 * Binds Template entries into item_template rows that show each name, with two tap targets per
 * row. A tap on the row passes the Template object to the OnClickItem set through setOnClickItem.
 * A tap on the details button starts TemplateDetailActivity with the template's id and name as
 * extras. The result comes back to the hosting activity's onActivityResult, because the request is
 * started from the context cast to Activity.
 */
package com.cydaro.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.R;
import com.cydaro.model.Template;
import com.cydaro.ui.activity.TemplateDetailActivity;

import java.util.ArrayList;

/**
 * One row per template. A tap on the row hands the template to OnClickItem; its details button
 * opens TemplateDetailActivity for a result under the request code ListTemplateActivity forwards
 * (222), so an inspection started there closes the list the same way.
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ItemAdapter> {
    /**
     * This code is handed back to the hosting activity together with the detail screen's result.
     */
    private static final int REQUEST_CODE_CREATE_INSPECTION = 222;
    private Context context;
    private ArrayList<Template> templates;
    private OnClickItem onClickItem;

    /**
     * The arguments are the list first and the context second, the reverse of the staff and report
     * adapters.
     */
    public TemplateAdapter(ArrayList<Template> templates, Context context) {
        this.templates = templates;
        this.context = context;
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    @NonNull
    @Override
    public ItemAdapter onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemAdapter(LayoutInflater.from(context).inflate(R.layout.item_template, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAdapter itemAdapter, int i) {
        Template template = templates.get(i);
        itemAdapter.txtName.setText(template.getName());
        // The lambda captures this row's Template, so the callback gets the object itself and not
        // a position. setOnClickItem must be called before any tap.
        itemAdapter.itemView.setOnClickListener(v -> onClickItem.onClick(template));
        // The constructor's context must be an Activity, because it is cast to start the detail
        // screen for a result. Any other Context would throw ClassCastException here.
        itemAdapter.btnDetail.setOnClickListener(v -> {
            Intent intent = new Intent(context, TemplateDetailActivity.class);
            // The receiving screen has to read these exact extra keys to get the template's id and
            // name.
            intent.putExtra("templateid", template.getId());
            intent.putExtra("templateName", template.getName());
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_CREATE_INSPECTION);
        });
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    public class ItemAdapter extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView btnDetail;

        public ItemAdapter(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
            btnDetail = itemView.findViewById(R.id.btn_detail);
        }
    }

    public interface OnClickItem {
        void onClick(Template t);
    }
}
