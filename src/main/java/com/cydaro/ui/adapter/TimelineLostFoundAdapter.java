/*
 * Binds Timeline entries into the platform two-line list item. The first line holds the user's
 * name and the action, and the second holds the time reformatted through Toolbox.formatDateHour.
 * Rows have no avatar and no click handling.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.model.Timeline;
import com.cydaro.util.Toolbox;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * A lost-and-found item's log: who did what (first line) and when (second line).
 */
public class TimelineLostFoundAdapter extends RecyclerView.Adapter<TimelineLostFoundAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Timeline> timelines;
    /**
     * Expects year-month-day then 24-hour hour:minute:second, and is reused for every row.
     */
    private SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public TimelineLostFoundAdapter(Context context, ArrayList<Timeline> timelines) {
        this.context = context;
        this.timelines = timelines;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the platform's own two-line layout, so no app layout is needed. Its text1 and text2
        // views are looked up in ViewHolder.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Timeline timeline = timelines.get(position);
        // With no user the line is the content alone. Otherwise it is the name, a space, then the
        // content, so a user "Guard" with content "found the item" reads "Guard found the item".
        holder.txtContent.setText(timeline.getUser() == null ? timeline.getContent()
                : timeline.getUser().getName() + " " + timeline.getContent());
        // A time that does not parse is shown as sent.
        holder.txtTime.setText(timeline.getCreatedAt());
        try {
            // A null createdAt throws NullPointerException inside parse. It is caught with
            // ParseException, so the raw text stays on the second line.
            holder.txtTime.setText(Toolbox.formatDateHour(context, formatFrom.parse(timeline.getCreatedAt())));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return timelines.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtContent;
        TextView txtTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtContent = itemView.findViewById(android.R.id.text1);
            txtTime = itemView.findViewById(android.R.id.text2);
        }
    }
}
