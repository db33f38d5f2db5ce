/*
 * Lets the user choose a department (quarter), a location (region) and a staff member as filters,
 * and reports them through OnFilterClickListener when Save is pressed. Initial names and ids come
 * from the argument bundle. The department and location pickers are other fragments laid over
 * android.R.id.content on the back stack, and their callbacks write the chosen name and id back
 * into this fragment's fields. The user's type, read through PrefUtil, decides which rows are
 * hidden and which staff types are requested from the presenter. The presenter's answer arrives in
 * onGetListStaff and feeds the staff auto-complete.
 */
package com.cydaro.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.model.QuarterDetail;
import com.cydaro.model.RegionDetail;
import com.cydaro.model.Staff;
import com.cydaro.presenter.FilterInspectionPresenter;
import com.cydaro.presenter.impl.FilterInspectionPresenterImpl;
import com.cydaro.ui.adapter.StaffAutoCompleteAdapter;
import com.cydaro.util.PrefUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterInspectionFragment extends BaseFragment<FilterInspectionPresenter> implements FilterInspectionView {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_title_department)
    TextView txtTitleDepartment;
    @BindView(R.id.txt_department)
    TextView txtDepartment;
    @BindView(R.id.btn_department)
    LinearLayout btnDepartment;
    @BindView(R.id.txt_title_location)
    TextView txtTitleLocation;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.btn_location)
    LinearLayout btnLocation;
    @BindView(R.id.title_staff)
    TextView titleStaff;
    @BindView(R.id.txt_staff)
    AppCompatAutoCompleteTextView txtStaff;
    @BindView(R.id.btn_save)
    TextView btnSave;
    /**
     * Must be set through setOnFilterClickListener before Save is tapped, because Save calls it
     * without a check.
     */
    private OnFilterClickListener onFilterClickListener;
    /**
     * quarterId and regionId hold the current choice. They are updated by the picker callbacks as
     * soon as an item is picked, not only at Save.
     */
    private int quarterId;
    private int regionId;
    private int staffId;
    /**
     * The staff field's text at setup or at the last suggestion pick; Save compares against it to
     * decide whether staffId still applies.
     */
    private String selectedStaffName;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_inspection_filter;
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        // Without arguments, every id stays 0 and the three text fields keep their layout text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            quarterId = bundle.getInt("quarterId");
            String deparmentName = bundle.getString("quarterName");
            txtDepartment.setText(deparmentName);
            regionId = bundle.getInt("regionId");
            String locationName = bundle.getString("regionName");
            txtLocation.setText(locationName);
            // After setup, staffId changes only when a suggestion is picked. If the field text no
            // longer matches that choice at Save, staffId is sent as 0.
            staffId = bundle.getInt("staff_id");
            String staffName = bundle.getString("staff_name");
            txtStaff.setText(staffName);
            // Read back from the field rather than taken from staffName, so that Save compares
            // text in the same form getText returns.
            selectedStaffName = txtStaff.getText().toString();
        }

        ArrayList<Integer> listType = new ArrayList<>();

        // LEADER users do not see the department row. STAFF users see neither department, location
        // nor staff, and every other type sees all three.
        switch (PrefUtil.getDataUser(getContext()).getUser().getType()) {
            case Key.LEADER:
                txtTitleDepartment.setVisibility(View.GONE);
                txtDepartment.setVisibility(View.GONE);
                break;
            case Key.STAFF:
                txtTitleDepartment.setVisibility(View.GONE);
                txtDepartment.setVisibility(View.GONE);
                txtTitleLocation.setVisibility(View.GONE);
                txtLocation.setVisibility(View.GONE);
                txtStaff.setVisibility(View.GONE);
                titleStaff.setVisibility(View.GONE);
                break;
        }

        // Staff types that the current user type may filter by
        switch (PrefUtil.getDataUser(getContext()).getUser().getType()) {
            case Key.ADMIN:
                listType.add(Key.ADMIN);
                listType.add(Key.DIRECTOR);
                listType.add(Key.GENERAL_MANAGER);
                listType.add(Key.SUPERVISOR);
                listType.add(Key.LEADER);
                listType.add(Key.STAFF);
                listType.add(Key.HOTLINE);
                break;
            case Key.SUPERVISOR:
                listType.add(Key.LEADER);
                listType.add(Key.STAFF);
                listType.add(Key.SUPERVISOR);
                listType.add(Key.HOTLINE);
                break;
            case Key.DIRECTOR:
                listType.add(Key.DIRECTOR);
                listType.add(Key.SUPERVISOR);
                listType.add(Key.GENERAL_MANAGER);
                listType.add(Key.LEADER);
                listType.add(Key.STAFF);
                listType.add(Key.HOTLINE);
                break;
            case Key.LEADER:
                listType.add(Key.SUPERVISOR);
                listType.add(Key.STAFF);
                listType.add(Key.LEADER);
                break;
            case Key.STAFF:
                listType.add(Key.STAFF);
                break;
            case Key.GENERAL_MANAGER:
                listType.add(Key.SUPERVISOR);
                listType.add(Key.LEADER);
                listType.add(Key.STAFF);
                listType.add(Key.HOTLINE);
                break;
            case Key.HOTLINE:
                listType.add(Key.SUPERVISOR);
                listType.add(Key.LEADER);
                listType.add(Key.STAFF);
                listType.add(Key.HOTLINE);
                break;
            // An unrecognised user type leaves listType empty, and the presenter is still called
            // with it.
            default:
                break;
        }

        // The first argument is passed as 0; the result arrives in onGetListStaff or
        // onGetDataFail.
        getPresenter().getListStaff(0, listType);
    }

    @Override
    public FilterInspectionPresenter createPresenter() {
        return new FilterInspectionPresenterImpl(this);
    }

    /**
     * The binding class routes taps on Back, the department row, the location row and Save to this
     * method; the switch picks the branch by the tapped view's id.
     */
    @OnClick({2131361857, 2131361874, 2131361892, 2131361917})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Leaves without calling the listener, so the caller is not told about picks made
                // on this screen.
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_department:
                // A new picker is created on each tap. Its callback updates the shown name and
                // quarterId at once.
                ListQuarterFragment fragment = new ListQuarterFragment();
                fragment.setOnItemClickListener(new ListQuarterFragment.OnItemClickListener() {
                    @Override
                    public void onClick(QuarterDetail quarterDetail) {
                        txtDepartment.setText(quarterDetail.getName());
                        quarterId = quarterDetail.getId();
                    }
                });
                // The picker is added on top rather than replacing this fragment, and it goes on
                // the back stack. Popping it returns here with the fields and the new choice
                // intact.
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
                break;
            case R.id.btn_location:
                // The user's project id chooses between two picker screens. Both callbacks update
                // the location text and regionId in the same way.
                if (PrefUtil.getDataUser(getContext()).getUser().getProjectId() == Key.INTERCON_PROJECT_ID) {
                    ListRegionFragment fragment1 = new ListRegionFragment();
                    fragment1.setOnItemClickListener(new ListRegionFragment.OnItemClickListener() {
                        @Override
                        public void onClick(RegionDetail regionDetail) {
                            txtLocation.setText(regionDetail.getName());
                            regionId = regionDetail.getId();
                        }
                    });
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment1).addToBackStack(null).commit();
                } else {
                    SelectRegionFragment fragment2 = new SelectRegionFragment();
                    fragment2.setOnItemClickListener(new SelectRegionFragment.OnItemClickListener() {
                        @Override
                        public void onClick(RegionDetail regionDetail) {
                            txtLocation.setText(regionDetail.getName());
                            regionId = regionDetail.getId();
                        }
                    });
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment2).addToBackStack(null).commit();
                }
                break;
            case R.id.btn_save:
                String titleDepartment = txtDepartment.getText().toString();
                String txtVitri = txtLocation.getText().toString();
                String strStaffName = txtStaff.getText().toString();
                // Example: the user picks a suggestion whose id is 7, then edits the text. The
                // texts now differ, so 0 is sent together with the edited name.
                if (!strStaffName.equals(selectedStaffName)) {
                    staffId = 0;
                }
                // The department and location names are taken from the visible text views and sent
                // along with the ids, even when those rows are hidden.
                onFilterClickListener.onFilter(quarterId, titleDepartment, regionId, txtVitri, staffId, strStaffName);
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void onGetListStaff(final List<Staff> data) {
        // An extra entry with id 0, named by R.string.tat_ca, is appended to the end of the list.
        // Picking it sends staffId 0, the same value Save uses for text that matches no pick.
        Staff staff = new Staff();
        staff.setId(0);
        staff.setName(getString(R.string.tat_ca));
        data.add(staff);
        // The cast needs the presenter to deliver an ArrayList; any other List type throws
        // ClassCastException here.
        StaffAutoCompleteAdapter adapter = new StaffAutoCompleteAdapter(getContext(), R.layout.item_region_auto_complete, (ArrayList<Staff>) data);
        txtStaff.setAdapter(adapter);
        // Suggestions start after the first typed character.
        txtStaff.setThreshold(1);
        txtStaff.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the picked id and the text the field now shows, so Save treats the two as
                // matching until the user edits the text again.
                staffId = data.get(i).getId();
                selectedStaffName = txtStaff.getText().toString();
            }
        });
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    /**
     * Failures are ignored. The staff field then has no suggestions, and Save sends the bundle's
     * staff id only while its name is left unchanged, otherwise 0.
     */
    @Override
    public void onGetDataFail() {
    }

    /**
     * Receives both the ids and the displayed texts of the department, location and staff choices.
     */
    public interface OnFilterClickListener {
        void onFilter(int quarterId, String department, int regionId, String txtRegion, int staffId, String staffName);
    }
}
