/*
 * Binds Statement objects into the platform's two-line row, simple_list_item_2, through its text1
 * and text2 ids, so no app layout is involved. onBindViewHolder builds both lines by string
 * concatenation on every bind.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.model.Statement;

import java.util.ArrayList;

/**
 * Violation statements: the staff member and department (first line), what happened, what was done
 * and when (second line). The list is held by reference; the caller fills it and notifies.
 */
public class StatementAdapter extends RecyclerView.Adapter<StatementAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Statement> statements;

    public StatementAdapter(Context context, ArrayList<Statement> statements) {
        this.context = context;
        this.statements = statements;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Statement statement = statements.get(position);
        // For a staff member named Staff A with id 12 whose quarter is named Q1 this gives "Staff
        // A (12) - Q1"; with no quarter the suffix is dropped, and a null name or id prints as the
        // word null.
        holder.txtStaff.setText(statement.getViolationStaffName() + " (" + statement.getViolationStaffId() + ")"
                + (statement.getQuarter() == null ? "" : " - " + statement.getQuarter().getName()));
        // The three parts are joined with " - " without checks, so any null part appears as null
        // in the line.
        holder.txtContent.setText(statement.getViolationContent() + " - " + statement.getResult() + " - " + statement.getViolationDate());
    }

    @Override
    public int getItemCount() {
        return statements.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtStaff;
        TextView txtContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // These are the android.R ids, because the row comes from the platform layout.
            txtStaff = itemView.findViewById(android.R.id.text1);
            txtContent = itemView.findViewById(android.R.id.text2);
        }
    }
}
