package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaro.R;
import com.cydaro.model.Staff;
import com.cydaro.util.Util;

import java.util.ArrayList;

/**
 * Autocomplete over Staff names, as QuarterAutoCompleteAdapter does for departments: filtering
 * rewrites the caller's list, so the caller can read the picked staff by position from it.
 */
public class StaffAutoCompleteAdapter extends ArrayAdapter<Staff> {
    private Context context;
    private ArrayList<Staff> items, tempItems, suggestions;

    public StaffAutoCompleteAdapter(@NonNull Context context, int resource, @NonNull ArrayList<Staff> items) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_region_auto_complete, parent, false);
        }
        TextView txtName = view.findViewById(R.id.txt_name);
        txtName.setText(getItem(position).getName());
        return view;
    }

    @Nullable
    @Override
    public Staff getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return filter;
    }

    private Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((Staff) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint == null) {
                return new FilterResults();
            }
            suggestions.clear();
            for (Staff staff : tempItems) {
                if (Util.removeAccent(staff.getName().toLowerCase()).contains(Util.removeAccent(constraint.toString().toLowerCase()))) {
                    suggestions.add(staff);
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = suggestions;
            filterResults.count = suggestions.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            clear();
            if (results.count > 0) {
                for (Staff staff : (ArrayList<Staff>) results.values) {
                    add(staff);
                }
            }
            notifyDataSetChanged();
        }
    };

    @Override
    public long getItemId(int position) {
        return position;
    }
}
