/*
 * Fills a list with checklist report rows, one per model in the given list. Each row shows the
 * item's name and a result line, which is the selected answer options, or else the free-text
 * answer, or else a grey "Unanswer" placeholder. It also shows a nested image list and an optional
 * note. Taps on a nested image go out through the adapter's listener together with that row's
 * image strings, so the caller can open them. The listener field is read at tap time, so it can be
 * set before or after rows are bound.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaro.R;
import com.cydaro.model.Answer;
import com.cydaro.model.ChecklistImage;
import com.cydaro.model.ChecklistModel;

import java.util.ArrayList;
import java.util.List;

public class ChecklistReportAdapter extends RecyclerView.Adapter<ChecklistReportAdapter.ViewHolder> {
    private Context context;
    /**
     * Stored as given, not copied, and positions from RecyclerView index straight into it. Changes
     * to it must be followed by a notify call so the item count stays in step.
     */
    private ArrayList<ChecklistModel> arrayList;
    /**
     * Null until setOnItemClickListener is called; image taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public ChecklistReportAdapter(Context context, ArrayList<ChecklistModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_checklist_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(arrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checklist_name)
        TextView checklistName;
        @BindView(R.id.txtResult)
        TextView txtResult;
        @BindView(R.id.txtNote)
        TextView txtNote;
        @BindView(R.id.rcv_image)
        RecyclerView rcvImage;
        /**
         * Recreated on every bind, so a recycled holder never keeps the previous item's images.
         */
        ChecklistImageAdapter checklistImageAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(ChecklistModel model) {
            checklistName.setText(model.getName());
            // Free-text answer is only shown when no option is selected
            if (!check(model.getAnswer())) {
                // Reached only when no option is selected. check has then written an empty string
                // to txtResult, which this branch overwrites.
                if (model.getAnswerContent() != null && !model.getAnswerContent().isEmpty()) {
                    txtResult.setText(model.getAnswerContent());
                    txtResult.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    txtResult.setText("Unanswer");
                    txtResult.setTextColor(context.getResources().getColor(R.color.grey500));
                }
            } else {
                // check has already written the joined option text, so only the colour is reset
                // here. A recycled holder may still be grey from an unanswered row.
                txtResult.setTextColor(context.getResources().getColor(R.color.black));
            }

            // Built in the same order as the model's images, so the position reported by the
            // nested adapter indexes this list.
            ArrayList<String> listImage = new ArrayList<>();
            for (ChecklistImage item : model.getChecklistImages()) {
                listImage.add(item.getImage());
            }

            checklistImageAdapter = new ChecklistImageAdapter(context, (ArrayList<ChecklistImage>) model.getChecklistImages(), false);
            checklistImageAdapter.setOnItemClickListener(new ChecklistImageAdapter.OnItemClickListener() {
                @Override
                public void onDelete(int position) {

                }

                @Override
                public void onClick(int position) {
                    // The adapter field is read when the tap happens, not when the row is bound.
                    if (onItemClickListener != null) {
                        onItemClickListener.onImageClick(position, listImage);
                    }
                }
            });
            rcvImage.setAdapter(checklistImageAdapter);

            // Hidden rather than left alone when empty, so a recycled row never shows the previous
            // item's note.
            if (model.getNote() != null && !model.getNote().isEmpty()) {
                txtNote.setVisibility(View.VISIBLE);
                txtNote.setText(context.getString(R.string.note) + ": " + model.getNote());
            } else {
                txtNote.setVisibility(View.GONE);
            }
        }

        /**
         * Writes the joined contents of the selected answers into txtResult and returns whether
         * any answer was selected. For "Yes" (selected), "No" and "Good" (selected), the loop
         * builds "Yes, Good, ", and cutting the last two characters leaves "Yes, Good". An empty
         * list or no selection writes an empty string and returns false.
         */
        private boolean check(List<Answer> answers) {
            String strAns = "";
            boolean isChecked = false;
            for (Answer item : answers) {
                if (item.getIsSelected()) {
                    // Makes the result line visible whenever a selection exists; this method never
                    // hides it.
                    txtResult.setVisibility(View.VISIBLE);
                    strAns += item.getContent() + ", ";
                    isChecked = true;
                }
            }
            if (strAns.length() > 0) {
                strAns = strAns.substring(0, strAns.length() - 2);
            }
            txtResult.setText(strAns);
            return isChecked;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped image index and all image strings of the row it belongs to.
         */
        void onImageClick(int position, ArrayList<String> images);
    }
}
