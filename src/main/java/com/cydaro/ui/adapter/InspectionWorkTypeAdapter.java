/*
 * Shows inspection work types as expandable rows, each holding a nested checklist list, and
 * narrows them by checklist name or by whether checklists are answered. The list given to the
 * constructor is the one displayed, and the filters clear and refill it in place. A copy taken at
 * construction stays the full source that each filter rebuilds from. Filters build new work type
 * shells that hold the same checklist objects, so answers recorded in a filtered view also show in
 * the full list. Events from every nested ChecklistActionAdapter are forwarded to one
 * OnItemClickListener, with the row's position or id added.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.model.Answer;
import com.cydaro.model.ChecklistModel;
import com.cydaro.model.WorkType;
import com.cydaro.util.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class InspectionWorkTypeAdapter extends RecyclerView.Adapter<InspectionWorkTypeAdapter.ItemAdapter> {

    private Context context;
    /**
     * The displayed list, shared with the caller. getItemCount and binding read it, and the
     * filters rewrite it.
     */
    private ArrayList<WorkType> suggestions;
    /**
     * Full copy taken at construction. Filters only read it, so items the caller adds to its list
     * afterwards never reach it.
     */
    private ArrayList<WorkType> arrayList;
    private OnItemClickListener onItemClickListener;
    /**
     * Ids of work types the user closed. Rows start open because the set starts empty. Keying by
     * id rather than position keeps each row's open or closed state across filtering and view
     * reuse.
     */
    private Set<Integer> collapsedWorkTypeIds = new HashSet<>();

    public InspectionWorkTypeAdapter(ArrayList<WorkType> suggestions, Context context) {
        this.suggestions = suggestions;
        this.context = context;
        this.arrayList = new ArrayList<>(suggestions);
    }

    @NonNull
    @Override
    public ItemAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inspection_worktype, parent, false);
        return new ItemAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAdapter holder, int position) {
        // The row title joins stt and name with ". ", so stt 3 and name "Electric" show "3.
        // Electric".
        holder.tvDepartName.setText(suggestions.get(position).getStt() + ". " + suggestions.get(position).getName());
        final Integer workTypeId = suggestions.get(position).getId();
        // For example, after one tap on the row with id 7, the set holds 7, so when that row is
        // bound again expanded is false and its list is hidden under the down arrow.
        boolean expanded = !collapsedWorkTypeIds.contains(workTypeId);
        holder.recyclerView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.imageView.setImageResource(expanded ? R.drawable.ic_arrow_drop_up_black_24dp : R.drawable.ic_arrow_drop_down_black_24dp);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open or closed is kept per work type id and shown by the nested list's
                // visibility. The arrow icon is switched with it so the two stay in step.
                if (holder.recyclerView.getVisibility() == View.GONE) {
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    holder.imageView.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                    collapsedWorkTypeIds.remove(workTypeId);
                } else {
                    holder.recyclerView.setVisibility(View.GONE);
                    holder.imageView.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                    collapsedWorkTypeIds.add(workTypeId);
                }
            }
        });
        // A fresh nested adapter is built on every bind from the row's current checklists. After a
        // filter, the nested list therefore shows only the checklists kept in that shell.
        ChecklistActionAdapter checklistAdapter = new ChecklistActionAdapter((ArrayList<ChecklistModel>) suggestions.get(position).getChecklists(), context);
        // Each nested event is passed on with this row's place: its position for clicks, images
        // and notes, its work type id for image deletion, and neither for task creation. A
        // listener must be set before any of these fire, since none of them checks it for null.
        checklistAdapter.setOnItemClickListener(new ChecklistActionAdapter.OnItemClickListener() {
            @Override
            public void onClick(ChecklistModel checklist, Answer answer, double score) {
                onItemClickListener.onClick(checklist, position, answer, score);
            }

            @Override
            public void onAddImage(ChecklistModel checklist, int checklistPosition, ChecklistActionAdapter adapter) {
                // The nested adapter built above is handed on so the receiver can refresh that one
                // nested list.
                onItemClickListener.onAddImage(checklist, position, checklistPosition, checklistAdapter);
            }

            @Override
            public void onDeleteImage(ChecklistModel checklist, int checklistId, int imageId) {
                onItemClickListener.onDeleteImage(checklist, suggestions.get(position).getId(), checklistId, imageId);
            }

            @Override
            public void onCreateTask(ChecklistModel checklist, int checklistId, String taskName) {
                onItemClickListener.onCreateTask(checklist, checklistId, taskName);
            }

            @Override
            public void onAddNote(ChecklistModel checklist, int checklistPosition, ChecklistActionAdapter adapter) {
                onItemClickListener.onAddNote(checklist, position, checklistPosition, checklistAdapter);
            }
        });
        holder.recyclerView.setAdapter(checklistAdapter);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    /**
     * Keeps only checklists whose name contains text, after both are lowercased and passed through
     * Util.removeAccent. Each work type with at least one match becomes a new shell with its id,
     * name, stt and only the matching checklists, and work types with no match are dropped. For
     * example, "pump" over a work type with "Pump room" and "Fire door" yields a shell holding
     * only "Pump room". Empty text restores every work type from the copy.
     */
    public void filer(String text) {
        if (!text.isEmpty()) {
            suggestions.clear();
            for (int i = 0; i < arrayList.size(); i++) {
                WorkType workType = new WorkType();
                workType.setId(arrayList.get(i).getId());
                workType.setName(arrayList.get(i).getName());
                workType.setStt(arrayList.get(i).getStt());
                workType.setChecklists(new ArrayList<>());
                for (int j = 0; j < arrayList.get(i).getChecklists().size(); j++) {

                    if (Util.removeAccent(arrayList.get(i).getChecklists().get(j).getName().toLowerCase()).contains(Util.removeAccent(text.toLowerCase()))) {
                        workType.getChecklists().add(arrayList.get(i).getChecklists().get(j));
                    }
                }
                if (workType.getChecklists().size() > 0) {
                    suggestions.add(workType);
                }
            }
        } else {
            suggestions.clear();
            suggestions.addAll(arrayList);
        }

        // A full refresh is used because both the row count and the content of every row may
        // change.
        notifyDataSetChanged();
    }

    /**
     * Index 0 shows all work types, 1 keeps answered checklists and 2 keeps unanswered ones. Any
     * other index leaves the list unchanged but still refreshes.
     */
    public void filter(int index) {
        switch (index) {
            case 0:
                suggestions.clear();
                suggestions.addAll(arrayList);
                break;
            case 1:
                suggestions.clear();
                for (int i = 0; i < arrayList.size(); i++) {
                    WorkType workType = new WorkType();
                    workType.setId(arrayList.get(i).getId());
                    workType.setName(arrayList.get(i).getName());
                    workType.setStt(arrayList.get(i).getStt());
                    workType.setChecklists(new ArrayList<>());
                    for (int j = 0; j < arrayList.get(i).getChecklists().size(); j++) {
                        ChecklistModel checklistModel = arrayList.get(i).getChecklists().get(j);
                        // A choice-type checklist counts as answered when at least one of its
                        // answers is selected. The break stops at the first selected answer, so
                        // the checklist is added once.
                        if (checklistModel.getType() != Key.TEXT_ANSWER) {
                            for (Answer answer : checklistModel.getAnswer()) {
                                if (answer.getIsSelected()) {
                                    workType.getChecklists().add(arrayList.get(i).getChecklists().get(j));
                                    break;
                                }
                            }
                        } else {
                            // A text-answer checklist counts as answered only when its content is
                            // non-null and non-empty.
                            if (checklistModel.getAnswerContent() != null && !checklistModel.getAnswerContent().isEmpty()) {
                                workType.getChecklists().add(arrayList.get(i).getChecklists().get(j));
                            }
                        }
                    }
                    if (workType.getChecklists().size() > 0) {
                        suggestions.add(workType);
                    }
                }
                break;
            case 2:
                suggestions.clear();
                for (int i = 0; i < arrayList.size(); i++) {
                    WorkType workType = new WorkType();
                    workType.setId(arrayList.get(i).getId());
                    workType.setName(arrayList.get(i).getName());
                    workType.setStt(arrayList.get(i).getStt());
                    workType.setChecklists(new ArrayList<>());
                    for (int j = 0; j < arrayList.get(i).getChecklists().size(); j++) {
                        ChecklistModel checklistModel = arrayList.get(i).getChecklists().get(j);
                        // These tests are the exact opposite of those in case 1, so each checklist
                        // falls under exactly one of the two filters. For example, a work type
                        // with three checklists, one of them with a selected answer, shows one
                        // checklist under index 1 and two under index 2.
                        if (checklistModel.getType() == Key.TEXT_ANSWER) {
                            if (checklistModel.getAnswerContent() == null || checklistModel.getAnswerContent().isEmpty()) {
                                workType.getChecklists().add(arrayList.get(i).getChecklists().get(j));
                            }
                        } else {
                            boolean isSelect = false;
                            for (Answer answer : checklistModel.getAnswer()) {
                                if (answer.getIsSelected()) {
                                    isSelect = true;
                                }
                            }
                            if (!isSelect) {
                                workType.getChecklists().add(arrayList.get(i).getChecklists().get(j));
                            }
                        }
                    }
                    if (workType.getChecklists().size() > 0) {
                        suggestions.add(workType);
                    }
                }
                break;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Row holder whose three views are filled by ButterKnife.bind through the matching binding
     * class.
     */
    public class ItemAdapter extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_depart_name)
        TextView tvDepartName;
        @BindView(R.id.rcv)
        RecyclerView recyclerView;
        @BindView(R.id.img)
        ImageView imageView;

        public ItemAdapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each callback receives the checklist plus where it sits. workTypePosition is the row's index
     * in the displayed, possibly filtered, list at bind time, not its index in the full list.
     */
    public interface OnItemClickListener {
        void onClick(ChecklistModel checklistModel, int workTypePosition, Answer answer, double score);

        void onAddImage(ChecklistModel checklistModel, int workTypePosition, int checklistPosition, ChecklistActionAdapter adapter);

        void onDeleteImage(ChecklistModel checklistModel, int workTypeId, int checklistId, int imageId);

        void onCreateTask(ChecklistModel checklistModel, int checklistId, String taskName);

        void onAddNote(ChecklistModel checklistModel, int workTypePosition, int checklistPosition, ChecklistActionAdapter adapter);
    }
}
