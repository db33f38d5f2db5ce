/*
 * Backs an auto-complete field with Department2 entries, matching typed text against each name
 * after lowercasing and Util.removeAccent on both sides. items is the same list handed to
 * ArrayAdapter, so the clear and add calls in publishResults rewrite it. That in turn changes what
 * getItem, getCount and getView return. tempItems, copied once in the constructor, holds the full
 * set and is what every filter pass scans. Each row is an item_region_auto_complete layout showing
 * the name.
 */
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
import com.cydaro.model.Department2;
import com.cydaro.util.Util;

import java.util.ArrayList;

public class QuarterAutoCompleteAdapter2 extends ArrayAdapter<Department2> {
    private Context context;
    private int resuorseId;
    /**
     * The suggestions field only ever holds the empty list made in the constructor; filtering
     * builds a local list of the same name instead.
     */
    private ArrayList<Department2> items, tempItems, suggestions;

    public QuarterAutoCompleteAdapter2(@NonNull Context context, int resource, @NonNull ArrayList<Department2> items) {
        super(context, resource, items);
        this.context = context;
        this.resuorseId = resource;
        this.items = items;
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        try {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.item_region_auto_complete, parent, false);
            }
            // getItem reads items, which after filtering holds only the current matches, so
            // position indexes the filtered list.
            Department2 provinceDetail = getItem(position);
            TextView txtName = view.findViewById(R.id.txt_name);
            txtName.setText(provinceDetail.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Nullable
    @Override
    public Department2 getItem(int position) {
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
            // Gives the department name that the text field shows when an entry is chosen.
            return ((Department2) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // A new list on each pass. Filtering runs off the UI thread, and
                // publishing runs on it.
                ArrayList<Department2> suggestions = new ArrayList<>();
                for (Department2 people : tempItems) {
                    // An entry matches when its normalised name contains the normalised typed text
                    // anywhere, not just at the start.
                    if (Util.removeAccent(people.getName().toLowerCase()).contains(Util.removeAccent(constraint.toString().toLowerCase()))) {
                        suggestions.add(people);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // Null constraint: the results are empty, so the displayed list is cleared on
                // publish.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<Department2> listQuarter = (ArrayList<Department2>) results.values;
            // A count above zero replaces the shown entries with the matches; zero clears them.
            if (results != null && results.count > 0) {
                clear();
                for (Department2 people : listQuarter) {
                    add(people);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };
    @Override
    public long getItemId(int position) {
        return position;
    }
}
