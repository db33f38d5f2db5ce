/*
 * Renders checklist question rows, each with an answer area, images, a note and action buttons,
 * and reports user actions through OnItemClickListener. The layout and the answer widget depend on
 * the app's package name: under "com.app.wellcheck" a non-text question is a single checkbox tied
 * to one chosen answer; otherwise its answers are listed by a nested AnswerAdapter. Text questions
 * write typed text straight into the model and flag it as updated. Handlers call
 * onItemClickListener directly, so it must be set before any row responds to input.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaro.R;
import com.cydaro.model.Answer;
import com.cydaro.model.ChecklistImage;
import com.cydaro.model.ChecklistModel;
import com.cydaro.model.StandardImage;
import com.cydaro.widget.SlideImage;

import java.util.ArrayList;

public class ChecklistActionAdapter extends RecyclerView.Adapter<ChecklistActionAdapter.ItemAdapter> {

    /**
     * Values compared against ChecklistModel.getType(); TEXT_ANSWER selects the text-entry branch
     * and any other value selects the choice branch.
     */
    private final int SINGLE_CHOICE = 0;
    private final int MULTI_CHOICE = 1;
    private final int TEXT_ANSWER = 2;
    /**
     * The caller's list is kept as given, and bindings change its elements in place.
     */
    private ArrayList<ChecklistModel> checklists = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public ChecklistActionAdapter(ArrayList<ChecklistModel> checklists, Context context) {
        this.checklists = checklists;
        this.context = context;
    }

    @NonNull
    @Override
    public ItemAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_checklist_action, parent, false);
        // Under the wellcheck package the wellcheck row layout is used; the holder constructor
        // tests the same package to decide whether it looks up checkBox or rcvAnswer.
        if (context.getPackageName().equals("com.app.wellcheck")) {
            View view1 = LayoutInflater.from(context).inflate(R.layout.item_checklist_action_wellcheck, parent, false);
            return new ItemAdapter(view1);
        }
        return new ItemAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAdapter holder, int position) {
        // Title is the model's stt and name joined by ". ", so 3 and "Pump" give "3. Pump".
        holder.checklistName.setText(checklists.get(position).getStt() + ". " + checklists.get(position).getName());
        if (checklists.get(position).getType() == TEXT_ANSWER) {
            holder.edtAnswer.setVisibility(View.VISIBLE);
            holder.viewButton.setVisibility(View.VISIBLE);
            holder.btnAddNote.setVisibility(View.GONE);
            // In the wellcheck layout a text question shows the title label and hides the
            // checkbox; elsewhere the answer list is hidden.
            if (context.getPackageName().equals("com.app.wellcheck")) {
                holder.checklistName.setVisibility(View.VISIBLE);
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.rcvAnswer.setVisibility(View.GONE);
            }
            // Rows are recycled, so the watcher from the previous binding, kept in the view tag,
            // is removed first; otherwise the setText below would fire it and write this row's
            // text into the previous item's model.
            if (holder.edtAnswer.getTag() instanceof TextWatcher) {
                holder.edtAnswer.removeTextChangedListener((TextWatcher) holder.edtAnswer.getTag());
            }
            // A null answer is shown as an empty field.
            holder.edtAnswer.setText(checklists.get(position).getAnswerContent() == null ? "" : checklists.get(position).getAnswerContent());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit stores the full text on the item captured at bind time and flags
                    // it as updated.
                    checklists.get(position).setAnswerContent(s.toString());
                    checklists.get(position).setUpdate(true);
                }
            };
            holder.edtAnswer.addTextChangedListener(watcher);
            // Kept so the next binding of this view can detach it.
            holder.edtAnswer.setTag(watcher);
        } else {
            holder.edtAnswer.setVisibility(View.GONE);
            holder.viewButton.setVisibility(View.VISIBLE);
            holder.btnAddNote.setVisibility(View.VISIBLE);
            if (context.getPackageName().equals("com.app.wellcheck")) {
                // In this layout the checkbox carries the title, so the separate label is hidden.
                holder.checkBox.setText(checklists.get(position).getStt() + ". " + checklists.get(position).getName());
                holder.checklistName.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.VISIBLE);
                // The old listener is cleared before setChecked so that restoring the state does
                // not report a change.
                holder.checkBox.setOnCheckedChangeListener(null);
                ArrayList<Answer> answers = (ArrayList<Answer>) checklists.get(position).getAnswer();
                // With no answers the checkbox is shown but left unwired.
                if (answers.size() > 0) {
                    // yesPos picks the answer the checkbox stands for: index 0 when any answer's
                    // content equals "Có", otherwise the highest-scoring answer.
                    int yesPos = 0;
                    ArrayList<Answer> answersTemp = new ArrayList<>();
                    for (int i = 0; i < answers.size(); i++) {
                        if (answers.get(i).getContent().equals("Có")) {
                            answersTemp.add(answers.get(i));
                        }
                    }
                    //neu co 2 phuong an co/khong thi dau tien la co
                    if (answersTemp.size() > 0) yesPos = 0;
                    else {
                        //neu khong co cu psi lay max point
                        for (int i = 0; i < answers.size(); i++) {
                            // The comparison is strict, so ties keep the earlier index; scores 2,
                            // 5, 5 give index 1.
                            if (answers.get(yesPos).getScore() < answers.get(i).getScore()) {
                                yesPos = i;
                            }
                        }
                    }
                    // The checkbox mirrors the chosen answer's selected flag.
                    holder.checkBox.setChecked(answers.get(yesPos).getIsSelected());
                    int finalYesPos = yesPos;
                    holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Checking selects the chosen answer and reports its score as a
                            // positive change.
                            if (isChecked) {
                                answers.get(finalYesPos).setIsSelected(true);
                                double countScore = answers.get(finalYesPos).getScore();
                                onItemClickListener.onClick(checklists.get(position), answers.get(finalYesPos), countScore);
                            } else {
                                // Unchecking clears every answer and reports minus the sum of the
                                // scores that were selected, so selected scores 5 and 2 report -7;
                                // the chosen answer is passed either way.
                                double countScore = 0;
                                for (int i = 0; i < answers.size(); i++) {
                                    if (answers.get(i).getIsSelected()) {
                                        countScore = countScore - answers.get(i).getScore();
                                    }
                                    answers.get(i).setIsSelected(false);
                                }
                                onItemClickListener.onClick(checklists.get(position), answers.get(finalYesPos), countScore);
                            }
                        }
                    });
                }

            } else {
                holder.rcvAnswer.setVisibility(View.VISIBLE);
                // A new nested adapter is built on each bind over the model's own answer list,
                // with the question type passed through.
                holder.answerAdapter = new AnswerAdapter(context, (ArrayList<Answer>) checklists.get(position).getAnswer(), checklists.get(position).getType());
                holder.answerAdapter.setOnItemClickListener(new AnswerAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int pos, Answer answer, double countScore) {
                        // Forwards the nested selection together with this row's model.
                        onItemClickListener.onClick(checklists.get(position), answer, countScore);
                    }
                });
                holder.rcvAnswer.setLayoutManager(new LinearLayoutManager(context));
                holder.rcvAnswer.setAdapter(holder.answerAdapter);
            }
        }


        // Delete is enabled; a deletion reports this checklist's id along with the image id.
        holder.checklistImageAdapter = new ChecklistImageAdapter(context, (ArrayList<ChecklistImage>) checklists.get(position).getChecklistImages(), true);
        holder.checklistImageAdapter.setOnItemClickListener(new ChecklistImageAdapter.OnItemClickListener() {
            @Override
            public void onDelete(int id) {
                onItemClickListener.onDeleteImage(checklists.get(position), checklists.get(position).getId(), id);
            }

            // Taps on an image are not acted on in this list.
            @Override
            public void onClick(int position) {

            }
        });
        holder.rcvImage.setAdapter(holder.checklistImageAdapter);

        holder.btnAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter itself is passed so the receiver can refresh rows after adding an
                // image.
                onItemClickListener.onAddImage(checklists.get(position), position, ChecklistActionAdapter.this);
            }
        });
        // The sample-image button appears only when the model has at least one standard image.
        if (checklists.get(position).getStandardImages() == null || checklists.get(position).getStandardImages().size() == 0) {
            holder.btnSampleImage.setVisibility(View.GONE);
        } else {
            holder.btnSampleImage.setVisibility(View.VISIBLE);
        }
        // Image paths for the slideshow are collected on each bind; a null list leaves this empty.
        ArrayList<String> images = new ArrayList<>();

        if (checklists.get(position).getStandardImages() != null) {
            for (StandardImage image : checklists.get(position).getStandardImages()) {
                images.add(image.getImage());
            }
        }

        holder.btnSampleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens SlideImage at the first image, passing the paths under "arrimg".
                Intent intent = SlideImage.getCallingIntent(context);
                intent.putExtra("arrimg", images);
                intent.putExtra("position", 0);
                context.startActivity(intent);
            }
        });
        holder.btnCreateTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onCreateTask(checklists.get(position), checklists.get(position).getId(), checklists.get(position).getName());
            }
        });

        // The add-image button is tinted colorPrimary when getIsAddImage() is 1 and black for any
        // other value.
        if (checklists.get(position).getIsAddImage() == 1) {
            holder.btnAddImage.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.btnAddImage.setColorFilter(context.getResources().getColor(R.color.black));
        }

        holder.txtNote.setText(checklists.get(position).getNote());
        holder.btnAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onAddNote(checklists.get(position), position, ChecklistActionAdapter.this);
            }
        });
    }

    @Override
    public int getItemCount() {
        return checklists.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for row actions; the adapter forwards each one with the row's model.
     */
    public interface OnItemClickListener {
        void onDeleteImage(ChecklistModel checklistModel, int checklistId, int imageId);

        void onCreateTask(ChecklistModel checklistModel, int checklistId, String taskName);

        void onAddImage(ChecklistModel checklistModel, int position, ChecklistActionAdapter adapter);

        void onAddNote(ChecklistModel checklistModel, int position, ChecklistActionAdapter adapter);

        void onClick(ChecklistModel checklistModel, Answer answer, double countScore);
    }

    /**
     * Non-static, so the constructor can read the adapter's context; Butter Knife binds the nine
     * views common to both layouts.
     */
    public class ItemAdapter extends RecyclerView.ViewHolder {
        @BindView(R.id.checklist_name)
        TextView checklistName;
        @BindView(R.id.txt_note)
        TextView txtNote;
        @BindView(R.id.rcv_image)
        RecyclerView rcvImage;
        @BindView(R.id.btn_sample_image)
        ImageView btnSampleImage;
        @BindView(R.id.btn_add_image)
        ImageView btnAddImage;
        @BindView(R.id.btn_create_task)
        ImageView btnCreateTask;
        @BindView(R.id.btn_add_note)
        ImageView btnAddNote;
        @BindView(R.id.edt_answer)
        EditText edtAnswer;
        @BindView(R.id.view_button)
        LinearLayout viewButton;
        RecyclerView rcvAnswer;
        CheckBox checkBox;
        ChecklistImageAdapter checklistImageAdapter;
        AnswerAdapter answerAdapter;

        public ItemAdapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only one of checkBox and rcvAnswer is looked up, and the other stays null;
            // onBindViewHolder touches each one only under the same package test.
            if (context.getPackageName().equals("com.app.wellcheck")) {
                checkBox = itemView.findViewById(R.id.check_box);
            } else {
                rcvAnswer = itemView.findViewById(R.id.rcv_answer);
            }

        }
    }
}
