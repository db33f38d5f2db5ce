/*
 * Binds WorkType entries into item_work_type rows. Each row shows a 1-based number and the work
 * type's name, with its checklist names listed one per line beneath it. Rows have no click
 * handling.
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
import com.cydaro.model.ChecklistModel;
import com.cydaro.model.WorkType;

import java.util.ArrayList;

/**
 * A template's work types, numbered, each with the names of its checklists beneath it. Read only.
 */
public class WorkTypeAdapter extends RecyclerView.Adapter<WorkTypeAdapter.ItemAdapter> {
    private Context context;
    private ArrayList<WorkType> workTypes;

    public WorkTypeAdapter(ArrayList<WorkType> workTypes, Context context) {
        this.workTypes = workTypes;
        this.context = context;
    }

    @NonNull
    @Override
    public ItemAdapter onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemAdapter(LayoutInflater.from(context).inflate(R.layout.item_work_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAdapter itemAdapter, int i) {
        WorkType workType = workTypes.get(i);
        // The adapter position is 0-based, so the first row reads "1. " followed by its name.
        itemAdapter.txtName.setText((i + 1) + ". " + workType.getName());
        // Collects the checklist lines. A null or empty checklist list leaves this empty, so the
        // text below is cleared.
        StringBuilder checklists = new StringBuilder();
        if (workType.getChecklists() != null) {
            for (ChecklistModel checklist : workType.getChecklists()) {
                // A newline goes only between entries. Checklists named A and B give "- A\n- B",
                // with no trailing newline.
                if (checklists.length() > 0) checklists.append('\n');
                checklists.append("- ").append(checklist.getName());
            }
        }
        // Runs on every bind, so a recycled row never keeps the previous work type's checklists.
        itemAdapter.txtChecklists.setText(checklists);
    }

    @Override
    public int getItemCount() {
        return workTypes.size();
    }

    public class ItemAdapter extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtChecklists;

        public ItemAdapter(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
            txtChecklists = itemView.findViewById(R.id.txt_checklists);
        }
    }
}
