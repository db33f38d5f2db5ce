/*
 * Supplies region suggestions to an auto-complete text box: each row shows a Region's name, and
 * the Filter narrows the shown regions to those whose name contains the typed text. The list given
 * to the constructor is also handed to ArrayAdapter, so clear() and add() in publishResults change
 * the same list that getItem and getCount read. tempItems keeps a copy of the full set for every
 * search to scan. Filtering runs in performFiltering, and its results replace the visible list in
 * publishResults.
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
import com.cydaro.model.Region;
import com.cydaro.util.Util;

import java.util.ArrayList;

public class RegionAutoCompleteAdapter2 extends ArrayAdapter<Region> {

    private Context context;
    private int resuorseId;
    /**
     * items is the shown list and shrinks or grows with each filter pass; tempItems is never
     * changed after construction.
     */
    private ArrayList<Region> items, tempItems, suggestions;

    public RegionAutoCompleteAdapter2(@NonNull Context context, int resuorseId, @NonNull ArrayList<Region> objects) {
        super(context, resuorseId, objects);
        this.context = context;
        this.resuorseId = resuorseId;
        this.items = objects;
        tempItems = new ArrayList<>(objects);
        suggestions = new ArrayList<>();
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        try {
            // Recycled rows are reused; a row is inflated only when none is offered.
            if (null == convertView) {
                view = LayoutInflater.from(context).inflate(R.layout.item_region_auto_complete, parent, false);

            }

            Region region = getItem(position);
            TextView txtName = view.findViewById(R.id.txt_name);

            txtName.setText(region.getName());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Nullable
    @Override
    public Region getItem(int position) {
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
        return position;
    }

    private Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The region's name, not its toString(), is what the text box shows once a suggestion
            // is picked.
            return ((Region) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // Each pass builds its own list, so a running publish never sees it change.
                ArrayList<Region> suggestions = new ArrayList<>();
                for (Region p : tempItems) {
                    // Both sides are lowercased and passed through Util.removeAccent before a
                    // substring test, so typing "an" keeps a region named "Lan", since "lan"
                    // contains "an".
                    if (Util.removeAccent(p.getName().toLowerCase()).contains(Util.removeAccent(constraint.toString().toLowerCase()))) {
                        suggestions.add(p);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = suggestions;
                results.count = suggestions.size();
                return results;
            } else {
                // A null constraint yields a count of 0, which makes publishResults empty the
                // list.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<Region> resultList = (ArrayList<Region>) results.values;

            // Matches replace the shown rows; with no matches the list is left empty.
            if (results != null && results.count > 0) {
                clear();
                for (Region region : resultList) {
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
