/*
 * Runs a form that creates a new task or, when launched with a nonzero "taskId" extra, edits an
 * existing one. Intent extras seed the checklist, department (quarter) and location. Picker
 * fragments, a search activity and an image picker then write the user's choices into shared
 * fields such as quarterId, regionId, assignTo, deadline, imagePaths and supporters. In edit mode
 * the presenter loads the task and onGetTaskDetail copies it into those same fields and views.
 * save() reads the fields back to call createTask or updateTask. The success callbacks post a
 * sticky RefreshEvent and close the screen once the user confirms the message.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.eventbus.RefreshEvent;
import com.cydaro.model.QuarterDetail;
import com.cydaro.model.RegionDetail;
import com.cydaro.model.Staff;
import com.cydaro.model.TaskDetail;
import com.cydaro.model.TaskType;
import com.cydaro.network.BuildConfig;
import com.cydaro.presenter.CreateTaskPresenter;
import com.cydaro.presenter.impl.CreateTaskPresenterImpl;
import com.cydaro.ui.adapter.ImageSelectedAdapter;
import com.cydaro.ui.adapter.SupporterAdapter;
import com.cydaro.ui.fragment.ListQuarterFragment;
import com.cydaro.ui.fragment.ListRegionFragment;
import com.cydaro.ui.fragment.ListStaffFragment;
import com.cydaro.ui.fragment.ListTaskTypeFragment;
import com.cydaro.ui.fragment.SelectRegionFragment;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Toolbox;
import com.cydaro.util.Util;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CreateTaskView so that the presenter built in createPresenter can report loaded
 * details, staff lists and create or update results back to this screen.
 */
public class CreateTaskActivity extends BaseActivity<CreateTaskPresenter> implements CreateTaskView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btnClear)
    ImageView btnClear;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    /**
     * Ids of supporters, sent with the task on save. supporterAdapter is built on this same list,
     * so changing the list and calling notifyDataSetChanged is enough to refresh the row.
     */
    private ArrayList<Staff> supporters;
    private SupporterAdapter supporterAdapter;
    @BindView(R.id.btn_type)
    LinearLayout btnType;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_type_title)
    LinearLayout txtTypeTitle;
    @BindView(R.id.btn_add_image)
    TextView btnAddImage;
    @BindView(R.id.txt_assign)
    TextView txtAssign;
    @BindView(R.id.txt_assign_title)
    TextView txtAssignTitle;
    @BindView(R.id.txt_supporter)
    TextView txtSupporter;
    @BindView(R.id.btn_add_supporter)
    TextView btnAddSupporter;
    @BindView(R.id.rcv_supporter)
    RecyclerView rcvSupporter;
    @BindView(R.id.rb_level_1)
    RadioButton rbLevel1;
    @BindView(R.id.rb_level_2)
    RadioButton rbLevel2;
    @BindView(R.id.rb_level_3)
    RadioButton rbLevel3;
    @BindView(R.id.segmented)
    SegmentedGroup segmented;
    @BindView(R.id.supporter)
    RelativeLayout supporter;
    @BindView(R.id.btn_department)
    LinearLayout btnDepartment;
    @BindView(R.id.txt_department)
    TextView txtDepartment;
    @BindView(R.id.btn_location)
    LinearLayout btnLocation;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.txt_checklist)
    TextView txtChecklist;
    @BindView(R.id.view_checklist)
    LinearLayout viewChecklist;
    @BindView(R.id.edt_describe)
    EditText edtDescribe;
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
    @BindView(R.id.btn_deadline)
    LinearLayout btnDeadline;
    @BindView(R.id.txt_deadline)
    TextView txtDeadline;
    private ImageSelectedAdapter adapter;
    /**
     * Holds both local picker paths and server images prefixed with BuildConfig.fileHost(). save()
     * and the delete listener tell the two kinds apart by that prefix.
     */
    private ArrayList<String> imagePaths;

    /**
     * An empty string means no deadline. Otherwise the value is in "yyyy-MM-dd HH:mm:ss" form, the
     * form every deadline branch writes and the one passed to the presenter.
     */
    private String deadline = "";
    /**
     * Zero means no department is chosen yet, and save() refuses to proceed while it stays zero.
     */
    private int quarterId = 0;
    private int checklistId, regionId;

    /**
     * Request code for SearchActivity, matched in onActivityResult to read back the chosen
     * assignee.
     */
    private static final int REQUEST_CODE_SEARCH = 100;
    private static final int REQUEST_CODE_TASK_TYPE = 555;
    private static final int REQUEST_CODE_SELECT_REGION = 123;
    /**
     * A nonzero value switches the screen into edit mode: the detail is fetched, the save button
     * reads "update", and save() calls updateTask.
     */
    private int taskId;
    /**
     * Server-relative names of existing images the user removed, passed to updateTask so they are
     * deleted there.
     */
    private ArrayList<String> imagesDelete;
    private int taskTypeId;
    /**
     * Zero means no assignee. It is set from the search result, the staff dialog, the department
     * picker for staff users, or the loaded task.
     */
    private int assignTo=0;


    /**
     * Wires views and listeners, reads the launch extras, and starts loading the task in edit
     * mode. Its steps run before any user input reaches the handlers below.
     */
    @Override
    public void initializeComponents() {
        // Must run first, because every @BindView field stays null until binding, and the lines
        // below use them.
        ButterKnife.bind(this);
        supporters = new ArrayList<>();
        supporterAdapter = new SupporterAdapter(this, supporters, true);
        rcvSupporter.setAdapter(supporterAdapter);
        rcvSupporter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Missing extras default to 0, which the rest of the class treats as "none".
        checklistId = getIntent().getIntExtra("checklistId", 0);
        quarterId = getIntent().getIntExtra("quarterId", 0);
        regionId = getIntent().getIntExtra("regionId", 0);
        taskId = getIntent().getIntExtra("taskId", 0);

        String quarterName = getIntent().getStringExtra("quarterName");
        String regionName = getIntent().getStringExtra("regionName");
        txtDepartment.setText(quarterName);
        txtLocation.setText(regionName);
        regionId = getIntent().getIntExtra("regionId", 0);
        String content = getIntent().getStringExtra("checklist content");
        imagesDelete = new ArrayList<>();
        // The checklist panel is shown only when the screen was opened for a checklist item.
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
            public void onDelete(String path) {
                // Only server images are recorded for deletion. Local picks were never uploaded,
                // so nothing needs removing for them. The name is found by stripping the host and
                // "/files/": fileHost()+"/files/x.jpg" is stored as "x.jpg".
                if(path.contains(BuildConfig.fileHost())){
                    imagesDelete.add(path.replace(BuildConfig.fileHost() + "/files/",""));
                }
            }

            @Override
            public void onClick(int pos) {

            }
        });
        rcvImage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcvImage.setAdapter(adapter);
        // The deadline presets and the custom date button stay hidden until the deadline switch is
        // turned on.
        segmentedDeadline.setVisibility(View.GONE);
        btnDeadline.setVisibility(View.GONE);

        // Turning the switch on selects the two-hour preset and computes the deadline here as
        // well. If that button was already checked, setChecked does not fire the group listener,
        // so nothing else would set it.
        swDeadline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    segmentedDeadline.setVisibility(View.VISIBLE);
                    twoHours.setChecked(true);
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
                    Calendar c = Calendar.getInstance();
                    // Calendar is lenient by default, so an hour past 23 rolls into the next day:
                    // 23:10 plus 2 becomes 01:10 tomorrow.
                    c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) + 2);
                    deadline = df.format(c.getTime());
                } else {
                    segmentedDeadline.setVisibility(View.GONE);
                    btnDeadline.setVisibility(View.GONE);
                    // Turning the switch off clears the deadline, so save() sends an empty
                    // deadline.
                    deadline = "";
                }
            }
        });
        // Clears department and assignee together and re-enables the department field. That field
        // is disabled when its value was derived from a chosen assignee.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtDepartment.setText("");
                txtAssign.setText("");
                quarterId=0;
                assignTo=0;
                txtDepartment.setEnabled(true);
                btnClear.setVisibility(View.GONE);

            }
        });
        // Each preset recomputes the deadline from the current time at the moment it is selected.
        // "other" only reveals the date button and leaves deadline as it is until the pickers in
        // showDateTimePicker set it.
        segmentedDeadline.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
                Calendar c = Calendar.getInstance();
                switch (i) {
                    case R.id.two_hours:
                        c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) + 2);
                        deadline = df.format(c.getTime());
                        btnDeadline.setVisibility(View.GONE);
                        break;
                    case R.id.four_hours:
                        c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) + 4);
                        deadline = df.format(c.getTime());
                        btnDeadline.setVisibility(View.GONE);
                        break;
                    case R.id.a_day:
                        // Adds one calendar day and keeps the current time of day. Month ends roll
                        // over because the Calendar is lenient.
                        c.set(Calendar.DATE, c.get(Calendar.DATE) + 1);
                        deadline = df.format(c.getTime());
                        btnDeadline.setVisibility(View.GONE);
                        break;
                    case R.id.other:
                        btnDeadline.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        // Staff users start without the assignee field. The department picker shows it again only
        // when they pick their own quarter.
        if (PrefUtil.getDataUser(this).getUser().getType() == Key.STAFF)
        {
            txtAssign.setVisibility(View.GONE);
            txtAssignTitle.setVisibility(View.GONE);
        }

        // The detail arrives later through onGetTaskDetail, which fills the form; until then the
        // form shows only the launch extras.
        if (taskId != 0) {
            getPresenter().callAPIGetTaskDetail(taskId);
            btnSave.setText(getString(R.string.update));
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_create_task;
    }

    @Override
    public CreateTaskPresenter createPresenter() {
        return new CreateTaskPresenterImpl(this);
    }

    /**
     * Dispatches every bound click to its action. The pickers are fragments added over the
     * content, and their listeners write back into this activity's fields.
     */
    @OnClick({R.id.img_back, R.id.btn_add_image, R.id.btn_add_supporter, R.id.btn_cancel, R.id.btn_deadline,
            R.id.btn_department, R.id.txt_assign, R.id.btn_location, R.id.btn_save, R.id.btn_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_add_image:
                // Tasks not tied to a checklist may pick from the gallery or the camera; checklist
                // tasks are limited to the camera. Either way the chosen images arrive in
                // onActivityResult.
                if (checklistId == 0) {
                    ImagePicker.create(this)
                            .theme(R.style.ImagePickerTheme)
                            .language("vi")
                            .start();
                } else {
                    ImagePicker.cameraOnly().start(this);
                }
                break;
            case R.id.btn_add_supporter:
                selectSupporter();
                break;
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_deadline:
                showDateTimePicker();
                break;
            case R.id.btn_type:
                ListTaskTypeFragment fragment = new ListTaskTypeFragment();
                Bundle bundle = new Bundle();
                // The type list receives the current quarterId as an argument.
                bundle.putInt("quarterId",quarterId);
                fragment.setArguments(bundle);
                fragment.setOnItemClickListener(new ListTaskTypeFragment.OnItemClickListener() {
                    @Override
                    public void onClick(TaskType taskType) {
                        // Choosing a type overwrites the department and the description. If the
                        // type carries deadlineMinute, the deadline is set too: checking the
                        // switch and then "other" runs both listeners, and the deadline is
                        // assigned last so their values do not stay. For example, 90 minutes
                        // chosen at 10:00 gives 11:30.
                        quarterId=taskType.getDepartment().getId();
                        txtDepartment.setText(taskType.getDepartment().getName());
                        edtDescribe.setText(taskType.getName());
                        if (taskType.getDeadlineMinute() != null) {
                            swDeadline.setChecked(true);
                            other.setChecked(true);
                            Calendar c = Calendar.getInstance();
                            c.set(Calendar.MINUTE, c.get(Calendar.MINUTE) + taskType.getDeadlineMinute());
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
                            deadline = df.format(c.getTime());
                            txtDeadline.setText(Toolbox.formatDateHour(CreateTaskActivity.this, c.getTime()));
                        }
                        txtType.setText(taskType.getName());
                        taskTypeId = taskType.getId();
                    }
                });
                // Adding to the back stack lets onBackPressed pop the picker instead of closing
                // the activity.
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                        .addToBackStack(null).commit();
                break;
            case R.id.btn_department:
                ListQuarterFragment fragment1 = new ListQuarterFragment();
                fragment1.setOnItemClickListener(new ListQuarterFragment.OnItemClickListener() {
                    @Override
                    public void onClick(QuarterDetail quarterDetail) {
                        quarterId = quarterDetail.getId();
                        txtDepartment.setText(quarterDetail.getName());
                        // For staff users, picking their own quarter assigns the task to
                        // themselves and locks the field. Any other quarter hides the field and
                        // resets assignTo to 0.
                        if (PrefUtil.getDataUser(CreateTaskActivity.this).getUser().getType()==Key.STAFF)
                        {
                            if (quarterId == PrefUtil.getDataUser(CreateTaskActivity.this).getUser().getQuarterId()) {
                                txtAssign.setVisibility(View.VISIBLE);
                                txtAssignTitle.setVisibility(View.VISIBLE);
                                assignTo=PrefUtil.getDataUser(CreateTaskActivity.this).getUser().getId();
                                txtAssign.setText(PrefUtil.getDataUser(CreateTaskActivity.this).getUser().getName());
                                txtAssign.setClickable(false);
                            } else {
                                txtAssign.setVisibility(View.GONE);
                                txtAssignTitle.setVisibility(View.GONE);
                                txtAssign.setClickable(true);
                                assignTo=0;
                            }
                        }

                    }
                });
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment1)
                        .addToBackStack(null).commit();
                break;
            case R.id.btn_location:
                // Users whose project id equals Key.INTERCON_PROJECT_ID get ListRegionFragment;
                // all others get SelectRegionFragment. Both write the same regionId and label.
                if (PrefUtil.getDataUser(this).getUser().getProjectId() == Key.INTERCON_PROJECT_ID) {
                    ListRegionFragment listRegionFragment = new ListRegionFragment();
                    listRegionFragment.setOnItemClickListener(new ListRegionFragment.OnItemClickListener() {
                        @Override
                        public void onClick(RegionDetail regionDetail) {
                            txtLocation.setText(regionDetail.getName());
                            regionId = regionDetail.getId();
                        }
                    });
                    getSupportFragmentManager().beginTransaction().add(android.R.id.content, listRegionFragment)
                            .addToBackStack(null).commit();
                } else {
                    SelectRegionFragment selectRegionFragment = new SelectRegionFragment();
                    selectRegionFragment.setOnItemClickListener(new SelectRegionFragment.OnItemClickListener() {
                        @Override
                        public void onClick(RegionDetail regionDetail) {
                            txtLocation.setText(regionDetail.getName());
                            regionId = regionDetail.getId();
                        }
                    });
                    getSupportFragmentManager().beginTransaction().add(android.R.id.content, selectRegionFragment)
                            .addToBackStack(null).commit();
                }
                break;
            case R.id.txt_assign:
                // Passes the current quarterId to the search screen. The chosen staff member comes
                // back under REQUEST_CODE_SEARCH.
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("quarter", quarterId);
                startActivityForResult(intent, REQUEST_CODE_SEARCH);
                break;
        }
    }

    /**
     * Chains a date dialog into a time dialog and applies the chosen hour and minute to the
     * Calendar from the date step. The machine-format value goes to deadline and a display-format
     * value goes to txtDeadline.
     */
    private void showDateTimePicker() {
        Toolbox.showDatePickerDialog(this, null, null, new Toolbox.OnDateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day, Calendar calendar) {
                Toolbox.showTimePickerDialog(CreateTaskActivity.this, new Toolbox.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hour, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
                        deadline = df.format(calendar.getTime());
                        txtDeadline.setText(Toolbox.formatDateHour(CreateTaskActivity.this, calendar.getTime()));
                    }
                });
            }
        });
    }

    /**
     * Collects the form, validates it, and sends it to the presenter as an update when taskId is
     * set and as a create otherwise.
     */
    private void save() {
        String describe = edtDescribe.getText().toString();
        int priority = 0;
        // The mapping is level 1 to 2, level 2 to 1 and level 3 to 0, the reverse of the one in
        // onGetTaskDetail. If no button is checked, priority stays 0.
        switch (segmented.getCheckedRadioButtonId()) {
            case R.id.rb_level_1:
                priority = 2;
                break;
            case R.id.rb_level_2:
                priority = 1;
                break;
            case R.id.rb_level_3:
                priority = 0;
                break;
        }
        // Checks run in order, description then department. The first one that fails shows its
        // message and stops the save.
        if (describe.isEmpty()) {
            Util.showMessenger(getString(R.string.enter_task_description), this);
            return;
        }
        if (quarterId == 0) {
            Util.showMessenger(getString(R.string.enter_department), this);
            return;
        }
        // Reads the launch extras again. This local checklistId, not the field, is what both
        // presenter calls receive.
        int checklistId = getIntent().getIntExtra("checklistId", 0);
        int inspectionId = getIntent().getIntExtra("inspectionId", 0);
        ArrayList<Integer> support = new ArrayList<>();
        for (Staff staff : supporters) {
            support.add(staff.getId());
        }

        //TH update
        if (taskId != 0) {
            // Keeps only newly picked local images for upload. Existing server images stay as they
            // are unless they were listed in imagesDelete.
            ArrayList<String> imgs = new ArrayList<>();
            for (String str:imagePaths) {
                if(!str.contains(BuildConfig.fileHost())){
                    imgs.add(str);
                }
            }


            getPresenter().updateTask(taskId, describe, deadline, quarterId, regionId,
                    priority, checklistId, inspectionId, imgs, imagesDelete, taskTypeId,assignTo,support);
        }
        //Tạo mới
        else {
            // In create mode no detail was loaded, so imagePaths holds only local picks and all of
            // them are sent.
            getPresenter().createTask(describe, deadline, quarterId, regionId,
                    priority, checklistId, inspectionId, imagePaths, taskTypeId,assignTo,support);
        }
    }

    /**
     * Opens the staff list with type 0 and merges the returned selection into supporters.
     */
    private void selectSupporter() {
        ListStaffFragment fragment = new ListStaffFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        fragment.setArguments(bundle);
        fragment.setOnItemClickListener(new ListStaffFragment.OnItemClickListener() {
            @Override
            public void onClick(Staff staff) {
            }

            @Override
            public void onDone(ArrayList<Staff> staffList) {
                // Adds only staff whose id is not already present and keeps the existing order.
                // For example, supporters [3, 5] merged with a selection of [5, 7] gives [3, 5,
                // 7].
                for (Staff staff : staffList) {
                    // chưa có trong danh sách
                    boolean flag = false;
                    for (Staff sp : supporters) {
                        if (staff.getId().equals(sp.getId())) {
                            flag = true;
                        }
                    }
                    if (flag == false)
                        supporters.add(staff);
                }
                supporterAdapter.notifyDataSetChanged();
            }
        });
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                .addToBackStack(null).commit();
    }

    /**
     * Handles two kinds of result: images from ImagePicker, which are appended to imagePaths, and
     * the assignee chosen in SearchActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            List<Image> images = ImagePicker.getImages(data);
            for (Image image : images) {
                imagePaths.add(image.getPath());
            }
            adapter.notifyDataSetChanged();

        }

        if (requestCode == REQUEST_CODE_SEARCH && resultCode == RESULT_OK)
        {
            // With no department chosen, the assignee's quarter, passed in extra "c", is looked up
            // in the presenter's quarter list to fill and lock the department. If the list has no
            // match, the department stays empty.
            if(txtDepartment.getText().toString().isEmpty()) {
                assignTo = data.getIntExtra("a", 0);
                txtAssign.setText(data.getStringExtra("b"));
                for (QuarterDetail quarterDetail : getPresenter().getListQuarter()) {
                    if (quarterDetail.getId() == data.getIntExtra("c", 0)) {
                        Log.d("abcdg", "onActivityResult: " + data.getIntExtra("c", 0));
                        txtDepartment.setText(quarterDetail.getName());
                        quarterId = quarterDetail.getId();
                        txtDepartment.setEnabled(false);
                        btnClear.setVisibility(View.VISIBLE);
                        quarterId = quarterDetail.getId();
                    }
                }
            }
            else
            {
                // A department is already set, so only the assignee changes. The clear button
                // appears so both can be reset together.
                assignTo = data.getIntExtra("a", 0);
                txtAssign.setText(data.getStringExtra("b"));
                btnClear.setVisibility(View.VISIBLE);


            }
        }
    }

    @Override
    public void onGetDataFail() {

    }

    @Override
    public void onFail(String message) {

    }


    /**
     * Shows loaded staff as a pick list. Null names become "", so the array indices stay aligned
     * with staffList and which maps straight back to the chosen staff member.
     */
    @Override
    public void onGetListStaff(final List<Staff> staffList) {
        String[] staffStringList=new String[staffList.size()];
        int id=PrefUtil.getDataUser(CreateTaskActivity.this).getUser().getId();

        for (int i = 0; i < staffList.size(); i++) {
            if (staffList.get(i).getName()!= null)
                staffStringList[i] = staffList.get(i).getName();
            else
                staffStringList[i] = "";
            
        }

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.assign_for))
                .setItems(staffStringList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the same rule as the search result: the assignee's quarter fills
                        // and locks an empty department, and otherwise only the assignee is
                        // replaced.
                        if (txtDepartment.getText().toString().isEmpty())
                        {
                            assignTo=staffList.get(which).getId();
                            txtAssign.setText(staffList.get(which).getName());


                            for (QuarterDetail quarterDetail:getPresenter().getListQuarter()) {
                                // Objects.equals avoids unboxing, so a staff member with a null
                                // quarter id matches nothing instead of throwing.
                                if(Objects.equals(quarterDetail.getId(), staffList.get(which).getQuarterId())){
                                    txtDepartment.setText(quarterDetail.getName());
                                    quarterId = quarterDetail.getId();
                                    txtDepartment.setEnabled(false);

                                }
                            }
                        }
                        else
                        {
                            assignTo=staffList.get(which).getId();
                            txtAssign.setText(staffList.get(which).getName());
                        }
                    }
                })
                .create().show();
    }

    /**
     * The event is posted sticky, so a screen that registers with EventBus later still receives
     * the refresh. The activity closes only after the user confirms the message.
     */
    @Override
    public void onCreateSuccess() {
        EventBus.getDefault().postSticky(new RefreshEvent("refresh"));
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

    /**
     * Copies a loaded task into the form. The department, region and assignee are each applied
     * only when present, so missing parts keep their launch-extra values.
     */
    @Override
    public void onGetTaskDetail(TaskDetail taskDetail) {
        if (taskDetail.getDepartment() != null) {
            txtDepartment.setText(taskDetail.getDepartment().getName());
            quarterId = taskDetail.getDepartment().getId();
        }
        if (taskDetail.getRegion() != null) {
            txtLocation.setText(taskDetail.getRegion().getName());
            regionId = taskDetail.getRegion().getId();
        }
        if(taskDetail.getUserTakeCare()!=null)
        {
            txtAssign.setText(taskDetail.getUserTakeCare().getName());
            assignTo=taskDetail.getUserTakeCare().getId();
        }
        edtDescribe.setText(taskDetail.getName());
        // Reverses the priority mapping in save(): 0 selects level 3, 1 selects level 2, and 2
        // selects level 1. Any other value leaves the current selection.
        switch (taskDetail.getPriority()) {
            case 0:
                segmented.check(R.id.rb_level_3);
                break;
            case 1:
                segmented.check(R.id.rb_level_2);
                break;
            case 2:
                segmented.check(R.id.rb_level_1);
                break;
        }
        if (taskDetail.getDeadline() != null && !taskDetail.getDeadline().isEmpty()) {
            // Checking the switch runs its listener, which selects two hours and sets deadline
            // from the current time. Checking "other" afterwards only shows the date button, so
            // the task's own deadline is set after both, in the format save() sends.
            swDeadline.setChecked(true);

            // The label shows the server string as received, while deadline is reparsed into the
            // form save() sends.
            txtDeadline.setText(taskDetail.getDeadline());
            txtDeadline.setVisibility(View.VISIBLE);
            segmentedDeadline.check(R.id.other);
            try {
                // Converts "HH:mm dd/MM/yyyy" into "yyyy-MM-dd HH:mm:ss" with seconds 00. If
                // parsing fails, deadline keeps the current-time-plus-two-hours value set by the
                // switch listener.
                deadline = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss")
                        .format(new SimpleDateFormat("HH:mm dd/MM/yyyy").parse(taskDetail.getDeadline()));
            } catch (ParseException e) {
                Log.d("CreateTask", "onGetTaskDetail: " + e);
            }
        } else {
            swDeadline.setChecked(false);
        }
        if (taskDetail.getChecklist() != null) {
            viewChecklist.setVisibility(View.VISIBLE);
            txtChecklist.setText(taskDetail.getChecklist().getDesc());
            checklistId = taskDetail.getChecklist().getId();
        } else {
            viewChecklist.setVisibility(View.GONE);
        }
        // Server image paths are stored with the host prepended. That prefix is what save() and
        // the delete listener use to treat these images as existing ones.
        for (String str : taskDetail.getImages()) {
            imagePaths.add(BuildConfig.fileHost() + str);
        }
        adapter.notifyDataSetChanged();
        // Appends to supporters rather than replacing it, so any supporters added before the
        // detail arrived are kept beside the loaded ones.
        supporters.addAll(taskDetail.getSupports());
        supporterAdapter.notifyDataSetChanged();
    }

    /**
     * Sets RESULT_OK before finishing so the screen that opened this one for a result can tell
     * that the update succeeded.
     */
    @Override
    public void onUpdateSuccess() {
        EventBus.getDefault().postSticky(new RefreshEvent("refresh"));
        Util.showMessenger(getString(R.string.cap_nhat_thanh_cong), this, new Util.OnButtonClickListener() {
            @Override
            public void onOK() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Picker fragments are added to the back stack, so back and cancel close the topmost picker
     * first and leave the activity only when none remain.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
            getSupportFragmentManager().popBackStack();
        else
            super.onBackPressed();
    }

    /**
     * Gives the presenter this activity as its Context.
     */
    @Override
    public Context gContext() {
        return this;
    }
}
