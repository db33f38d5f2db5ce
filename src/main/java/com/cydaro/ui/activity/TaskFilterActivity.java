/*
 * Screen for editing the task list filter, which it keeps through PrefUtil rather than passing
 * back in the result. initializeComponents restores the last saved quarter, region, staff,
 * priority and deadline choices into the views and fields. Picker fragments laid over the content
 * area, and a date dialog, update those fields as the user chooses. save writes everything back
 * and finishes with RESULT_OK. Each label and its id field are kept in step, and save treats an
 * empty label as no selection, so clearing a label is how a choice is dropped.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.QuarterDetail;
import com.cydaro.model.RegionDetail;
import com.cydaro.model.Staff;
import com.cydaro.presenter.TaskFilterPresenter;
import com.cydaro.presenter.impl.TaskFilterPresenterImpl;
import com.cydaro.ui.fragment.ListQuarterFragment;
import com.cydaro.ui.fragment.ListRegionFragment;
import com.cydaro.ui.fragment.ListStaffFragment;
import com.cydaro.ui.fragment.SelectRegionFragment;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Toolbox;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class TaskFilterActivity extends BaseActivity<TaskFilterPresenter> implements TaskFilterView {

    /**
     * Selected quarter id; 0 means none, and save forces it back to 0 whenever the quarter label
     * is empty.
     */
    private int quarterId = 0;
    /**
     * Selected region id, set by either region picker; 0 means none.
     */
    private int regionId = 0;
    /**
     * Id of the staff member chosen in the staff picker; 0 means none.
     */
    private int userTakeCare = 0;
    /**
     * Saved priority code: -1 for all, otherwise 0, 1 or 2, mapped in reverse to the level buttons
     * (level 1 is 2, level 3 is 0).
     */
    private int priority = -1;
    /**
     * One of all, before or after, set by the deadline segment listener and stored as is.
     */
    private String typeDeadline = "all";
    /**
     * Chosen deadline in dd/MM/yyyy form, or empty when none has been picked.
     */
    private String deadline = "";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.title_quarter)
    TextView titleQuarter;
    @BindView(R.id.txt_quarter)
    TextView txtQuarter;
    @BindView(R.id.title_staff)
    TextView titleStaff;
    @BindView(R.id.txt_staff)
    TextView txtStaff;
    @BindView(R.id.title_region)
    TextView titleRegion;
    @BindView(R.id.txt_region)
    TextView txtRegion;
    @BindView(R.id.btn_filter)
    TextView btnFilter;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_level_3)
    RadioButton rbLevel3;
    @BindView(R.id.rb_level_2)
    RadioButton rbLevel2;
    @BindView(R.id.rb_level_1)
    RadioButton rbLevel1;
    @BindView(R.id.segmented)
    SegmentedGroup segmented;
    @BindView(R.id.rb_deadline_all)
    RadioButton rbDeadlineAll;
    @BindView(R.id.rb_before)
    RadioButton rbBefore;
    @BindView(R.id.rb_after)
    RadioButton rbAfter;
    @BindView(R.id.segmented_deadline)
    SegmentedGroup segmentedDeadline;
    @BindView(R.id.txt_deadline)
    TextView txtDeadline;
    @BindView(R.id.btn_deadline)
    LinearLayout btnDeadline;

    @Override
    public int getContentViewId() {
        return R.layout.activity_task_filter;
    }

    @Override
    public void initializeComponents() {
        // Must run before any bound view is touched below, because it fills the @BindView fields.
        ButterKnife.bind(this);

        // The user type decides which filters apply: a leader loses the quarter row, a staff user
        // loses both the quarter and staff rows, and other types see every row.
        int i = PrefUtil.getDataUser(this).getUser().getType();
        if (i == Key.LEADER){
            titleQuarter.setVisibility(View.GONE);
            txtQuarter.setVisibility(View.GONE);
        }
        if (i == Key.STAFF){
            titleQuarter.setVisibility(View.GONE);
            txtQuarter.setVisibility(View.GONE);
            titleStaff.setVisibility(View.GONE);
            txtStaff.setVisibility(View.GONE);
        }


        // Restore the last filter using the same keys save writes; the defaults (0, empty, -1)
        // mean no filter when nothing has been saved yet.
        quarterId = PrefUtil.getInt(this, "quarterId", 0);
        String quarterName = PrefUtil.getString(this, "quarterName", "");


        regionId = PrefUtil.getInt(this, "regionId", 0);
        String regionName = PrefUtil.getString(this, "regionName", "");

        userTakeCare = PrefUtil.getInt(this, "userTakeCare", 0);
        String userTakeCareName = PrefUtil.getString(this, "userTakeCareName", "");

        priority = PrefUtil.getInt(this, "priority", -1);

        txtQuarter.setText(quarterName);
        txtRegion.setText(regionName);
        txtStaff.setText(userTakeCareName);

        // Turns the priority code back into a button, e.g. a saved 2 checks rbLevel1; a value
        // outside -1..2 checks nothing here.
        switch (priority){
            case -1:
                rbAll.setChecked(true);
                break;
            case 0:
                rbLevel3.setChecked(true);
                break;
            case 1:
                rbLevel2.setChecked(true);
                break;
            case 2:
                rbLevel1.setChecked(true);
                break;
        }

        // Registered before the saved deadline type is restored, so checking the restored button
        // below runs this listener, which sets typeDeadline and shows the date row only for before
        // or after.
        segmentedDeadline.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_deadline_all:
                        typeDeadline = "all";
                        btnDeadline.setVisibility(View.GONE);
                        break;
                    case R.id.rb_after:
                        typeDeadline = "after";
                        btnDeadline.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_before:
                        typeDeadline = "before";
                        btnDeadline.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // A stored value other than the three known ones falls through the switch with no button
        // checked.
        typeDeadline = PrefUtil.getString(this, "typeDeadline", "all");
        switch (typeDeadline){
            case "all":
                rbDeadlineAll.setChecked(true);
                break;
            case "before":
                rbBefore.setChecked(true);
                break;
            case "after":
                rbAfter.setChecked(true);
                break;
        }

        // Shown as stored, in the dd/MM/yyyy form that showDateTimePicker saves.
        deadline = PrefUtil.getString(this, "deadline", "");
        txtDeadline.setText(deadline);
    }

    @Override
    public TaskFilterPresenter createPresenter() {
        return new TaskFilterPresenterImpl(this);
    }

    /**
     * Single handler for every clickable view; the bindings forward each click here and the view
     * id picks the action.
     */
    @OnClick({R.id.img_back, R.id.ivReset, R.id.txt_quarter, R.id.txt_region, R.id.txt_staff, R.id.btn_filter, R.id.btn_deadline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            // Only labels and buttons are reset; the id fields keep their values until save sees
            // the empty labels and zeroes them. Checking rbDeadlineAll fires the deadline
            // listener, which resets typeDeadline and hides the date row.
            case R.id.ivReset:
                txtQuarter.setText("");
                txtRegion.setText("");
                txtStaff.setText("");
                rbAll.setChecked(true);
                rbDeadlineAll.setChecked(true);
                break;
            case R.id.txt_quarter:
                ListQuarterFragment quarterFragment = new ListQuarterFragment();
                quarterFragment.setOnItemClickListener(new ListQuarterFragment.OnItemClickListener() {
                    @Override
                    public void onClick(QuarterDetail quarterDetail) {
                        // The picked quarter updates both the label and quarterId, so save stores
                        // a matching name and id.
                        txtQuarter.setText(quarterDetail.getName());
                        quarterId = quarterDetail.getId();
                    }
                });
                // Pickers are laid over the activity content and pushed on the back stack, so
                // onBackPressed closes an open picker before leaving the screen.
                getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, quarterFragment).addToBackStack(null).commit();
                break;
            case R.id.txt_region:
                // Projects matching Key.INTERCON_PROJECT_ID get ListRegionFragment and all others
                // SelectRegionFragment; both write the same label and regionId.
                if (PrefUtil.getDataUser(this).getUser().getProjectId() == Key.INTERCON_PROJECT_ID) {
                    ListRegionFragment regionFragment = new ListRegionFragment();
                    regionFragment.setOnItemClickListener(new ListRegionFragment.OnItemClickListener() {
                        @Override
                        public void onClick(RegionDetail regionDetail) {
                            txtRegion.setText(regionDetail.getName());
                            regionId = regionDetail.getId();
                        }
                    });
                    getSupportFragmentManager().beginTransaction()
                            .add(android.R.id.content, regionFragment).addToBackStack(null).commit();
                } else {
                    SelectRegionFragment regionFragment = new SelectRegionFragment();
                    regionFragment.setOnItemClickListener(new SelectRegionFragment.OnItemClickListener() {
                        @Override
                        public void onClick(RegionDetail regionDetail) {
                            txtRegion.setText(regionDetail.getName());
                            regionId = regionDetail.getId();
                        }
                    });
                    getSupportFragmentManager().beginTransaction()
                            .add(android.R.id.content, regionFragment).addToBackStack(null).commit();
                }
                break;
            case R.id.txt_staff:
                // The staff list is scoped by the signed-in user's quarter; a null quarter id is
                // sent as 0.
                int quarterID = 0;
                if (PrefUtil.getDataUser(this).getUser().getQuarterId() != null)
                    quarterID = PrefUtil.getDataUser(this).getUser().getQuarterId();
                ListStaffFragment staffFragment = new ListStaffFragment();

                Bundle bundle = new Bundle();
                bundle.putInt("quarterId", quarterID);
                bundle.putInt("type", 1);

                staffFragment.setArguments(bundle);

                staffFragment.setOnItemClickListener(new ListStaffFragment.OnItemClickListener() {
                    @Override
                    public void onClick(Staff staff) {
                        txtStaff.setText(staff.getName());
                        userTakeCare = staff.getId();
                    }

                    @Override
                    public void onDone(ArrayList<Staff> arrayList) {

                    }
                });
                getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, staffFragment).addToBackStack(null).commit();
                break;
            case R.id.btn_filter:
                save();
                break;
            case R.id.btn_deadline:
                showDateTimePicker();
                break;
        }
    }

    private void showDateTimePicker() {
        Toolbox.showDatePickerDialog(this, null, null, new Toolbox.OnDateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day, Calendar calendar) {
                // The stored deadline uses a fixed dd/MM/yyyy pattern while the label uses
                // Toolbox.formatDate; when the screen reopens, the label shows the stored string.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                deadline = sdf.format(calendar.getTime());
                txtDeadline.setText(Toolbox.formatDate(TaskFilterActivity.this, calendar.getTime()));
            }
        });
    }

    private void save() {
        // Priority is read from the checked button only here, so it changes only on save:
        // rb_level_1 gives 2, rb_level_2 gives 1, rb_level_3 gives 0 and rb_all gives -1.
        switch (segmented.getCheckedRadioButtonId()){
            case R.id.rb_all:
                priority = -1;
                break;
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

        // An empty label means the choice was cleared, for example by reset, so its id is dropped
        // even if a picker set it earlier.
        if (txtQuarter.getText().toString().isEmpty()) quarterId = 0;
        if (txtRegion.getText().toString().isEmpty()) regionId = 0;
        if (txtStaff.getText().toString().isEmpty()) userTakeCare = 0;

        // Every key that initializeComponents reads is written here, with names stored beside ids
        // so the labels can be refilled without a lookup.
        PrefUtil.saveInt(this, "quarterId", quarterId);
        PrefUtil.saveString(this, "quarterName", txtQuarter.getText().toString());
        PrefUtil.saveInt(this, "regionId", regionId);
        PrefUtil.saveString(this, "regionName", txtRegion.getText().toString());
        PrefUtil.saveInt(this, "userTakeCare", userTakeCare);
        PrefUtil.saveString(this, "userTakeCareName", txtStaff.getText().toString());
        PrefUtil.saveInt(this, "priority", priority);
        PrefUtil.saveString(this, "typeDeadline", typeDeadline);
        PrefUtil.saveString(this, "deadline", deadline);

        // No data travels in the result; the caller has to read the filter back through PrefUtil.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Pop an open picker fragment first; only with an empty back stack does back close the
        // activity, and then without saving.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onGetDataFail() {

    }

    @Override
    public Context gContext() {
        return this;
    }
}
