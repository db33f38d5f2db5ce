/*
 * Shows a report as a line chart of per-item counts with a flat average line, plus a tappable list
 * of the same items. initializeComponents reads the is_inspection flag and requests the report
 * with the default filter, and onGetData draws the chart and the list. The filter button opens
 * FilterReportFragment filled with the current filter. Its callback stores the new choice in this
 * activity's fields and repeats the request, so the filter state lives here. Tapping a list item
 * opens ListTaskActivity with the current quarter, region and flag.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.TimeReport;
import com.cydaro.presenter.TimeReportPresenter;
import com.cydaro.presenter.impl.TimeReportPresenterImpl;
import com.cydaro.ui.adapter.TimeReportAdapter;
import com.cydaro.ui.fragment.FilterReportFragment;

import java.util.ArrayList;
import java.util.List;

public class TimeReportActivity extends BaseActivity<TimeReportPresenter> implements TimeReportView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.rcvStatistic)
    RecyclerView rcvStatistic;
    @BindView(R.id.btn_filter)
    ImageView btnFilter;

    private FilterReportFragment filterReportFragment;
    private TimeReportAdapter adapter;
    /**
     * Filter state: ids are 0 and names are null until the filter fragment reports a choice, and
     * both dates start as empty strings.
     */
    private String quarterName;
    private int quarterId;
    private int regionId;
    private String regionName;
    private String startDate = "";
    private String endDate = "";
    /**
     * Read from the intent (default 0) and passed unchanged to every report request and to
     * ListTaskActivity.
     */
    private int isInspection;

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            isInspection = intent.getIntExtra("is_inspection", 0);
        }
        // quarterId and regionId are still 0 and the dates are empty here, so the first request
        // uses these defaults.
        getPresenter().getTimeReport(quarterId, regionId, "", "", isInspection);
    }

    @Override
    public TimeReportPresenter createPresenter() {
        return new TimeReportPresenterImpl(this);
    }

    @Override
    public void onGetData(List<TimeReport> list) {
        // The whole chart is rebuilt on each delivery, including after every filter change.
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(true);

        //legend
        Legend l = lineChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        // per-item values plus a flat line at the average
        List<Entry> valuesLine = new ArrayList<>();
        List<Entry> valuesAverage = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<String>();
        // Values are summed as ints, so intValue drops any fractional part before averaging.
        int sum = 0;
        for (TimeReport data : list) {
            sum += data.getValue().intValue();
        }
        // The 1.0f factor makes the division floating point. For example, values 3, 4 and 6 sum to
        // 13, which gives about 4.33 instead of the integer 4.
        float averageValue = 1.0f * sum / list.size();
        // Index i serves as each entry's x value and as its position in labels, so the axis
        // formatter can put each item's name under its point.
        for (int i = 0; i < list.size(); i++) {
            valuesLine.add(new Entry(i, list.get(i).getValue().intValue()));
            // Every average entry has the same y, so the second dataset draws a horizontal line.
            valuesAverage.add(new Entry(i, averageValue));
            labels.add(list.get(i).getName());
        }

        LineDataSet setLine;
        LineDataSet setAverage;

        setLine = new LineDataSet(valuesLine, getString(R.string.so_luong_loi));
        setLine.setFillAlpha(110);
        setLine.setColor(getResources().getColor(R.color.colorAccent));
        setLine.setLineWidth(3f);
        setLine.setDrawCircles(true);

        setAverage = new LineDataSet(valuesAverage, getString(R.string.gia_tri_trung_binh));
        setAverage.setFillAlpha(110);
        setAverage.setColor(getResources().getColor(R.color.colorPrimary));
        setAverage.setLineWidth(3f);
        setAverage.setDrawCircles(true);

        List<ILineDataSet> dataSets = new ArrayList<>();

        dataSets.add(setLine);
        dataSets.add(setAverage);

        LineData data = new LineData(dataSets);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
        xAxis.setGranularityEnabled(true);
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The formatter looks up labels by x value; with granularity 1 the axis steps in whole
        // numbers, so each label lines up with one point.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setLabelRotationAngle(45f);

        // The chart redraws only after invalidate, so new data must be set first.
        lineChart.setData(data);
        lineChart.invalidate();
        lineChart.getDescription().setEnabled(false);
        adapter = new TimeReportAdapter(this, list);
        // The listener reads list.get(position), so it assumes the adapter shows items in the same
        // order as list.
        adapter.setOnItemClickListener(new TimeReportAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(TimeReportActivity.this, ListTaskActivity.class);
                // Report type 3 matches the value sent to the filter fragment below.
                intent.putExtra("typeReport", 3);
                intent.putExtra("is_inspection", isInspection);
                intent.putExtra("quarterId", quarterId);
                intent.putExtra("regionId", regionId);
                intent.putExtra("title", list.get(position).getName());
                startActivity(intent);
            }
        });
        rcvStatistic.setAdapter(adapter);
        rcvStatistic.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onGetdataFailed(String mesage) {

    }

    @Override
    public Context gContext() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_time_report;
    }

    @OnClick({R.id.img_back, R.id.btn_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_filter:
                // The fragment is created once and reused. Its arguments are replaced on each
                // opening so it shows the current filter.
                if (filterReportFragment == null) {
                    filterReportFragment = new FilterReportFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("quarterId", quarterId);
                bundle.putString("quarterName", quarterName);
                bundle.putInt("regionId", regionId);
                bundle.putString("regionName", regionName);
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putInt("typeReport", 3);
                filterReportFragment.setArguments(bundle);
                filterReportFragment.setOnFilterClickListener(new FilterReportFragment.OnFilterClickListener() {
                    @Override
                    public void onFilter(int idQuarter, String quarterName, int idRegin, String reginName, int status, String statusName, String start, String end, String month) {
                        // Storing the choice in the fields means the next filter opening and the
                        // item taps both see it.
                        quarterId = idQuarter;
                        TimeReportActivity.this.quarterName = quarterName;
                        regionId = idRegin;
                        regionName = reginName;
                        startDate = start;
                        endDate = end;
                        // isInspection is not part of the filter and keeps its intent value.
                        getPresenter().getTimeReport(quarterId, regionId, startDate, endDate, isInspection);
                    }
                });
                // Replacing android.R.id.content lays the fragment over the activity's content,
                // and the back-stack entry lets Back remove it and return to the report.
                getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, filterReportFragment)
                        .addToBackStack(null)
                        .commit();

                break;
        }
    }
}
