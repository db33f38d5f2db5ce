/*
 * Shows a filter form for a report and hands the chosen values back to a caller through
 * OnFilterClickListener. initializeComponents fills the rows from the arguments Bundle and hides
 * the rows that the given report type does not use. Tapping a row opens a picker fragment, a list
 * dialog or a date dialog. Its callback writes the choice into a TextView and, for ids and status,
 * into a field of this fragment. Save reads those fields and the displayed texts, passes them to
 * the listener and pops the back stack, so the listener must be set before save is tapped.
 */
package com.cydaro.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.model.QuarterDetail;
import com.cydaro.model.RegionDetail;
import com.cydaro.presenter.FilterReportPresenter;
import com.cydaro.presenter.impl.FilterReportPresenterImpl;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Toolbox;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

public class FilterReportFragment extends BaseFragment<FilterReportPresenter> implements FilterReportView {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_department)
    TextView txtDepartment;
    @BindView(R.id.btn_department)
    LinearLayout btnDepartment;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.btn_location)
    LinearLayout btnLocation;
    @BindView(R.id.txt_state)
    TextView txtState;
    @BindView(R.id.txt_start_date)
    TextView txtStartDate;
    @BindView(R.id.txt_end_date)
    TextView txtEndDate;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.txt_title_department)
    TextView txtTitleDepartment;
    @BindView(R.id.txt_title_location)
    TextView txtTitleLocation;
    @BindView(R.id.txt_title_state)
    TextView txtTitleState;
    @BindView(R.id.txt_title_start_date)
    TextView txtTitleStartDate;
    @BindView(R.id.txt_title_end_date)
    TextView txtTitleEndDate;
    @BindView(R.id.txt_month)
    TextView txtMonth;
    @BindView(R.id.txt_title_month)
    TextView txtTitleMonth;

    /**
     * Id of the chosen quarter, first taken from the arguments and replaced when an item is picked
     * in ListQuarterFragment; save passes it to onFilter unchanged.
     */
    private int quarterId;
    /**
     * Id of the chosen region, taken from the arguments and replaced by whichever of the two
     * region pickers is used.
     */
    private int regionId;
    /**
     * Status code stored as the dialog position minus one, so -1 means the first entry (all) and 0
     * to 3 map to the other four entries; save turns it back into a label with listStatus[status +
     * 1].
     */
    private int status = -1;
    /**
     * Labels for the status dialog, filled in initializeComponents; index 0 is the all option.
     */
    private String[] listStatus;
    private String month = "";

    /**
     * Receives the result on save; set through setOnFilterClickListener by whoever shows this
     * fragment.
     */
    private OnFilterClickListener onFilterClickListener;

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);

        // Order matters: the dialog position which becomes status which - 1, so inserting an entry
        // here shifts every status code.
        listStatus = new String[]{getString(R.string.all), getString(R.string.viec_moi), getString(R.string.viec_dang_xu_ly), getString(R.string.viec_da_xu_ly), getString(R.string.viec_qua_han)};
        // Without arguments the rows keep their defaults, status stays -1 and no row is hidden.
        Bundle bundle = getArguments();
        if(bundle != null){
            quarterId = bundle.getInt("quarterId");
            String quarterName = bundle.getString("quarterName");
            txtDepartment.setText(quarterName);
            regionId = bundle.getInt("regionId");
            String regionName = bundle.getString("regionName");
            txtLocation.setText(regionName);
            // Replaces the -1 default; the code must use the same position-minus-one form so that
            // listStatus[status + 1] on save is a valid index, e.g. 2 maps to index 3.
            status = bundle.getInt("status");
            String status_name = bundle.getString("status_name");
            txtState.setText(status_name);
            String startDate = bundle.getString("startDate");
            txtStartDate.setText(startDate);
            String endDate = bundle.getString("endDate");
            txtEndDate.setText(endDate);
            String month = bundle.getString("month");
            txtMonth.setText(month);

            // Chooses which rows the switch below hides; a value outside 1 to 8 leaves every row
            // visible, and the location row is shown for every type.
            int typeReport = bundle.getInt("typeReport");

            // Hide the filter fields that do not apply to the given report type
            switch (typeReport){
                // Types 1, 3 and 4 hide the same rows, state and month, leaving department,
                // location and both dates.
                case 1:
                    txtTitleState.setVisibility(View.GONE);
                    txtState.setVisibility(View.GONE);
                    txtTitleMonth.setVisibility(View.GONE);
                    txtMonth.setVisibility(View.GONE);
                    break;
                // Type 2 keeps state and both dates but drops department and month.
                case 2:
                    txtTitleDepartment.setVisibility(View.GONE);
                    btnDepartment.setVisibility(View.GONE);
                    txtTitleMonth.setVisibility(View.GONE);
                    txtMonth.setVisibility(View.GONE);
                    break;
                case 3:
                    txtTitleState.setVisibility(View.GONE);
                    txtState.setVisibility(View.GONE);
                    txtTitleMonth.setVisibility(View.GONE);
                    txtMonth.setVisibility(View.GONE);
                    break;
                case 4:
                    txtTitleState.setVisibility(View.GONE);
                    txtState.setVisibility(View.GONE);
                    txtTitleMonth.setVisibility(View.GONE);
                    txtMonth.setVisibility(View.GONE);
                    break;
                // Type 5 leaves only location and month visible.
                case 5:
                    txtTitleState.setVisibility(View.GONE);
                    txtState.setVisibility(View.GONE);

                    txtTitleDepartment.setVisibility(View.GONE);
                    btnDepartment.setVisibility(View.GONE);

                    txtTitleStartDate.setVisibility(View.GONE);
                    txtStartDate.setVisibility(View.GONE);

                    txtTitleEndDate.setVisibility(View.GONE);
                    txtEndDate.setVisibility(View.GONE);
                    break;
                // Type 6 leaves location as the only visible filter.
                case 6:
                    txtTitleState.setVisibility(View.GONE);
                    txtState.setVisibility(View.GONE);

                    txtTitleDepartment.setVisibility(View.GONE);
                    btnDepartment.setVisibility(View.GONE);

                    txtTitleStartDate.setVisibility(View.GONE);
                    txtStartDate.setVisibility(View.GONE);

                    txtTitleEndDate.setVisibility(View.GONE);
                    txtEndDate.setVisibility(View.GONE);

                    txtTitleMonth.setVisibility(View.GONE);
                    txtMonth.setVisibility(View.GONE);
                    break;
                // Types 7 and 8 keep location and the two dates.
                case 7:
                    txtTitleState.setVisibility(View.GONE);
                    txtState.setVisibility(View.GONE);

                    txtTitleDepartment.setVisibility(View.GONE);
                    btnDepartment.setVisibility(View.GONE);

                    txtTitleMonth.setVisibility(View.GONE);
                    txtMonth.setVisibility(View.GONE);
                    break;
                case 8:
                    txtTitleState.setVisibility(View.GONE);
                    txtState.setVisibility(View.GONE);

                    txtTitleDepartment.setVisibility(View.GONE);
                    btnDepartment.setVisibility(View.GONE);

                    txtTitleMonth.setVisibility(View.GONE);
                    txtMonth.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onGetDataFail() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_report_filter;
    }

    @Override
    public FilterReportPresenter createPresenter() {
        // Hands this fragment to the presenter as its FilterReportView.
        return new FilterReportPresenterImpl(this);
    }

    /**
     * One handler for every clickable row; the binding class routes each click here and the switch
     * dispatches on the view id.
     */
    @OnClick({R.id.btn_back, R.id.btn_department, R.id.btn_location, R.id.txt_state, R.id.txt_start_date, R.id.txt_end_date, R.id.btn_save, R.id.txt_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Leaves without calling the listener, so nothing chosen on this form reaches the
                // caller.
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_department:
                // The picker is added over the activity content and put on the back stack, so back
                // returns to this form with its views in place; the callback updates the label and
                // the id together.
                ListQuarterFragment listQuarterFragment = new ListQuarterFragment();
                listQuarterFragment.setOnItemClickListener(new ListQuarterFragment.OnItemClickListener() {
                    @Override
                    public void onClick(QuarterDetail quarterDetail) {
                        txtDepartment.setText(quarterDetail.getName());
                        quarterId = quarterDetail.getId();
                    }
                });
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, listQuarterFragment).addToBackStack(null).commit();
                break;
            case R.id.btn_location:
                // Users whose project id equals the constant in Key get ListRegionFragment, all
                // others SelectRegionFragment; both callbacks set regionId and the location text
                // the same way.
                if (PrefUtil.getDataUser(getContext()).getUser().getProjectId() == Key.INTERCON_PROJECT_ID) {
                    ListRegionFragment listRegionFragment = new ListRegionFragment();
                    listRegionFragment.setOnItemClickListener(new ListRegionFragment.OnItemClickListener() {
                        @Override
                        public void onClick(RegionDetail regionDetail) {
                            txtLocation.setText(regionDetail.getName());
                            regionId = regionDetail.getId();
                        }
                    });
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, listRegionFragment).addToBackStack(null).commit();
                }else {
                    SelectRegionFragment selectRegionFragment = new SelectRegionFragment();
                    selectRegionFragment.setOnItemClickListener(new SelectRegionFragment.OnItemClickListener() {
                        @Override
                        public void onClick(RegionDetail regionDetail) {
                            txtLocation.setText(regionDetail.getName());
                            regionId = regionDetail.getId();
                        }
                    });
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, selectRegionFragment).addToBackStack(null).commit();
                }
                break;
            case R.id.txt_state:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                // setItems closes the dialog on a tap and reports the tapped position.
                alertDialogBuilder.setTitle(R.string.chon_trang_thai).setItems(listStatus, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Position 0 (all) becomes -1, position 1 becomes 0, and so on up to
                        // position 4 becoming 3.
                        status = which - 1;
                        txtState.setText(listStatus[which]);
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                break;
            case R.id.txt_start_date:
                // The chosen date is shown as two-digit day and month with a four-digit year; only
                // the text is kept, no field, and save reads it back from the view.
                Toolbox.showDatePickerDialog(getContext(), null, null, new Toolbox.OnDateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day, Calendar calendar) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        txtStartDate.setText(simpleDateFormat.format(calendar.getTime()));
                    }
                });
                break;
            case R.id.txt_end_date:
                Toolbox.showDatePickerDialog(getContext(), null, null, new Toolbox.OnDateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day, Calendar calendar) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        txtEndDate.setText(simpleDateFormat.format(calendar.getTime()));
                    }
                });
                break;
            case R.id.txt_month:
                // The month picker keeps only month and year, formatted as two-digit month, a
                // slash and a four-digit year.
                Toolbox.showDatePickerMonthYearDialog(getContext(), null, null, new Toolbox.OnDateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day, Calendar calendar) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/yyyy");
                        txtMonth.setText(simpleDateFormat.format(calendar.getTime()));
                    }
                });
                break;
            case R.id.btn_save:

                // Names and dates come from the displayed text, so the listener receives whatever
                // the arguments or pickers last put in those views.
                String startDate = txtStartDate.getText().toString();
                String endDate = txtEndDate.getText().toString();
                String department = txtDepartment.getText().toString();
                String location = txtLocation.getText().toString();
                String month = txtMonth.getText().toString();
                // Calls the listener directly, so one must have been set; the status label is
                // looked up again from status, e.g. status -1 gives listStatus[0].
                onFilterClickListener.onFilter(quarterId, department, regionId, location, status, listStatus[status + 1], startDate, endDate, month);
                // Closes the form after reporting.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    /**
     * Callback contract for save; quarterName and regionName carry the displayed department and
     * location texts.
     */
    public interface OnFilterClickListener{
        void onFilter(int quarterId, String quarterName, int regionId, String regionName, int status, String status_name, String startDate, String endDate, String month);
    }
}
