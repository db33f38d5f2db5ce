/*
 * Shows an account report's task-type counts as a bar chart and as a list. On start it reads the
 * is_inspection extra and asks the presenter to load data with the filter values held in the
 * fields. The presenter answers through onGetData, which builds the chart and the list adapter
 * from the same task-type list. The filter button opens FilterReportFragment over the content
 * view, seeded with the current region and dates. Its callback stores the new region and dates in
 * the fields and reloads through the same presenter call, so later filter openings start from the
 * last chosen values.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.AccountReport;
import com.cydaro.presenter.AccountTaskTypeReportPresenter;
import com.cydaro.presenter.impl.AccountTaskTypeReportPresenterImpl;
import com.cydaro.ui.adapter.AccountTaskTypeReportAdapter;
import com.cydaro.ui.fragment.FilterReportFragment;

import java.util.ArrayList;

/**
 * Màn hình thống kế số lượng lỗi loại công việc
 */
public class AccountTaskTypeReportActivity extends BaseActivity<AccountTaskTypeReportPresenter> implements AccountTaskTypeReportView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_filter)
    ImageView btnFilter;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.rcvStatistic)
    RecyclerView rcvStatistic;

    private FilterReportFragment filterReportFragment;
    /**
     * These fields are sent with every load call. Nothing in this class assigns status or
     * quarterId after initialization, so each request carries -1 and 0 for them.
     */
    private int status = -1;
    private int regionId = 0;
    private String regionName = "";
    private int quarterId = 0;
    private String startDate = "";
    private String endDate = "";
    /**
     * Defaults to 0 when the launching intent has no is_inspection extra. It is sent again on
     * filtered reloads, so they keep the same mode.
     */
    private int isInspection = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_account_task_type_report;
    }

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if(intent != null) {
            isInspection = intent.getIntExtra("is_inspection", 0);
        }

        // The first load runs with region 0 and empty dates. Filtered reloads pass the same
        // trailing true argument.
        getPresenter().callApiGetListTask6(status, quarterId, regionId, startDate, endDate, isInspection, true);
    }

    @Override
    public AccountTaskTypeReportPresenter createPresenter() {
        return new AccountTaskTypeReportPresenterImpl(this);
    }

    @OnClick({R.id.img_back, R.id.btn_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_filter:
                // One fragment instance is reused across clicks, so its arguments and listener are
                // set again each time before it is shown.
                if (filterReportFragment == null) {
                    filterReportFragment = new FilterReportFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("regionId", regionId);
                bundle.putString("regionName", regionName);
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putInt("typeReport", 7);
                filterReportFragment.setArguments(bundle);
                filterReportFragment.setOnFilterClickListener(new FilterReportFragment.OnFilterClickListener() {
                    @Override
                    public void onFilter(int quarterId, String quarterName, int regionId, String regionName, int chosenStatus, String statusName, String startDate, String endDate, String month) {
                        // The callback parameters shadow the fields, so the fields are written
                        // through the outer-class qualifier. quarterName, chosenStatus, statusName
                        // and month are not used here.
                        AccountTaskTypeReportActivity.this.regionId = regionId;
                        AccountTaskTypeReportActivity.this.regionName = regionName;
                        AccountTaskTypeReportActivity.this.startDate = startDate;
                        AccountTaskTypeReportActivity.this.endDate = endDate;
                        // The reload takes the just-stored region and dates from the fields, with
                        // status and quarterId as before.
                        getPresenter().callApiGetListTask6(status, AccountTaskTypeReportActivity.this.quarterId, regionId, AccountTaskTypeReportActivity.this.startDate, AccountTaskTypeReportActivity.this.endDate, isInspection, true);
                    }
                });
                // Replacing android.R.id.content puts the filter over the whole activity content.
                // Adding it to the back stack lets back close the filter and return to the chart.
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, filterReportFragment).addToBackStack(null).commit();
                break;
        }
    }

    @Override
    public void onGetData(AccountReport accountReport) {
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);
        barChart.setDrawGridBackground(true);
        barChart.setHighlightPerDragEnabled(true);
        // Empty text leaves the chart's description label blank.
        barChart.getDescription().setText("");
        barChart.setPinchZoom(true);

        Legend l = barChart.getLegend();
        l.setWordWrapEnabled(true);                                 //set tự động xuống dòng
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);                 //set vị trí theo chiều dọc
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);            //set vị trí theo chiều ngang
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);          //set hướng đi của các phần tử trong legend

        // Each task type becomes one bar at x equal to its index, with its name stored on the
        // entry and used as the matching axis label. For example, types A with count 5 and B with
        // count 2 give bars (0,5) and (1,2), labelled A and B. getCnt is converted with intValue,
        // so any fractional part is dropped.
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < accountReport.getTaskType().size(); i++) {
            BarEntry barEntry = new BarEntry(i, accountReport.getTaskType().get(i).getCnt().intValue(), accountReport.getTaskType().get(i).getName());
            barEntries.add(barEntry);
            xVals.add(accountReport.getTaskType().get(i).getName());
        }

        BarDataSet barDataSet1 = new BarDataSet(barEntries, getString(R.string.so_luong_loi_loai_cong_viec));
        barDataSet1.setColors(ColorTemplate.COLORFUL_COLORS);

        BarData data = new BarData(barDataSet1);
        // With bars spaced 1 apart, a width of 0.8 leaves a gap of 0.2 between neighbours.
        data.setBarWidth(0.8f);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The first bar is centred at 0 and is 0.4 wide on each side, so starting the axis at -0.5
        // keeps it fully visible.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setGranularity(1.0f); // one label per bar
        xAxis.setLabelRotationAngle(45);
        // The formatter maps axis value i to xVals[i], which matches the index given to each bar
        // above.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals));
        // The axis ends 0.5 past the last bar's x value. With three types, XMax is 2 and the axis
        // ends at 2.5.
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);

        barChart.setData(data);
        // Redraws the chart with the new data.
        barChart.invalidate();

        // The adapter gets the same list the chart was built from, so row order matches bar order.
        AccountTaskTypeReportAdapter adapter = new AccountTaskTypeReportAdapter(this, accountReport.getTaskType());
        adapter.setOnItemClickListener(new AccountTaskTypeReportAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });
        rcvStatistic.setAdapter(adapter);
        rcvStatistic.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onLoadDataFail() {

    }

    @Override
    public Context gContext() {
        return this;
    }

}
