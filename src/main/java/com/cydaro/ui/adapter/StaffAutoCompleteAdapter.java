/*
 * Backs an AutoCompleteTextView of staff. items is the same list handed to ArrayAdapter, so
 * clear() and add() in publishResults rewrite it in place, and getItem and getCount then read only
 * the current matches. tempItems holds the starting staff, and every filter pass searches it, so a
 * longer or shorter query always works from the full set.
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
import com.cydaro.model.Staff;
import com.cydaro.util.Util;

import java.util.ArrayList;

/**
 * Autocomplete over staff names. A name matches when it contains the typed text, with both
 * lowercased and passed through Util.removeAccent.
 */
public class StaffAutoCompleteAdapter extends ArrayAdapter<Staff> {
    private Context context;
    private int resuorseId;
    private ArrayList<Staff> items, tempItems, suggestions;

    public StaffAutoCompleteAdapter(@NonNull Context context, int resource, @NonNull ArrayList<Staff> items) {
        super(context, resource, items);
        this.context = context;
        this.resuorseId = resource;
        this.items = items;
        // tempItems is copied once here, so staff the caller adds to items later are not searched.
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
            // After a filter pass, items holds only the matches, so this row shows the match at
            // that position.
            Staff provinceDetail = getItem(position);
            TextView txtName = view.findViewById(R.id.txt_name);
            txtName.setText(provinceDetail.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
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
            if (constraint != null) {
                // suggestions gets a new list on every call. performFiltering runs on a worker
                // thread, and publishResults runs on the UI thread.
                suggestions = new ArrayList<>();
                for (Staff people : tempItems) {
                    // Both sides are lowercased before removeAccent: typed "AN" becomes "an", the
                    // same way a name "Lan" becomes "lan", so case never stops a match.
                    if (Util.removeAccent(people.getName().toLowerCase()).contains(Util.removeAccent(constraint.toString().toLowerCase()))) {
                        suggestions.add(people);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint gives results with count 0, which publishResults treats as no
                // matches and clears the list.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // On the null-constraint path values is null; the cast still passes, and the count
            // check sends that case to the else branch before the list is read.
            ArrayList<Staff> listStaff = (ArrayList<Staff>) results.values;
            if (results != null && results.count > 0) {
                // Clearing first leaves exactly the new matches, in tempItems order.
                clear();
                for (Staff people : listStaff) {
                    add(people);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };
    /**
     * Ids are positions, so an item's id changes whenever a filter pass reorders the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
