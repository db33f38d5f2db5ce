/*
 * Shows a report with one row per WorkType. Each row shows the work type's name, its earned score
 * against its maximum, the percentage, and a nested ChecklistReportAdapter over its checklists.
 * Image clicks from every nested list go to the single OnItemClickListener given through
 * setOnItemClickListener, so that listener must be set before any image is tapped.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaro.R;
import com.cydaro.model.Answer;
import com.cydaro.model.ChecklistModel;
import com.cydaro.model.WorkType;

import java.util.ArrayList;

public class InspectionReportAdapter extends RecyclerView.Adapter<InspectionReportAdapter.ItemAdapter> {
    private Context context;
    private ArrayList<WorkType> arrayList;
    private OnItemClickListener onItemClickListener;

    public InspectionReportAdapter(ArrayList<WorkType> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ItemAdapter onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inspection_report, viewGroup, false);
        return new ItemAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAdapter itemAdapter, int i) {
        // Fills the name, score and percentage first; the nested list is then rebuilt for this
        // row.
        itemAdapter.bind(arrayList.get(i));
        // The cast requires getChecklists to return an ArrayList at runtime, otherwise it throws
        // ClassCastException.
        ChecklistReportAdapter checklistAdapter = new ChecklistReportAdapter(context, (ArrayList<ChecklistModel>) arrayList.get(i).getChecklists());
        checklistAdapter.setOnItemClickListener(new ChecklistReportAdapter.OnItemClickListener() {
            @Override
            public void onImageClick(int position, ArrayList<String> imgUris) {
                // position is the index inside this work type's checklists; the work type index i
                // is not passed on.
                onItemClickListener.onImageClick(position, imgUris);
            }
        });
        itemAdapter.recyclerView.setAdapter(checklistAdapter);
        // Each nested list gets its own vertical LinearLayoutManager.
        itemAdapter.recyclerView.setLayoutManager(new LinearLayoutManager(context));


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ItemAdapter extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_depart_name)
        TextView tvDepartName;
        @BindView(R.id.rcv)
        RecyclerView recyclerView;
        @BindView(R.id.txt_score)
        TextView txtScore;
        @BindView(R.id.txt_percent)
        TextView txtPercent;

        public ItemAdapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(WorkType workType) {
            // Sum of the scores of all selected answers
            Double fraction = 0.0;
            // Selected answers with a null score are skipped, so answers A(selected, 2),
            // B(selected, null) and C(not selected, 5) give 2.0.
            for (ChecklistModel checklistModel : workType.getChecklists()) {
                for (Answer answer : checklistModel.getAnswer()) {
                    if (answer.getIsSelected()) {
                        if (answer.getScore() == null)
                            continue;
                        else
                            fraction += answer.getScore();
                    }
                }
            }
            // Highest reachable score over all checklists
            Double totalScore = 0.0;
            for (ChecklistModel checklistModel : workType.getChecklists()) {
                // Every checklist's maximum is added, even one with no selected answer, so an
                // unanswered checklist lowers the percentage.
                totalScore += checklistModel.getMaxScore();
            }
            // Double concatenation shows decimals, for example "7.0/10.0".
            txtScore.setText(fraction + "/" + totalScore);

            // With 7.0 out of 10.0 this shows "70.00%"; a total of 0 shows "0.00%" instead of
            // dividing by zero, and the comma flag groups thousands in the default locale.
            txtPercent.setText(String.format("%1$,.2f", (totalScore == 0 ? 0.0 : fraction * 100 * 1.0 / totalScore)) + "%");

            tvDepartName.setText(workType.getName());
        }

    }

    /**
     * Replaces any earlier listener; rows bound afterwards forward image clicks to the new one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the image position and its URIs as reported by a nested ChecklistReportAdapter.
     */
    public interface OnItemClickListener {
        public void onImageClick(int position, ArrayList<String> imgUris);

    }
}
