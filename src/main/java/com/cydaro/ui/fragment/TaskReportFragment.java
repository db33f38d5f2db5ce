/*
 * Shows a menu of report entries and opens the matching report activity when one is tapped.
 * initializeComponents runs once the layout is inflated. It binds the views and reads an optional
 * is_inspection flag from the fragment arguments. It hides the synthesis and quarter buttons
 * whenever arguments are present, then shows or hides the two report groups according to the
 * stored user's type. onViewClicked maps the tapped view id to a report activity and attaches the
 * stored isInspection value as the is_inspection extra, so the chosen report receives the same
 * flag that came in.
 */
package com.cydaro.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.presenter.TaskReportPresenter;
import com.cydaro.presenter.impl.TaskReportPresenterImpl;
import com.cydaro.ui.activity.AccountDateReportActivity;
import com.cydaro.ui.activity.AccountPersonnelReportActivity;
import com.cydaro.ui.activity.AccountStateReportActivity;
import com.cydaro.ui.activity.AccountTaskTypeReportActivity;
import com.cydaro.ui.activity.AnnualSynthesisReportActivity;
import com.cydaro.ui.activity.MonthlySynthesisReportActivity;
import com.cydaro.ui.activity.QuarterReportActivity;
import com.cydaro.ui.activity.QuarterTaskMonthReportActivity;
import com.cydaro.ui.activity.QuarterTaskWeekReportActivity;
import com.cydaro.ui.activity.QuarterTaskYearReportActivity;
import com.cydaro.ui.activity.RegionReportActivity;
import com.cydaro.ui.activity.StateReportActivity;
import com.cydaro.ui.activity.TaskTypeReportActivity;
import com.cydaro.ui.activity.TimeReportActivity;
import com.cydaro.ui.activity.WeeklySynthesisReportActivity;
import com.cydaro.util.PrefUtil;

/**
 * Views and the click handler are filled in by TaskReportFragment_ViewBinding, which routes every
 * listed entry to onViewClicked.
 */
public class TaskReportFragment extends BaseFragment<TaskReportPresenter> implements TaskReportView {
    /**
     * Passed unchanged to whichever report activity is opened; stays 0 when the fragment has no
     * arguments, and Bundle.getInt also yields 0 when the key is missing.
     */
    private int isInspection;

    /**
     * The six synthesis and quarter buttons are hidden together whenever an arguments bundle is
     * present.
     */
    @BindView(R.id.btn_annual_synthesis)
    TextView btnAnnualSynthesis;
    @BindView(R.id.btn_monthly_synthesis)
    TextView btnMonthlySynthesis;
    @BindView(R.id.btn_quarter_month)
    TextView btnQuarterMonth;
    @BindView(R.id.btn_quarter_week)
    TextView btnQuarterWeek;
    @BindView(R.id.btn_quarter_year)
    TextView btnQuarterYear;
    @BindView(R.id.btn_weekly_synthesis)
    TextView btnWeeklySynthesis;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_personnel)
    TextView txtPersonnel;
    @BindView(R.id.txt_state)
    TextView txtState;
    @BindView(R.id.txtTaskForPart)
    TextView txtTaskForPart;
    @BindView(R.id.txtTaskForState)
    TextView txtTaskForState;
    @BindView(R.id.txtTaskForTime)
    TextView txtTaskForTime;
    @BindView(R.id.txtTaskType)
    TextView txtTaskType;
    @BindView(R.id.txt_type)
    TextView txtType;
    /**
     * Container shown only for Key.LEADER users.
     */
    @BindView(R.id.view_leader)
    LinearLayout viewLeader;
    /**
     * Container shown for Key.ADMIN, Key.SUPERVISOR, Key.DIRECTOR, Key.GENERAL_MANAGER and
     * Key.HOTLINE users.
     */
    @BindView(R.id.view_not_leader)
    LinearLayout viewNotLeader;


    @Override
    public void initializeComponents(View view) {
        // Binding must come first: every field used below is null until ButterKnife fills it.
        ButterKnife.bind(this, view);
        // Reset on each call so a fragment without arguments forwards 0 rather than an earlier
        // value.
        isInspection = 0;
        Bundle bundle = getArguments();
        // Any arguments bundle, even one without is_inspection, hides the six buttons below.
        if (bundle != null) {
            isInspection = bundle.getInt("is_inspection");
            btnAnnualSynthesis.setVisibility(View.GONE);
            btnMonthlySynthesis.setVisibility(View.GONE);
            btnWeeklySynthesis.setVisibility(View.GONE);
            btnQuarterMonth.setVisibility(View.GONE);
            btnQuarterYear.setVisibility(View.GONE);
            btnQuarterWeek.setVisibility(View.GONE);
        }

        // Which report group is shown depends on the user type
        switch (PrefUtil.getDataUser(getContext()).getUser().getType()) {
            // Type 0 hides both groups, as Key.STAFF does; a type matching no case leaves both
            // containers as the layout declares them.
            case 0:
                viewLeader.setVisibility(View.GONE);
                viewNotLeader.setVisibility(View.GONE);
                break;
            // These five types share one branch and see only the non-leader group.
            case Key.ADMIN:
            case Key.SUPERVISOR:
            case Key.DIRECTOR:
            case Key.GENERAL_MANAGER:
            case Key.HOTLINE:
                viewLeader.setVisibility(View.GONE);
                viewNotLeader.setVisibility(View.VISIBLE);
                break;
            // Leaders see only their own group, never the non-leader one.
            case Key.LEADER:
                viewLeader.setVisibility(View.VISIBLE);
                viewNotLeader.setVisibility(View.GONE);
                break;
            case Key.STAFF:
                viewLeader.setVisibility(View.GONE);
                viewNotLeader.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public TaskReportPresenter createPresenter() {
        return new TaskReportPresenterImpl(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_task_report;
    }

    /**
     * Fifteen ids share this handler; txt_region has no field in this class and is wired
     * click-only by the binding class.
     */
    @OnClick({R.id.btn_monthly_synthesis, R.id.btn_annual_synthesis, R.id.btn_quarter_month, R.id.btn_quarter_year, R.id.txt_state, R.id.txt_type, R.id.txt_personnel, R.id.txt_region, R.id.txtTaskForTime, R.id.txtTaskForState, R.id.txt_date, R.id.btn_weekly_synthesis, R.id.btn_quarter_week, R.id.txtTaskForPart, R.id.txtTaskType})
    public void onViewClicked(View view) {
        // Each of the fifteen registered ids has a case below that replaces this intent with one
        // naming a report activity.
        Intent intent = new Intent();
        // Example: tapping txt_date with isInspection 1 builds an intent for
        // AccountDateReportActivity that carries is_inspection = 1.
        switch (view.getId()) {
            case R.id.btn_monthly_synthesis:
                // báo cáo tổng hợp tháng
                intent = new Intent(getActivity(), MonthlySynthesisReportActivity.class);
                break;
            case R.id.btn_annual_synthesis:
                // báo cáo tổng hợp năm
                intent = new Intent(getActivity(), AnnualSynthesisReportActivity.class);
                break;
            case R.id.btn_quarter_month:
                // báo cáo phiếu tháng
                intent = new Intent(getActivity(), QuarterTaskMonthReportActivity.class);
                break;
            case R.id.btn_quarter_year:
                // báo cáo phiếu năm
                intent = new Intent(getActivity(), QuarterTaskYearReportActivity.class);
                break;
            case R.id.txt_state:
                // tình trạng kiểm tra
                intent = new Intent(getActivity(), AccountStateReportActivity.class);
                break;
            case R.id.txt_type:
                // loại kiểm tra
                intent = new Intent(getActivity(), AccountTaskTypeReportActivity.class);
                break;
            case R.id.txt_personnel:
                // cán bộ kiểm tra
                intent = new Intent(getActivity(), AccountPersonnelReportActivity.class);
                break;
            case R.id.txt_region:
                // khu vực
                intent = new Intent(getActivity(), RegionReportActivity.class);
                break;
            case R.id.txt_date:
                // khoảng thời gian
                intent = new Intent(getActivity(), AccountDateReportActivity.class);
                break;
            case R.id.txtTaskForTime:
                // báo cáo phiếu km theo thời gian
                intent = new Intent(getActivity(), TimeReportActivity.class);
                break;
            case R.id.txtTaskForState:
                // báo cáo tình trạng phiếu kiểm tra
                intent = new Intent(getActivity(), StateReportActivity.class);
                break;
            case R.id.btn_weekly_synthesis:
                // báo cáo tổng hợp tuần
                intent = new Intent(getActivity(), WeeklySynthesisReportActivity.class);
                break;
            case R.id.btn_quarter_week:
                // báo cáo phiếu tuần
                intent = new Intent(getActivity(), QuarterTaskWeekReportActivity.class);
                break;
            case R.id.txtTaskForPart:
                // phiếu kiểm tra theo quý
                intent = new Intent(getActivity(), QuarterReportActivity.class);
                break;
            case R.id.txtTaskType:
                // loại kiem tra
                intent = new Intent(getActivity(), TaskTypeReportActivity.class);
                break;
        }
        // Added after the switch so the flag reaches the report whichever entry was tapped.
        intent.putExtra("is_inspection", isInspection);
        // Starts the report without asking for a result back.
        startActivity(intent);
    }
}
