/*
 * Draws a pie chart of task counts by status from an AccountReport. initializeComponents reads
 * is_inspection and makes the first request. The filter button opens FilterReportFragment over the
 * content area, and its callback keeps region and dates and then requests again. Each reply
 * reaches onGetData, which rebuilds the chart data and redraws. status and quarterId are sent as
 * their starting values, because nothing here assigns them.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.AccountReport;
import com.cydaro.presenter.AccountStateReportPresenter;
import com.cydaro.presenter.impl.AccountStateReportPresenterImpl;
import com.cydaro.ui.fragment.FilterReportFragment;

import java.util.ArrayList;

/**
 * Tasks by status: a pie of the new, processing, done and overdue counts, coloured as in
 * StateReportActivity. Filtered like AccountTaskTypeReportActivity (region and dates).
 */
public class AccountStateReportActivity extends BaseActivity<AccountStateReportPresenter> implements AccountStateReportView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_filter)
    ImageView btnFilter;
    @BindView(R.id.chart)
    PieChart chart;

    /**
     * Made on the first filter tap and reused after that; its arguments and listener are reset on
     * each open.
     */
    private FilterReportFragment filterReportFragment;
    /**
     * -1 is sent as the status on every request, because the filter callback does not store one.
     */
    private int status = -1;
    private int regionId = 0;
    private String regionName = "";
    /**
     * Sent as 0, because the quarter returned by the filter is ignored.
     */
    private int quarterId = 0;
    /**
     * Empty until the filter sets them, so the first request has no dates.
     */
    private String startDate = "";
    private String endDate = "";
    private int isInspection = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_account_state_report;
    }

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to 0 when the extra is missing; sent unchanged with every request.
            isInspection = intent.getIntExtra("is_inspection", 0);
        }
        // First load with the starting values; every call from this screen ends with true.
        getPresenter().callApiGetListTask6(status, quarterId, regionId, startDate, endDate, isInspection, true);
    }

    @Override
    public AccountStateReportPresenter createPresenter() {
        return new AccountStateReportPresenterImpl(this);
    }

    @OnClick({R.id.img_back, R.id.btn_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_filter:
                if (filterReportFragment == null) {
                    filterReportFragment = new FilterReportFragment();
                }
                // Filled from the current fields, so the filter reopens showing the last region
                // and dates.
                Bundle bundle = new Bundle();
                bundle.putInt("regionId", regionId);
                bundle.putString("regionName", regionName);
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                // typeReport 7, the same value the other account report screens pass.
                bundle.putInt("typeReport", 7);
                filterReportFragment.setArguments(bundle);
                // A fresh listener each open. Quarter, status, statusName and month from the
                // filter are not used here.
                filterReportFragment.setOnFilterClickListener(new FilterReportFragment.OnFilterClickListener() {
                    @Override
                    public void onFilter(int quarterId, String quarterName, int regionId, String regionName, int status, String statusName, String startDate, String endDate, String month) {
                        AccountStateReportActivity.this.regionId = regionId;
                        AccountStateReportActivity.this.regionName = regionName;
                        AccountStateReportActivity.this.startDate = startDate;
                        AccountStateReportActivity.this.endDate = endDate;
                        // The unqualified regionId, startDate and endDate are the callback
                        // arguments, matching the fields just set.
                        getPresenter().callApiGetListTask6(AccountStateReportActivity.this.status, AccountStateReportActivity.this.quarterId, regionId, startDate, endDate, isInspection, true);
                    }
                });
                // Covers the whole content area. The back stack entry makes back return to the
                // chart.
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, filterReportFragment).addToBackStack(null).commit();
                break;
        }
    }

    @Override
    public void onGetData(AccountReport accountReport) {
        // The order of the entries matters: setColors below assigns colours by index, so slice i
        // takes colour i.
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(accountReport.getNumberNewTasks(), getString(R.string.viec_moi)));
        entries.add(new PieEntry(accountReport.getNumberProcessingTasks(), getString(R.string.viec_dang_xu_ly)));
        entries.add(new PieEntry(accountReport.getNumberDoneTasks(), getString(R.string.viec_da_xu_ly)));
        entries.add(new PieEntry(accountReport.getNumberOverdueTasks(), getString(R.string.viec_qua_han)));
        // The empty label leaves the legend with no data set title, only the four slice names.
        PieDataSet dataSet = new PieDataSet(entries, "");
        // Four colours for four entries in the same order, so each status keeps its colour. Counts
        // of 2, 3, 5 and 0 give slices of 20%, 30% and 50% (72, 108 and 180 degrees) and an empty
        // slice for overdue.
        dataSet.setColors(getResources().getColor(R.color.task_new), getResources().getColor(R.color.task_processing),
                getResources().getColor(R.color.task_done), getResources().getColor(R.color.task_over_due));
        // Slice names are drawn on the pie itself, and the legend below repeats them with their
        // colours.
        chart.setDrawEntryLabels(true);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        // Replaces any data from an earlier reply, so a filtered reload shows only the new counts.
        chart.setData(new PieData(dataSet));
        // Needed after setData; without it the chart keeps drawing the old frame until something
        // else triggers a redraw.
        chart.invalidate();
    }

    @Override
    public void onLoadDataFail() {

    }

    /**
     * Returns this activity as the Context the presenter works with.
     */
    @Override
    public Context gContext() {
        return this;
    }
}
