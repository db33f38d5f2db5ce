/*
 * Runs one inspection session on screen. It asks the presenter for the inspection whose id comes
 * from the launching intent, then shows its work types and checklists through a nested adapter.
 * Each answer, note, photo or photo removal is pushed to the presenter as soon as the user makes
 * it, while a running score and maximum score are kept in fields and shown in the header. Pause,
 * back and finish all rebuild the same per-checklist payload from the in-memory InspectionModel
 * and send it through updateInspection; finish adds a review dialog, a signature and a photo
 * requirement check. The presenter reports back through the ChecklistActionView callbacks, and on
 * a timeout the whole model is saved to the local Room database instead.
 */
package com.cydaro.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.gson.Gson;
import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.eventbus.CreateInspectionEvent;
import com.cydaro.model.Answer;
import com.cydaro.model.ChecklistImage;
import com.cydaro.model.ChecklistModel;
import com.cydaro.model.InspectionModel;
import com.cydaro.model.WorkType;
import com.cydaro.presenter.ChecklistActionPresenter;
import com.cydaro.presenter.impl.ChecklistActionPresenterImpl;
import com.cydaro.room.AppDatabase;
import com.cydaro.room.InspectionEntity;
import com.cydaro.ui.adapter.ChecklistActionAdapter;
import com.cydaro.ui.adapter.InspectionWorkTypeAdapter;
import com.cydaro.ui.fragment.SignatureFragment;
import com.cydaro.util.RecyclerViewEmptySupport;
import com.cydaro.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen controller for a single inspection; the presenter comes from createPresenter and every
 * network result returns through the view callbacks below.
 */
public class ChecklistActionActivity extends BaseActivity<ChecklistActionPresenter> implements ChecklistActionView {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.btn_pause)
    TextView btnPause;
    @BindView(R.id.btn_finish)
    TextView btnFinish;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.ln_action)
    LinearLayout lnAction;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Inspection id from the intent extra "inspectionId", -1 when the extra is missing; it is sent
     * with every checklist and inspection update.
     */
    private int id;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.empty_state)
    LinearLayout emptyState;
    private InspectionWorkTypeAdapter adapter;
    private InspectionModel inspectionModel;
    /**
     * Running total of the scores of selected counted answers; set once in onGetInspection, then
     * changed only by the amounts the adapter reports in onClick.
     */
    private double score = 0;
    /**
     * Sum of getMaxScore over the checklists that still count; rebuilt from zero after each answer
     * click.
     */
    private double maxScore = 0;
    /**
     * Current filter choice, 0 for rb_all, 1 for rb_error and 2 for rb_not_error; kept so the
     * filter dialog reopens with the same radio button checked.
     */
    private int type = 0;
    /**
     * worktypePosition, checklistPosition and checklistActionAdapter remember which checklist
     * asked for a photo, because the picked image only arrives later in onActivityResult.
     */
    private int worktypePosition = 0;
    private int checklistPosition = 0;
    private ChecklistActionAdapter checklistActionAdapter;
    /**
     * arrayListId, arrayListStatus, imageMap and mapNote are reusable buffers for
     * updateInspection; each pause or finish clears and refills them, so entries from an earlier
     * attempt are not sent twice.
     */
    private ArrayList<Integer> arrayListId;
    private ArrayList<String> arrayListStatus;
    private HashMap<Integer, ArrayList<String>> imageMap;
    private HashMap<Integer, String> mapNote;
    /**
     * Ids of server images removed during this session; never cleared here, so every pause, finish
     * and offline save carries the full list.
     */
    private ArrayList<Integer> deleteImages;

    private String endTime;
    /**
     * Session times use Locale.US so the digits and separators stay the same whatever the device
     * language.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss", Locale.US);
    private Date date;
    private String startTime;
    @BindView(R.id.rcv)
    RecyclerViewEmptySupport rcv;
    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * Request code checked in onActivityResult for a result carrying a "signature" Bitmap extra.
     */
    private static final int REQUEST_SIGNATURE = 555;

    @Override
    public void initializeComponents() {
        // Binds the @BindView fields before anything below can read them.
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("inspectionId", -1);
        Log.d("ChecklistAction", "initializeComponents: " + id);
        getPresenter().callApiGetListChecklist(id);
        date = new Date();
        // startTime is taken when the screen opens and is sent unchanged with every later pause,
        // finish or offline save, so the session start survives pauses.
        startTime = dateFormat.format(date);
        arrayListId = new ArrayList<>();
        arrayListStatus = new ArrayList<>();
        deleteImages = new ArrayList<>();
        imageMap = new HashMap<>();
        mapNote = new HashMap<>();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_checklist_action;
    }

    @Override
    public Context gContext() {
        return this;
    }

    @Override
    public ChecklistActionPresenter createPresenter() {
        return new ChecklistActionPresenterImpl(this);
    }

    @Override
    public void onUpdateInspectionFail(String message) {
        // Hides the loading indicator before showing the server message so the user can read it.
        Util.getIns().hideLoadding();
        Util.showMessenger(message, this);
    }

    @Override
    public void onUpdateSuccess() {
        // Sticky post, so a subscriber that registers later still receives the "refresh" event;
        // RESULT_OK tells the caller the inspection changed.
        EventBus.getDefault().postSticky(new CreateInspectionEvent("refresh"));
        setResult(Activity.RESULT_OK);
        Util.getIns().hideLoadding();
        // The dialog is shown only while the activity is still alive; the screen closes when the
        // user presses OK.
        if (!isFinishing())
            Util.showMessenger(getString(R.string.finish_success), this, new Util.OnButtonClickListener() {
                @Override
                public void onOK() {
                    finish();
                }
            });

    }

    @Override
    public void onUpdateChecklistSuccess(ChecklistModel item, ChecklistImage image) {
        // New photos are added with id 0 and pause and finish resend every id-0 image by path;
        // setting the uploaded one to -1 keeps it out of those later payloads.
        if (image != null)
            image.setId(-1);
    }

    @Override
    public void onUpdateChecklistFail(String message) {

    }

    @Override
    public void onTimeout(Bitmap signature) {
        // Shows a message and, once the user acknowledges it, stores the unsent session on the
        // device before closing.
        Util.showMessenger("Kết nối mạng không ổn định, dữ liệu sẽ được lưu lại và update lên hệ thống sau!", this, new Util.OnButtonClickListener() {
            @Override
            public void onOK() {
                // The whole model is serialized with Gson, so answers, notes and local image paths
                // held in it are saved together with the removed-image ids, start time and
                // signature.
                String content = new Gson().toJson(inspectionModel);
                InspectionEntity entity = new InspectionEntity();
                entity.setContent(content);
                entity.setDeleteImages(deleteImages);
                entity.setStartTime(startTime);
                entity.setSignature(signature);
                AppDatabase.getInstance(ChecklistActionActivity.this).diaryDao().insertInspection(entity);
                finish();
            }
        });
    }

    @Override
    public void onGetInspection(InspectionModel data) {
        // Kept as the one source of truth; adapters, dialogs and payload builders all read and
        // change this same object.
        inspectionModel = data;
        // Without work types nothing is bound, so the list, the score header and the search
        // listener stay unset.
        if (data.getWorkType() == null)
            return;
        // Numbers for display: work type j gets "j+1" and its checklist i gets "(j+1).(i+1)", e.g.
        // the third checklist of the second work type shows "2.3".
        for (int j = 0; j < data.getWorkType().size(); j++) {
            data.getWorkType().get(j).setStt((j + 1) + "");
            for (int i = 0; i < data.getWorkType().get(j).getChecklists().size(); i++) {
                data.getWorkType().get(j).getChecklists().get(i).setStt((j + 1) + "" + "." + (i + 1));
            }
        }
        // The adapter receives the model's own work type list, not a copy.
        adapter = new InspectionWorkTypeAdapter(inspectionModel.getWorkType() == null ? new ArrayList<>() : (ArrayList<WorkType>) inspectionModel.getWorkType(), this);
        adapter.setOnItemClickListener(new InspectionWorkTypeAdapter.OnItemClickListener() {
            @Override
            public void onClick(ChecklistModel item, int workTypePosition, Answer answer, double score) {
                // Choosing an answer flagged getCreateTask() == 1 opens task creation for this
                // checklist, passing department and region only when the inspection has them; the
                // checklist update below is still sent.
                if (answer.getIsSelected() && answer.getCreateTask() == 1) {
                    Intent i = new Intent(ChecklistActionActivity.this, CreateTaskActivity.class);
                    i.putExtra("inspectionId", id);
                    i.putExtra("checklistId", item.getId());
                    i.putExtra("checklist content", item.getName());
                    if (data.getDepartment() != null) {
                        i.putExtra("quarterId", data.getDepartment().getId());
                        i.putExtra("quarterName", data.getDepartment().getName());
                    }
                    if (data.getRegion() != null) {
                        i.putExtra("regionId", data.getRegion().getId());
                        i.putExtra("regionName", data.getRegion().getName());
                    }
                    startActivity(i);
                }
                // Collects the ids of every selected answer of the checklist, so the server gets
                // the full current selection and not just the clicked answer.
                int workTypeId = inspectionModel.getWorkType().get(workTypePosition).getId();
                ArrayList<Integer> arrayList = new ArrayList<>();
                for (Answer item1 : item.getAnswer()) {
                    if (item1.getIsSelected()) {
                        arrayList.add(item1.getId());
                    }
                }
                // Same argument order at every call site: inspection id, work type id, checklist
                // id, selected answer ids, note, new bitmaps, image ids to delete, text answer,
                // the checklist model and the local image object.
                getPresenter().updateChecklist(
                        ChecklistActionActivity.this.id,
                        workTypeId,
                        item.getId(),
                        arrayList,
                        item.getNote(),
                        null,
                        null,
                        item.getAnswerContent(),
                        item,
                        null);
                // The adapter passes a change in score, which is added; the maximum is instead
                // rebuilt from scratch, because one selected answer with getIsCount() == 0 removes
                // its whole checklist from the maximum.
                ChecklistActionActivity.this.score += score;
                maxScore = 0;
                // Example: two checklists with max 10 and 5, where the second has a selected
                // non-counting answer, give maxScore 10.
                for (WorkType item2 : inspectionModel.getWorkType()) {
                    for (ChecklistModel item1 : item2.getChecklists()) {
                        boolean isCount = true;
                        for (Answer item3 : item1.getAnswer()) {
                            if (item3.getIsSelected() && item3.getIsCount() == 0) {
                                isCount = false;
                            }
                        }
                        if (isCount)
                            maxScore += item1.getMaxScore();
                    }
                }
                // Header shows "score/maxScore"; both are doubles, e.g. "7.0/10.0".
                txtScore.setText(ChecklistActionActivity.this.score + "" + "/" + maxScore);
            }

            @Override
            public void onAddImage(ChecklistModel item, int workTypePosition, int checklistPosition, ChecklistActionAdapter checklistActionAdapter) {
                // The camera is launched first; the positions and adapter saved next are read when
                // onActivityResult runs.
                ImagePicker.cameraOnly().start(ChecklistActionActivity.this);
                ChecklistActionActivity.this.worktypePosition = workTypePosition;
                ChecklistActionActivity.this.checklistPosition = checklistPosition;
                ChecklistActionActivity.this.checklistActionAdapter = checklistActionAdapter;
            }

            @Override
            public void onDeleteImage(ChecklistModel item, int workTypeId, int checklistId, int imageId) {
                // Kept for the later pause or finish payload, and also sent right away as a one-id
                // list.
                deleteImages.add(imageId);
                ArrayList<Integer> deleteImage = new ArrayList<>();
                deleteImage.add(imageId);
                ArrayList<Integer> arrayList = new ArrayList<>();
                for (Answer item1 : item.getAnswer()) {
                    if (item1.getIsSelected()) {
                        arrayList.add(item1.getId());
                    }
                }
                getPresenter().updateChecklist(
                        ChecklistActionActivity.this.id,
                        workTypeId,
                        checklistId,
                        arrayList,
                        item.getNote(),
                        null,
                        deleteImage,
                        item.getAnswerContent(),
                        item,
                        null);
            }

            @Override
            public void onCreateTask(ChecklistModel checklistModel, int checklistId, String content) {
                // Builds the same task-creation intent as the answer path above, but with the
                // checklist id and content the row passes in.
                Intent i = new Intent(ChecklistActionActivity.this, CreateTaskActivity.class);
                i.putExtra("inspectionId", id);
                i.putExtra("checklistId", checklistId);
                i.putExtra("checklist content", content);
                if (data.getDepartment() != null) {
                    i.putExtra("quarterId", data.getDepartment().getId());
                    i.putExtra("quarterName", data.getDepartment().getName());
                }
                if (data.getRegion() != null) {
                    i.putExtra("regionId", data.getRegion().getId());
                    i.putExtra("regionName", data.getRegion().getName());
                }
                startActivity(i);
            }

            @Override
            public void onAddNote(ChecklistModel checklistModel, int worktypePosition, int checklistPosition, ChecklistActionAdapter checklistActionAdapter) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ChecklistActionActivity.this);
                View dialog = getLayoutInflater().inflate(R.layout.dialog_add_note, null);
                builder.setView(dialog);
                AlertDialog alertDialog = builder.create();
                EditText edt_note = dialog.findViewById(R.id.edt_note);
                // Prefills the dialog with the note already stored on the model at these
                // positions.
                edt_note.setText(ChecklistActionActivity.this.inspectionModel.getWorkType().get(worktypePosition).getChecklists().get(checklistPosition).getNote());

                dialog.findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String note = edt_note.getText().toString();
                        // An empty note is ignored and the dialog stays open, so a note cannot be
                        // cleared to empty from here.
                        if (!note.isEmpty()) {
                            // The model is changed and the row redrawn before the server call, so
                            // the note shows at once.
                            ChecklistActionActivity.this.inspectionModel.getWorkType().get(worktypePosition).getChecklists().get(checklistPosition).setNote(note);
                            checklistActionAdapter.notifyItemChanged(checklistPosition);
                            alertDialog.dismiss();
                            ArrayList<Integer> arrayList = new ArrayList<>();
                            for (Answer item : checklistModel.getAnswer()) {
                                if (item.getIsSelected()) {
                                    arrayList.add(item.getId());
                                }
                            }
                            getPresenter().updateChecklist(
                                    ChecklistActionActivity.this.id,
                                    ChecklistActionActivity.this.inspectionModel.getWorkType().get(worktypePosition).getId(),
                                    ChecklistActionActivity.this.inspectionModel.getWorkType().get(worktypePosition).getChecklists().get(checklistPosition).getId(),
                                    arrayList,
                                    note,
                                    null,
                                    null,
                                    checklistModel.getAnswerContent(),
                                    checklistModel,
                                    null);

                        }
                    }
                });
                alertDialog.show();
            }
        });
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setEmptyView(emptyState);

        // Initial totals from saved answers: each selected counted answer adds its score, and a
        // selected answer with getIsCount() == 0 drops its checklist from the maximum; e.g.
        // answers worth 3 and 4 under maxima 5 and 5 give "7.0/10.0".
        for (WorkType item : inspectionModel.getWorkType()) {
            for (ChecklistModel item1 : item.getChecklists()) {
                boolean isCount = true;
                for (Answer answer : item1.getAnswer()) {
                    if (answer.getIsSelected()) {
                        if (answer.getIsCount() == 0) {
                            isCount = false;
                        } else {
                            score += answer.getScore();
                        }
                    }
                }
                if (isCount)
                    maxScore += item1.getMaxScore();
            }
        }
        txtScore.setText(score + "" + "/" + maxScore);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change reruns the adapter's text filter with the whole current query.
                adapter.filer(s.toString());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles camera results from ImagePicker; signature results are checked separately below,
        // and super is called in every case.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // Get the first picked image
            Image image = ImagePicker.getFirstImageOrNull(data);
            ChecklistImage chl = new ChecklistImage();
            // Id 0 marks a local photo not yet uploaded; pause and finish collect id-0 images by
            // path, and onUpdateChecklistSuccess changes the id to -1.
            chl.setId(0);
            chl.setImage(image.getPath());
            // The new image appears in the row at once, before any upload.
            inspectionModel.getWorkType().get(worktypePosition).getChecklists().get(checklistPosition).getChecklistImages().add(chl);
            checklistActionAdapter.notifyItemChanged(checklistPosition);
            ChecklistModel item1 = inspectionModel.getWorkType().get(worktypePosition).getChecklists().get(checklistPosition);
            ArrayList<Integer> arrayList = new ArrayList<>();
            for (Answer item : item1.getAnswer()) {
                if (item.getIsSelected()) {
                    arrayList.add(item.getId());
                }
            }
            ArrayList<Bitmap> imgs = new ArrayList<>();
            // getBitmap asks for a mutable bitmap, which the Canvas needs in order to draw on it.
            Bitmap bmp = getBitmap(image.getPath());
            Canvas canvas = new Canvas(bmp);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(getResources().getDimension(R.dimen._24sdp));
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            // Stamps the time as "dd/MM/yyyy HH:mm" in white at x 10, 20 pixels above the bottom
            // edge; only the in-memory bitmap is stamped, the file at the path is not rewritten.
            canvas.drawText(dateFormat.format(new Date()), 10, bmp.getHeight() - 20, paint);
            imgs.add(bmp);

            // Sends the stamped bitmap together with chl, the object just added to the row.
            getPresenter().updateChecklist(id,
                    inspectionModel.getWorkType().get(worktypePosition).getId(),
                    item1.getId(),
                    arrayList,
                    item1.getNote(),
                    imgs,
                    null,
                    item1.getAnswerContent(),
                    item1,
                    chl);
        }
        if (requestCode == REQUEST_SIGNATURE && resultCode == Activity.RESULT_OK) {
            // A signature returned from another activity finishes the inspection the same way as
            // the signature fragment does.
            Bitmap signature = data.getParcelableExtra("signature");
            updateChecklist(true, signature);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Decodes the whole file at full size as a mutable ARGB_8888 bitmap; returns null when the
     * file cannot be opened or decoded, since any exception is only printed.
     */
    public Bitmap getBitmap(String filePath) {
        Bitmap scaledBitmap = null;
        try {
            File f = new File(filePath);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inMutable = true;
            Bitmap b;
            // try-with-resources closes the stream even if decoding throws.
            try (FileInputStream in = new FileInputStream(f)) {
                b = BitmapFactory.decodeStream(in, null, options);
            }
            //load the bitmap from its path
            scaledBitmap = b;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return scaledBitmap;
    }

    /**
     * One click handler for the header buttons; img_filter has no bound field but is handled here.
     */
    @OnClick({R.id.btn_pause, R.id.btn_finish, R.id.img_back, R.id.img_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pause:
                onPauseClick();
                break;
            case R.id.btn_finish:
                onFinishClick();
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_filter:
                showDialogFilter();
                break;
        }
    }

    /**
     * Preselects the radio button for the current type, then applies the new filter and closes the
     * dialog on the first change; tapping the button already checked fires no change.
     */
    public void showDialogFilter() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog = getLayoutInflater().inflate(R.layout.dialog_filter_checklist, null);
        builder.setView(dialog);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
        switch (type) {
            case 0:
                radioGroup.check(R.id.rb_all);
                break;
            case 1:
                radioGroup.check(R.id.rb_error);
                break;
            case 2:
                radioGroup.check(R.id.rb_not_error);
                break;
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        type = 0;
                        adapter.filter(0);
                        break;
                    case R.id.rb_error:
                        type = 1;
                        adapter.filter(1);
                        break;
                    case R.id.rb_not_error:
                        type = 2;
                        adapter.filter(2);
                        break;
                }

                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Saves progress without finishing the inspection; with no model loaded it only closes the
     * screen.
     */
    private void onPauseClick() {
        if (inspectionModel == null) {
            finish();
            return;
        }
        arrayListId.clear();
        arrayListStatus.clear();
        imageMap.clear();
        mapNote.clear();
        // Only checklists flagged isUpdate are sent, each adding one id and one status string in
        // the same order, plus an image list and possibly a note keyed by its id.
        for (WorkType item : inspectionModel.getWorkType() == null ? new ArrayList<WorkType>() : inspectionModel.getWorkType()) {
            for (ChecklistModel item1 : item.getChecklists()) {
                if (item1.isUpdate()) {
                    arrayListId.add(item1.getId());
                    String idMap = "";
                    String value = "";
                    // Text answers send their content with empty ids; other types send the
                    // selected answer ids joined by commas with the last comma cut, e.g. ids 4 and
                    // 7 give "4,7".
                    if (item1.getType() == Key.TEXT_ANSWER) {
                        value = item1.getAnswerContent() == null ? "" : item1.getAnswerContent();
                    } else {
                        for (Answer item2 : item1.getAnswer()) {
                            if (item2.getIsSelected()) {
                                idMap += item2.getId() + ",";
                            }
                        }
                        if (!idMap.isEmpty()) {
                            idMap = idMap.substring(0, idMap.length() - 1);
                        }
                    }
                    // Status JSON per checklist, e.g. {"ids":"4,7","value":""}; Gson quotes and
                    // escapes the value, so text containing quotes still gives valid JSON.
                    idMap = "\"" + idMap + "\"";
                    value = new Gson().toJson(value);
                    String strJson = "{\"ids\":" + idMap + ",\"value\":" + value + "}";
                    arrayListStatus.add(strJson);
                    ArrayList<String> listImage = new ArrayList<>();
                    for (ChecklistImage item3 : item1.getChecklistImages()) {
                        // Only id-0 images, the photos not yet uploaded, go in by local path; an
                        // empty list is still put for the checklist id.
                        if (item3.getId() == 0) {
                            listImage.add(item3.getImage());
                        }
                    }
                    imageMap.put(item1.getId(), listImage);
                    // The text answer is also sent on its own in mapNote, keyed by checklist id.
                    if (item1.getAnswerContent() != null) {
                        mapNote.put(item1.getId(), item1.getAnswerContent());
                    }
                }
            }
        }
        Log.d("888888888", "onViewClicked: " + arrayListId);
        Log.d("888888888", "onViewClicked: " + arrayListStatus);
        date = new Date();
        endTime = dateFormat.format(date);
        // Pause passes null where finish passes endTime, and sends no signature.
        getPresenter().updateInspection(id, arrayListId, arrayListStatus, imageMap, deleteImages, null, startTime, endTime, mapNote, null);
    }

    private void onFinishClick() {
        if (inspectionModel == null) {
            finish();
            return;
        }
        // Finishing goes through the review dialog and a signature before anything is sent.
        showDialogReview();
    }

    private void showDialogReview() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChecklistActionActivity.this);
        View dialog = getLayoutInflater().inflate(R.layout.dialog_review_inspection_2, null);
        builder.setView(dialog);
        AlertDialog alertDialog = builder.create();
        TextView txtName = dialog.findViewById(R.id.txt_name);
        TextView txtScore = dialog.findViewById(R.id.txt_score);
        TextView txtLocation = dialog.findViewById(R.id.txt_location);
        TextView txtQuarter = dialog.findViewById(R.id.txt_quarter);
        TextView txtTotalChecklist = dialog.findViewById(R.id.txt_total_checklist);
        TextView txtNumberCheckListChecked = dialog.findViewById(R.id.txt_number_checklist_checked);
        TextView txtNumberCheckListNotCheck = dialog.findViewById(R.id.txt_number_checklist_not_check);

        // A checklist counts as checked when its text answer is non-empty or, for other types,
        // when at least one answer is selected; the break stops it counting twice.
        int checked = 0;
        for (WorkType item2 : inspectionModel.getWorkType() == null ? new ArrayList<WorkType>() : inspectionModel.getWorkType()) {
            for (ChecklistModel item1 : item2.getChecklists()) {
                if (item1.getType() == Key.TEXT_ANSWER) {
                    if (item1.getAnswerContent() != null && !item1.getAnswerContent().isEmpty()) {
                        checked++;
                    }
                } else {
                    for (Answer item : item1.getAnswer()) {
                        if (item.getIsSelected()) {
                            checked++;
                            break;
                        }
                    }
                }
            }
        }

        // Html.fromHtml lets the string resources carry markup around each label.
        txtName.setText(Html.fromHtml(getString(R.string.phien_kiem_tra) + " " + inspectionModel.getName()));
        txtScore.setText(Html.fromHtml(getString(R.string.score_) + " " + this.score));
        txtLocation.setText(inspectionModel.getRegion() == null ? "" : Html.fromHtml(getString(R.string.region_) + " " + inspectionModel.getRegion().getName()));
        txtQuarter.setText(inspectionModel.getDepartment() == null ? "" : Html.fromHtml(getString(R.string.department_) + " " + inspectionModel.getDepartment().getName()));
        txtTotalChecklist.setText(Html.fromHtml(getString(R.string.tong_check_list) + " " + inspectionModel.getChecklistCount()));
        txtNumberCheckListChecked.setText(Html.fromHtml(getString(R.string.so_checkist_da_kiem_tra) + " " + checked));
        // Unchecked is the model's checklist count minus checked, e.g. 10 and 7 give 3.
        txtNumberCheckListNotCheck.setText(Html.fromHtml(getString(R.string.so_checklist_chua_kiem_tra) + " " + (inspectionModel.getChecklistCount() - checked)));

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signature fragment is stacked over the content area and its callback runs
                // the final submission; being on the back stack, back removes it without
                // submitting.
                SignatureFragment signatureFragment = new SignatureFragment();
                signatureFragment.setOnItemClickListener(new SignatureFragment.OnItemClickListener() {
                    @Override
                    public void onClick(Bitmap bitmap) {
                        updateChecklist(true, bitmap);
                    }
                });
                alertDialog.dismiss();
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, signatureFragment).addToBackStack(null).commit();
            }
        });
        alertDialog.show();
    }

    /**
     * Builds the same payload as onPauseClick and sends it as a finished inspection with the
     * signature, unless a checklist that requires a photo has none.
     */
    private void updateChecklist(boolean b, Bitmap signature) {
        boolean allow = true;
        arrayListId.clear();
        arrayListStatus.clear();
        imageMap.clear();
        mapNote.clear();
        for (WorkType item2 : inspectionModel.getWorkType() == null ? new ArrayList<WorkType>() : inspectionModel.getWorkType()) {
            for (int i1 = 0; i1 < item2.getChecklists().size(); i1++) {
                ChecklistModel item1 = item2.getChecklists().get(i1);
                if (item1.isUpdate()) {
                    arrayListId.add(item1.getId());
                    String idMap = "";
                    String value = "";
                    if (item1.getType() == Key.TEXT_ANSWER) {
                        value = item1.getAnswerContent() == null ? "" : item1.getAnswerContent();
                    } else {
                        for (Answer item : item1.getAnswer()) {
                            if (item.getIsSelected()) {
                                idMap += item.getId() + ",";
                            }
                        }
                        if (!idMap.isEmpty()) {
                            idMap = idMap.substring(0, idMap.length() - 1);
                        }
                    }
                    idMap = "\"" + idMap + "\"";
                    value = new Gson().toJson(value);
                    String strJson = "{\"ids\":" + idMap + ",\"value\":" + value + "}";
                    arrayListStatus.add(strJson);

                    // A checklist that requires a photo must have at least one image
                    if (item1.getIsAddImage() == 1) {
                        // Photos already uploaded count too, since getChecklistImages holds both
                        // uploaded and local images.
                        if (item1.getChecklistImages().isEmpty() && (imageMap.get(item1.getId()) == null || imageMap.get(item1.getId()).isEmpty())) {
                            allow = false;
                        }
                    }

                    ArrayList<String> listImage = new ArrayList<>();
                    for (ChecklistImage item3 : item1.getChecklistImages()) {
                        if (item3.getId() == 0) {
                            listImage.add(item3.getImage());
                        }
                    }
                    imageMap.put(item1.getId(), listImage);
                    if (item1.getAnswerContent() != null) {
                        mapNote.put(item1.getId(), item1.getAnswerContent());
                    }
                }
            }
        }
        date = new Date();
        endTime = dateFormat.format(date);
        // One failing checklist blocks the whole submission and only shows a message; the buffers
        // are refilled on the next attempt.
        if (allow) {
            // endTime is passed both as the finish value and as the session end time.
            getPresenter().updateInspection(id, arrayListId, arrayListStatus, imageMap, deleteImages, endTime, startTime, endTime, mapNote, signature);
        } else {
            Util.showMessenger(getString(R.string.yeu_cau_chup_anh_chung_minh), this);

        }
    }

    @Override
    public void onBackPressed() {
        // Leaving asks first; on OK the progress is sent as a pause and the activity then closes
        // by the normal back handling, without waiting for the presenter's answer.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.notification)).setMessage(R.string.ban_muo_thoat_khoi_phien_kiem_tra)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onPauseClick();
                        ChecklistActionActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();

    }
}
