/*
 * Drives RecyclerViewEmptySupport with a minimal adapter and checks that the empty view and the
 * list swap visibility as the adapter's contents change. The swap must also happen whichever of
 * setEmptyView and setAdapter is called first. Since the adapter's list is changed directly and
 * then notified, the empty-view state must follow adapter notifications, not only the calls that
 * set things up.
 */
package com.cydaro.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewEmptySupportTest {

    /**
     * Only getItemCount matters. The test edits items directly, so every change must be followed
     * by a notify call for the list to see it.
     */
    private static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Test
    public void emptyViewFollowsAdapterContents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Empty view first, then the adapter (TimelineActivity's order).
        RecyclerViewEmptySupport list = new RecyclerViewEmptySupport(activity);
        View empty = new View(activity);
        list.setEmptyView(empty);
        // Even before any adapter is set, the empty view is expected to show.
        assertEquals(View.VISIBLE, empty.getVisibility());
        Adapter adapter = new Adapter();
        list.setAdapter(adapter);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // With an empty adapter, the list itself is hidden, not only covered by the empty view.
        assertEquals(View.GONE, list.getVisibility());

        adapter.items.add("task");
        adapter.notifyDataSetChanged();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());

        adapter.items.clear();
        // Only notifyItemRemoved is sent here. The empty view must therefore react to item-range
        // notifications too, not only to notifyDataSetChanged.
        adapter.notifyItemRemoved(0);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // Adapter with items first, then the empty view (ListTemplateActivity's order).
        RecyclerViewEmptySupport other = new RecyclerViewEmptySupport(activity);
        Adapter filled = new Adapter();
        filled.items.add("template");
        other.setAdapter(filled);
        View otherEmpty = new View(activity);
        other.setEmptyView(otherEmpty);
        // An empty view set after a filled adapter must be hidden at once, without any change
        // notification.
        assertEquals(View.GONE, otherEmpty.getVisibility());
        assertEquals(View.VISIBLE, other.getVisibility());
    }
}
