/*
 * Shows one checkbox per Answer and keeps each Answer's selection in step with taps. The caller
 * shares the list, so it sees these changes, and receives each tap with a score delta through
 * OnItemClickListener. That listener must be set before the first tap.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.R;
import com.cydaro.model.Answer;

import java.util.ArrayList;

/**
 * The answers of one checklist, each a checkbox. Type 0 (single choice) keeps one selected,
 * type 1 (multiple choice) toggles. A tap marks the Answer objects of the given list and reports
 * the change to the running score.
 */
public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ViewHolder> {
    private static final int SINGLE_CHOICE = 0;
    private Context context;
    private ArrayList<Answer> answers;
    /**
     * Only 0 selects single-choice handling; any other value behaves as multiple choice.
     */
    private int type;
    private OnItemClickListener onItemClickListener;

    public AnswerAdapter(Context context, ArrayList<Answer> answers, int type) {
        this.context = context;
        this.answers = answers;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Answer answer = answers.get(position);
        // Cleared first so that setChecked below, on a recycled holder, does not run the previous
        // row's listener and change its answer or score.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(answer.getContent());
        holder.checkBox.setChecked(Boolean.TRUE.equals(answer.getIsSelected()));
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            double countScore = 0;
            if (type == SINGLE_CHOICE) {
                if (!isChecked) {
                    // a chosen single answer stays chosen
                    buttonView.setChecked(true);
                    return;
                }
                // The delta removes every previously selected score and adds the new one:
                // switching from an answer worth 2 to one worth 5 gives -2 + 5 = 3.
                for (Answer a : answers) {
                    if (Boolean.TRUE.equals(a.getIsSelected())) {
                        countScore -= a.getScore();
                        a.setIsSelected(false);
                    }
                }
                answer.setIsSelected(true);
                countScore += answer.getScore();
                // Posted so that the other rows redraw unchecked after this check-change callback
                // has returned.
                buttonView.post(this::notifyDataSetChanged);
            } else {
                answer.setIsSelected(isChecked);
                // Multiple choice adds or removes only this answer's score, for example +3 on
                // check and -3 on uncheck for an answer worth 3.
                countScore = isChecked ? answer.getScore() : -answer.getScore();
            }
            onItemClickListener.onClick(position, answer, countScore);
        });
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int pos, Answer answer, double countScore);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.check_box);
        }
    }
}
