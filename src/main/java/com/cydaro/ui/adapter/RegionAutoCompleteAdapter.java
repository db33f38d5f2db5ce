/*
 * Supplies region suggestions to an autocomplete field. The dropdown shows each region's name,
 * followed by its parent's name when there is one, and a pick fills the field with the name alone.
 * getFilter returns a Filter that matches typed text against a copy of the full list, and
 * publishResults replaces the adapter's contents with the matches. The constructor's list is both
 * ArrayAdapter's backing list and items, so clear and add change it, and getCount and getItem then
 * report the filtered set.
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
import com.cydaro.model.RegionDetail;
import com.cydaro.util.Util;

import java.util.ArrayList;

public class RegionAutoCompleteAdapter extends ArrayAdapter<RegionDetail> {
    private Context context;
    private int resuorseId;
    private ArrayList<RegionDetail> items;
    /**
     * Full set, copied once; filtering always searches it, so regions dropped from items by an
     * earlier filter can match again.
     */
    private ArrayList<RegionDetail> tempItems;
    private ArrayList<RegionDetail> suggestions;

    public RegionAutoCompleteAdapter(@NonNull Context context, int resource, @NonNull ArrayList<RegionDetail> items) {
        super(context, resource, items);
        this.context = context;
        this.resuorseId = resource;
        this.items = items;
        // A separate copy, since clear() empties the list shared with ArrayAdapter.
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<RegionDetail>();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        try {
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.item_region_auto_complete, parent, false);
            }

            // Reads from items, which holds the current matches, so position counts within the
            // filtered list.
            RegionDetail x = getItem(position);
            TextView name = view.findViewById(R.id.txt_name);

            // With no parent the row shows the name alone; otherwise it shows "name - parent".
            if (x.getParentName() != null) {
                name.setText(x.getName() + " - " + x.getParentName());
            }
            else {
                name.setText(x.getName());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Nullable
    @Override
    public RegionDetail getItem(int position) {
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

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the filtered list changes.
        return position;
    }

    private Filter filter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            RegionDetail region = (RegionDetail) resultValue;
            // Only the name goes into the text field, not the parent suffix shown in the dropdown.
            return region.getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // Each run collects its matches into its own list.
                ArrayList<RegionDetail> suggestions = new ArrayList<>();
                // accent-insensitive, case-insensitive substring match
                for (RegionDetail item : tempItems) {
                    // Both the region name and the typed text are lower-cased and passed through
                    // Util.removeAccent before the substring test.
                    if (Util.removeAccent(item.getName().toLowerCase()).contains(Util.removeAccent(constraint.toString().toLowerCase()))) {
                        suggestions.add(item);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint returns zero results, which publishResults treats as no match,
                // emptying the list.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<RegionDetail> filterList = (ArrayList<RegionDetail>) results.values;
            if (results != null && results.count > 0) {
                // Runs on the UI thread after performFiltering has run on a worker thread, and
                // replaces the shown list with the matches.
                clear();
                for (RegionDetail region : filterList) {
                    add(region);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };
}
