/*
 * Screen for composing a task: it reads an optional checklist, quarter and region from the
 * launching intent, then collects a description, photos, a priority level, an optional deadline
 * and one or more worker assignments, and hands them to the presenter's createTask. Worker rows
 * are added or edited through an AddWorkerFragment laid over the content view. Picked images come
 * back through onActivityResult, are appended to imagePaths, and the image adapter is notified.
 * Every deadline control rewrites the shared deadline string in the dd/MM/yyyy HH:mm:ss pattern.
 * The presenter answers through the CreateTask2View callbacks, which show a message and, on
 * success, post a sticky refresh event and close the screen.
 */
package com.cydaro.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.eventbus.RefreshEvent;
import com.cydaro.model.QuarterDetail;
import com.cydaro.model.RegionDetail;
import com.cydaro.model.Staff;
import com.cydaro.model.TaskType;
import com.cydaro.model.Worker;
import com.cydaro.network.BuildConfig;
import com.cydaro.presenter.CreateTask2Presenter;
import com.cydaro.presenter.impl.CreateTask2PresenterImpl;
import com.cydaro.ui.adapter.ImageSelectedAdapter;
import com.cydaro.ui.adapter.WorkerAdapter;
import com.cydaro.ui.fragment.AddWorkerFragment;
import com.cydaro.util.Toolbox;
import com.cydaro.util.Util;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateTask2Activity extends BaseActivity<CreateTask2Presenter> implements CreateTask2View {
    /**
     * Request code used when launching SearchActivity from onViewClicked.
     */
    private static final int REQUEST_CODE_SEARCH = 100;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_checklist)
    TextView txtChecklist;
    @BindView(R.id.view_checklist)
    LinearLayout viewChecklist;
    @BindView(R.id.edt_describe)
    EditText edtDescribe;
    @BindView(R.id.btn_add_image)
    TextView btnAddImage;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    @BindView(R.id.rb_level_3)
    RadioButton rbLevel3;
    @BindView(R.id.rb_level_2)
    RadioButton rbLevel2;
    @BindView(R.id.rb_level_1)
    RadioButton rbLevel1;
    @BindView(R.id.segmented)
    SegmentedGroup segmented;
    @BindView(R.id.sw_deadline)
    Switch swDeadline;
    @BindView(R.id.two_hours)
    RadioButton twoHours;
    @BindView(R.id.four_hours)
    RadioButton fourHours;
    @BindView(R.id.a_day)
    RadioButton aDay;
    @BindView(R.id.other)
    RadioButton other;
    @BindView(R.id.segmented_deadline)
    SegmentedGroup segmentedDeadline;
    @BindView(R.id.txt_deadline)
    TextView txtDeadline;
    @BindView(R.id.btn_deadline)
    LinearLayout btnDeadline;
    @BindView(R.id.btn_add_worker)
    TextView btnAddWorker;
    @BindView(R.id.rcv_worker)
    RecyclerView rcvWorker;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Empty string means no deadline. Otherwise it holds a local time in dd/MM/yyyy HH:mm:ss, set
     * by the switch, by a preset segment or by the date-time picker, and it is passed unchanged to
     * createTask.
     */
    private String deadline = "";
    /**
     * Non-zero when the task comes from a checklist item: it shows the checklist block and limits
     * image adding to the camera.
     */
    private int checklistId;
    /**
     * Together with regionId, a positive value here seeds the first worker row.
     */
    private int quarterId = 0;
    private int assignTo = 0;
    private int taskId;
    private int regionId;
    /**
     * Rows shown by workerAdapter, so each change is followed by notifyDataSetChanged; save
     * refuses to proceed while this list is empty.
     */
    private ArrayList<Worker> workers;
    private WorkerAdapter workerAdapter;
    private ImageSelectedAdapter adapter;
    /**
     * Holds local picker paths and, for entries containing the app URL, server images; onDelete
     * tells the two apart by that URL.
     */
    private ArrayList<String> imagePaths;
    /**
     * Server-relative names of removed server images, filled by onDelete.
     */
    private ArrayList<String> imagesDelete;

    @Override
    public void initializeComponents() {
        // Binding must come first because every later step touches the bound views.
        ButterKnife.bind(this);

        // Missing extras read as 0, so an intent without them gives a standalone task with no
        // checklist block and no seeded worker.
        checklistId = getIntent().getIntExtra("checklistId", 0);
        quarterId = getIntent().getIntExtra("quarterId", 0);
        regionId = getIntent().getIntExtra("regionId", 0);
        String quarterName =  getIntent().getStringExtra("quarterName");
        String regionName =  getIntent().getStringExtra("regionName");
        String content = getIntent().getStringExtra("checklist content");

        imagesDelete = new ArrayList<>();
        if (checklistId != 0) {
            viewChecklist.setVisibility(View.VISIBLE);
            txtChecklist.setText(content);
        } else {
            viewChecklist.setVisibility(View.GONE);
        }

        imagePaths = new ArrayList<>();

        adapter = new ImageSelectedAdapter(this, imagePaths);
        adapter.setOnItemClickListener(new ImageSelectedAdapter.OnItemClickListener() {
            @Override
            public void onDelete(String image) {
                // Only server images are recorded: with appUrl A, the path A/files/x.jpg becomes
                // x.jpg, while a local path without A is ignored.
                if (image.contains(BuildConfig.appUrl())) {
                    imagesDelete.add(image.replace(BuildConfig.appUrl() + "/files/", ""));
                }
            }

            @Override
            public void onClick(int position) {

            }
        });

        rcvImage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcvImage.setAdapter(adapter);

        // Deadline controls start hidden and only the switch reveals them, so deadline stays empty
        // until the user turns it on.
        segmentedDeadline.setVisibility(View.GONE);
        btnDeadline.setVisibility(View.GONE);

        swDeadline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    segmentedDeadline.setVisibility(View.VISIBLE);

                    // Checking the two-hour preset fires the group listener only if the selection
                    // actually changes, so the deadline is also computed here for the case where
                    // two hours was already checked.
                    twoHours.setChecked(true);

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy' 'HH:mm:ss");
                    Calendar calendar = Calendar.getInstance();

                    // Calendar is lenient by default, so an hour past 23 rolls into the next day:
                    // at 22:30, 22+2=24 becomes 00:30 of the following day.
                    calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 2);
                    deadline = simpleDateFormat.format(calendar.getTime());
                } else {
                    segmentedDeadline.setVisibility(View.GONE);
                    btnDeadline.setVisibility(View.GONE);
                    // Turning the switch off clears the deadline, so save sends an empty string.
                    deadline = "";
                }
            }
        });

        segmentedDeadline.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy' 'HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                // Each preset stores a deadline counted from the current time and hides the custom
                // picker button; Other only reveals that button and leaves deadline unchanged
                // until the picker sets it.
                switch (i) {
                    case R.id.two_hours:
                        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 2);

                        deadline = simpleDateFormat.format(calendar.getTime());

                        btnDeadline.setVisibility(View.GONE);
                        break;
                    case R.id.four_hours:
                        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 4);

                        deadline = simpleDateFormat.format(calendar.getTime());

                        btnDeadline.setVisibility(View.GONE);
                        break;
                    case R.id.a_day:
                        // Adds one calendar day at the same time of day; on the last day of a
                        // month it rolls to the first of the next.
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);

                        deadline = simpleDateFormat.format(calendar.getTime());

                        btnDeadline.setVisibility(View.GONE);
                        break;
                    case R.id.other:
                        btnDeadline.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        workers = new ArrayList<>();
        workerAdapter = new WorkerAdapter(this, workers);
        workerAdapter.setOnItemClickListener(new WorkerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Tapping a row opens the same fragment used for adding, prefilled with that
                // worker, and writes the edited choices back into the same list element.
                AddWorkerFragment addWorkerFragment = new AddWorkerFragment();

                Bundle bundle = new Bundle();
                // The fragment reads the worker under "worker".
                bundle.putSerializable("worker", workers.get(position));
                addWorkerFragment.setArguments(bundle);

                addWorkerFragment.setOnItemClickListener(new AddWorkerFragment.OnItemClickListener() {
                    @Override
                    public void onClick(QuarterDetail quarter, RegionDetail region, TaskType taskType, Staff assign, ArrayList<Staff> supporters) {
                        // position was captured when the row was tapped; the edit is applied in
                        // place, so the row keeps its place in the list.
                        workers.get(position).setQuarterDetail(quarter);
                        workers.get(position).setRegion(region);
                        workers.get(position).setTaskType(taskType);
                        workers.get(position).setAssign(assign);
                        workers.get(position).setSupporters(supporters);

                        workerAdapter.notifyDataSetChanged();
                    }
                });
                // Adding over android.R.id.content with a back stack entry lets onBackPressed pop
                // the fragment instead of leaving the screen.
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, addWorkerFragment).addToBackStack(null).commit();
            }
        });

        rcvWorker.setLayoutManager(new LinearLayoutManager(this));
        rcvWorker.setAdapter(workerAdapter);

        // Both ids must be positive to seed a row; the seeded worker has only a quarter, a region
        // and an empty supporters list, with no task type or assignee until the user edits it.
        if (quarterId > 0 && regionId > 0) {
            QuarterDetail quarterDetail = new QuarterDetail();
            quarterDetail.setId(quarterId);
            quarterDetail.setName(quarterName);

            RegionDetail regionDetail = new RegionDetail();
            regionDetail.setId(regionId);
            regionDetail.setName(regionName);

            Worker worker = new Worker();
            worker.setQuarterDetail(quarterDetail);
            worker.setRegion(regionDetail);
            worker.setSupporters(new ArrayList<>());

            workers.add(worker);

            workerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public CreateTask2Presenter createPresenter() {
        return new CreateTask2PresenterImpl(this);
    }

    @OnClick({R.id.img_back, R.id.btn_add_image, R.id.btn_deadline, R.id.btn_save, R.id.btn_cancel, R.id.btn_add_worker})
    @SuppressLint("CommitTransaction")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_add_image:
                // Standalone tasks may pick from the gallery through the Vietnamese-language
                // picker, while checklist tasks may only take new camera photos; either way the
                // result arrives in onActivityResult.
                if (checklistId == 0) {
                    ImagePicker.create(this).theme(R.style.ImagePickerTheme).language("vi").start();
                } else {
                    ImagePicker.cameraOnly().start(this);
                }
                break;
            case R.id.btn_deadline:
                showDateTimePicker();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.btn_add_worker:
                // Each confirmed fragment result appends a new worker, so opening the fragment
                // twice adds two rows.
                AddWorkerFragment addWorkerFragment = new AddWorkerFragment();
                addWorkerFragment.setOnItemClickListener(new AddWorkerFragment.OnItemClickListener() {
                    @Override
                    public void onClick(QuarterDetail quarter, RegionDetail region, TaskType taskType, Staff assign, ArrayList<Staff> supporters) {
                        Worker worker = new Worker();

                        worker.setQuarterDetail(quarter);
                        worker.setRegion(region);
                        worker.setTaskType(taskType);
                        worker.setAssign(assign);
                        worker.setSupporters(supporters);

                        workers.add(worker);
                        workerAdapter.notifyDataSetChanged();
                    }
                });
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, addWorkerFragment).addToBackStack(null).commit();
                break;
            case R.id.txt_assign:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("quarter", quarterId);
                startActivityForResult(intent, REQUEST_CODE_SEARCH);
                break;
        }
    }

    /**
     * The time dialog opens only after a date is chosen; hour and minute are set on the calendar
     * returned by the date dialog, and its other fields stay as that calendar holds them. The
     * label uses formatDateHour while deadline keeps the fixed pattern.
     */
    private void showDateTimePicker() {
        Toolbox.showDatePickerDialog(this, null, null, new Toolbox.OnDateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day, Calendar calendar) {
                Toolbox.showTimePickerDialog(CreateTask2Activity.this, new Toolbox.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hour, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy' 'HH:mm:ss");
                        deadline = simpleDateFormat.format(calendar.getTime());

                        txtDeadline.setText(Toolbox.formatDateHour(CreateTask2Activity.this, calendar.getTime()));
                    }
                });
            }
        });
    }

    private void save() {
        String text = edtDescribe.getText().toString();

        int level = 0;
        // Buttons map to levels in reverse: the level-1 button sends 2, level 2 sends 1 and level
        // 3 sends 0; with nothing checked, level stays 0.
        switch (segmented.getCheckedRadioButtonId()) {
            case R.id.rb_level_1:
                level = 2;
                break;
            case R.id.rb_level_2:
                level = 1;
                break;
            case R.id.rb_level_3:
                level = 0;
                break;
        }

        // The description is checked before the workers, so when both are missing only the
        // description message shows.
        if (text.isEmpty()) {
            Util.showMessenger(getString(R.string.enter_task_description), this);
        } else if (workers.size() == 0) {
            Util.showMessenger(getString(R.string.vui_long_them_giao_viec), this);
        } else {
            // Extras are read again from the intent; a missing inspectionId defaults to 0.
            int checklistId = getIntent().getIntExtra("checklistId", 0);
            int inspectionId = getIntent().getIntExtra("inspectionId", 0);
            if (taskId != 0) {
                ArrayList<String> newImages = new ArrayList<>();
                for (String image : imagePaths) {
                    if (!image.contains(BuildConfig.appUrl())) {
                        newImages.add(image);
                    }
                }
            } else {
                // With the switch off, deadline is the empty string; the presenter answers through
                // onCreateSuccess or onCreateFail.
                getPresenter().createTask(text, deadline, level, checklistId, inspectionId, imagePaths, workers);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // shouldHandle filters for image picker results; paths are appended, so repeated picks add
        // to the existing images instead of replacing them.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            List<Image> images = ImagePicker.getImages(data);
            for (Image image : images) {
                imagePaths.add(image.getPath());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_create_task_2;
    }

    @Override
    public Context gContext() {
        return this;
    }

    @Override
    public void onGetDataFail() {

    }

    @Override
    public void onFail(String message) {

    }

    @Override
    public void onCreateSuccess() {
        // A sticky post keeps the latest RefreshEvent for subscribers that register after it is
        // sent.
        EventBus.getDefault().postSticky(new RefreshEvent("refresh"));

        // finish runs only when the user confirms the dialog.
        Util.showMessenger(getString(R.string.create_success), this, new Util.OnButtonClickListener() {
            @Override
            public void onOK() {
                finish();
            }
        });
    }

    @Override
    public void onCreateFail(String message) {
        Util.showMessenger(message, this);
    }

    @Override
    public void onUpdateSuccess() {
        EventBus.getDefault().postSticky(new RefreshEvent("refresh"));

        Util.showMessenger(getString(R.string.cap_nhat_thanh_cong), this, new Util.OnButtonClickListener() {
            @Override
            public void onOK() {
                // RESULT_OK tells a caller that started this screen for a result that the update
                // went through.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An open AddWorkerFragment is closed first, so back and cancel leave the screen only when
        // no fragment is on the back stack.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
