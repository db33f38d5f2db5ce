/*
 * Shows a task-type report as a combined chart, with bars for each type's value and a line for its
 * luyKe figure, and a list of the same rows below it. The first request has no filter. The filter
 * button opens FilterReportFragment filled with the current filter values; its callback saves the
 * new values and asks the presenter again, and onGetData then rebuilds the chart and list. Tapping
 * a row opens ListTaskActivity for that type with the same filters and the same is_inspection flag
 * taken from the launching intent.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.TaskTypeReport;
import com.cydaro.presenter.TaskTypeReportPresenter;
import com.cydaro.presenter.impl.TaskTypeReportPresenterImpl;
import com.cydaro.ui.adapter.TaskTypeReportAdapter;
import com.cydaro.ui.fragment.FilterReportFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskTypeReportActivity extends BaseActivity<TaskTypeReportPresenter> implements TaskTypeReportView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_filter)
    ImageView btnFilter;
    @BindView(R.id.rcvStatistic)
    RecyclerView rcvStatistic;
    @BindView(R.id.combined_chart)
    CombinedChart combinedChart;

    private TaskTypeReportAdapter adapter;
    private FilterReportFragment filterReportFragment;
    /**
     * The filter fields start at 0 and empty strings, the same values the first request sends, and
     * are replaced only by the filter callback.
     */
    private int quarterId, regionId, isInspection;
    private String startDate = "", endDate = "";
    /**
     * The names are only sent back to the filter fragment so it can show the current selection.
     */
    private String quarterName, regionName;


    @Override
    public int getContentViewId() {
        return R.layout.activity_task_type_report;
    }

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        Intent i = getIntent();
        if (i != null) {
            // A missing extra leaves isInspection at 0; the value is passed unchanged to every
            // report request and to the list screen.
            isInspection = i.getIntExtra("is_inspection", 0);
        }
        // The first load uses no quarter, region or date range.
        getPresenter().getTaskTypeReport(0, 0, "", "", isInspection);
    }

    @Override
    public TaskTypeReportPresenter createPresenter() {
        return new TaskTypeReportPresenterImpl(this);
    }

    @OnClick({R.id.img_back, R.id.btn_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_filter:
                // One fragment instance is reused; its arguments and listener are set again on
                // every open, so it always sees the latest filters.
                if (filterReportFragment == null) {
                    filterReportFragment = new FilterReportFragment();
                }
                Bundle args = new Bundle();
                args.putInt("quarterId", quarterId);
                args.putString("quarterName", quarterName);
                args.putInt("regionId", regionId);
                args.putString("regionName", regionName);
                args.putString("startDate", startDate);
                args.putString("endDate", endDate);
                args.putInt("typeReport", 4);
                filterReportFragment.setArguments(args);
                filterReportFragment.setOnFilterClickListener(new FilterReportFragment.OnFilterClickListener() {
                    @Override
                    public void onFilter(int quarterId, String quarterName, int regionId, String regionName, int status, String statusName, String startDate, String endDate, String month) {
                        TaskTypeReportActivity.this.quarterId = quarterId;
                        TaskTypeReportActivity.this.quarterName = quarterName;
                        TaskTypeReportActivity.this.regionId = regionId;
                        TaskTypeReportActivity.this.regionName = regionName;
                        TaskTypeReportActivity.this.startDate = startDate;
                        TaskTypeReportActivity.this.endDate = endDate;

                        getPresenter().getTaskTypeReport(TaskTypeReportActivity.this.quarterId, TaskTypeReportActivity.this.regionId, TaskTypeReportActivity.this.startDate, TaskTypeReportActivity.this.endDate, isInspection);

                    }
                });
                // Covers the whole content area, and the back-stack entry lets Back return to the
                // report.
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, filterReportFragment).addToBackStack(null).commit();
                break;

        }
    }

    @Override
    public void onGetData(List<TaskTypeReport> data) {
        // Every new result rebuilds the whole chart and replaces the adapter.
        combinedChart.setDragEnabled(true);
        combinedChart.setScaleEnabled(true);
        combinedChart.setDrawGridBackground(true);
        combinedChart.setHighlightPerDragEnabled(true);
        combinedChart.getDescription().setText("");
        combinedChart.setPinchZoom(true);

        // Bars are drawn first and the line on top, so the line stays visible over the bars.
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        Legend l = combinedChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        ArrayList<Entry> lineEntries = new ArrayList<Entry>();
        ArrayList<BarEntry> barEntries = new ArrayList<BarEntry>();
        final ArrayList<String> xLabels = new ArrayList<String>();
        // Row i is drawn at x = i. The line takes getLuyKe, the bar takes getValue converted with
        // intValue, and the label takes getName, so label and bars stay matched by index.
        for (int i = 0; i < data.size(); i++) {
            lineEntries.add(new Entry(i, data.get(i).getLuyKe().floatValue()));
            barEntries.add(new BarEntry(i, data.get(i).getValue().intValue()));
            xLabels.add(data.get(i).getName());
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, getString(R.string.so_luong_loi));
        // Bars follow the left axis and the line follows the right axis, so the two series keep
        // separate scales.
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData barData = new BarData(barDataSet);
        // Bars are 0.8 units wide at integer x positions, which leaves a 0.2 gap between
        // neighbouring bars.
        barData.setBarWidth(0.8f);

        LineDataSet lineDataSet = new LineDataSet(lineEntries, getString(R.string.phan_tram_loi));
        lineDataSet.setFillAlpha(110);
        lineDataSet.setColor(getResources().getColor(R.color.colorPrimary));
        lineDataSet.setLineWidth(3f);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setDrawValues(true);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        LineData lineData = new LineData();
        lineData.addDataSet(lineDataSet);


        CombinedData combinedData = new CombinedData();
        combinedData.setData(lineData);
        combinedData.setData(barData);


        YAxis yAxisRight = combinedChart.getAxisRight();
        yAxisRight.setDrawGridLines(false);
        // Both axes start at zero, so small values are not drawn against a raised baseline.
        yAxisRight.setAxisMinimum(0f);

        YAxis yAxisLeft = combinedChart.getAxisLeft();
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setAxisMinimum(0f);


        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Starting at -0.5 keeps the first bar, centred on x = 0, fully inside the chart; the axis
        // maximum below does the same for the last bar.
        xAxis.setAxisMinimum(-0.5f);
        // A step of 1 puts one label at each integer index, and IndexAxisValueFormatter turns
        // index i into xLabels.get(i).
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(45f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xLabels));

        // With 5 items the last index is 4, so the axis ends at 4.5.
        xAxis.setAxisMaximum(combinedData.getXMax() + 0.5f);

        combinedChart.setData(combinedData);
        // Redraws the chart with the new data right away.
        combinedChart.invalidate();

        adapter = new TaskTypeReportAdapter(this, data);
        adapter.setOnItemClickListener(new TaskTypeReportAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes the same list that was drawn. typeReport 2 is passed to the
                // list screen together with the row's id and name and the current filters.
                int reportType = data.get(position).getId();
                Intent intent = new Intent(TaskTypeReportActivity.this, ListTaskActivity.class);
                intent.putExtra("typeReport", 2);
                intent.putExtra("is_inspection", isInspection);
                intent.putExtra("id", reportType);
                intent.putExtra("title", data.get(position).getName());
                intent.putExtra("quarterId", quarterId);
                intent.putExtra("regionId", regionId);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);

                startActivity(intent);
            }
        });
        rcvStatistic.setAdapter(adapter);
        rcvStatistic.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void onGetdataFailed(String error) {

    }

    @Override
    public Context gContext() {
        return this;
    }
}
