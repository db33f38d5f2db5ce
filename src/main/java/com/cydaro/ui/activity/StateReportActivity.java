/*
 * Shows task counts by state as a pie chart and a list for a report screen. On start it reads an
 * inspection flag from the launching intent and asks the presenter for data using the current
 * quarter, region and date range. The presenter answers through bindDataTask, which builds the
 * chart series and the list. The filter fragment writes new criteria back into the shared fields
 * and triggers the same request. Tapping a list row opens the task list with those same criteria.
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

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.TaskForState;
import com.cydaro.presenter.StateReportPresenter;
import com.cydaro.presenter.impl.StateReportPresenterImpl;
import com.cydaro.ui.adapter.TaskForStateAdapter;
import com.cydaro.ui.fragment.FilterReportFragment;

import java.util.ArrayList;
import java.util.List;

public class StateReportActivity extends BaseActivity<StateReportPresenter> implements StateReportView {
    private FilterReportFragment filterReportFragment;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_quarter)
    TextView txtQuarter;
    @BindView(R.id.chartTaskForState)
    PieChart chartTaskForState;
    @BindView(R.id.rcvStatistic)
    RecyclerView rcvStatistic;
    @BindView(R.id.txt_time)
    TextView txtTime;
    /**
     * Filter criteria shared by the data request, the filter fragment's arguments and the list-row
     * intent. They hold 0 and empty strings until a filter is applied.
     */
    private int quarterId;
    private String quarterName;
    private int regionId;
    private String regionName;
    private String startDate = "";
    private String endDate = "";
    /**
     * Parallel lists filled by bindDataTask with the label and value of each state whose count is
     * positive, in the order the presenter returned them.
     */
    private ArrayList<String> xdataTask;
    private ArrayList<Integer> ydataTask;
    /**
     * listColor is the fixed palette, indexed by a state's position in the presenter list; colors
     * holds the colors actually given to the slices, in slice order.
     */
    private ArrayList<Integer> listColor;
    private ArrayList<Integer> colors;
    /**
     * Read once from the intent and passed unchanged to every request and to the task list screen.
     */
    private int isInspection;

    @Override
    public void initializeComponents() {
        // Views must be bound before the request, because bindDataTask writes into the chart and
        // the recycler view.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to 0 when the extra is absent.
            isInspection = intent.getIntExtra("is_inspection", 0);
        }
        // The first request goes out with the default criteria, because no filter has been chosen
        // yet.
        getPresenter().callApiGetListTask(quarterId, regionId, startDate, endDate, isInspection);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_state_report;
    }

    @Override
    public StateReportPresenter createPresenter() {
        return new StateReportPresenterImpl(this);
    }

    @Override
    public Context gContext() {
        return this;
    }

    @OnClick({R.id.img_back, R.id.btn_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_filter:
                // A single fragment instance is reused, and its arguments are rebuilt on each
                // click so it opens with the current criteria.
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
                bundle.putInt("typeReport", 1);
                filterReportFragment.setArguments(bundle);
                filterReportFragment.setOnFilterClickListener(new FilterReportFragment.OnFilterClickListener() {
                    @Override
                    public void onFilter(int quarterId, String quarterName, int regionId, String regionName, int status, String statusName, String startDate, String endDate, String month) {
                        StateReportActivity.this.quarterId = quarterId;
                        StateReportActivity.this.quarterName = quarterName;
                        StateReportActivity.this.regionId = regionId;
                        StateReportActivity.this.regionName = regionName;
                        StateReportActivity.this.startDate = startDate;
                        StateReportActivity.this.endDate = endDate;
                        txtQuarter.setText(quarterName);
                        txtTime.setText(startDate + " Đến " + endDate);
                        // Refetches with the new criteria, and the answer arrives through
                        // bindDataTask, which rebuilds the chart and list.
                        getPresenter().callApiGetListTask(quarterId, regionId, startDate, endDate, isInspection);
                    }
                });
                // The fragment covers the whole content area and is put on the back stack, so Back
                // returns to this report.
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, filterReportFragment).addToBackStack(null).commit();
                break;
        }
    }

    /**
     * Pairs each value with the label at the same index, so ydataTask and xdataTask must be the
     * same length; bindDataTask keeps this by adding to both in the same step.
     */
    public void addDataTask() {
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();

        for (int i = 0; i < ydataTask.size(); i++) {
            yVals1.add(new PieEntry(ydataTask.get(i), xdataTask.get(i)));
        }
        for (String str : xdataTask) {
            xVals.add(str);
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(1.0f);
        dataSet.setSelectionShift(3f);
        dataSet.setValueTextColor(10);
        // Slice i takes color i. For example, with values [3, 0, 5, 2] the slices are 3, 5 and 2,
        // drawn in task_new, task_done and task_over_due.
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(10f);
        data.setValueTextColor(getResources().getColor(R.color.black));
        chartTaskForState.setData(data);
        // Clears any earlier selection so that a highlight from the old data does not carry over
        // after a refresh.
        chartTaskForState.highlightValues(null);
        chartTaskForState.invalidate();
    }

    private void setupPieChartTask() {
        chartTaskForState.setRotationEnabled(true);
        chartTaskForState.setTransparentCircleAlpha(1);
        chartTaskForState.setHoleRadius(30f);
        chartTaskForState.setCenterTextSize(10);
        chartTaskForState.setCenterText("");
        chartTaskForState.setDrawEntryLabels(true);

        chartTaskForState.getDescription().setEnabled(false);
        chartTaskForState.animateXY(200, 200);
        chartTaskForState.setRotationAngle(0);
        chartTaskForState.setRotationEnabled(false);
    }

    private void addLegendTask() {
        Legend legend = chartTaskForState.getLegend();
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(3f);
    }

    private void listenerTask() {
        chartTaskForState.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Called by the presenter with one entry per state. All series are recreated from scratch, so
     * a refresh after filtering replaces the old data rather than appending to it.
     */
    @Override
    public void bindDataTask(List<TaskForState> list) {
        xdataTask = new ArrayList<>();
        ydataTask = new ArrayList<>();
        listColor = new ArrayList<>();
        colors = new ArrayList<>();
        listColor.add(getResources().getColor(R.color.task_new));
        listColor.add(getResources().getColor(R.color.task_processing));
        listColor.add(getResources().getColor(R.color.task_done));
        listColor.add(getResources().getColor(R.color.task_over_due));
        // States with a zero or negative count get no slice. The color is still picked by the
        // original index i, so each state keeps its palette color even when earlier states are
        // skipped.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue() > 0) {
                xdataTask.add(list.get(i).getName());
                ydataTask.add(list.get(i).getValue());
                // The palette covers only the first four positions, so a later position adds a
                // slice but no color of its own.
                if (i < listColor.size()) {
                    colors.add(listColor.get(i));
                }
            }
        }
        // Chart setup runs before the data is set and the legend is styled after it.
        setupPieChartTask();
        listenerTask();
        addDataTask();
        addLegendTask();
        // The adapter receives the full list, zero counts included, so a row's position indexes
        // that list directly.
        TaskForStateAdapter adapter = new TaskForStateAdapter(this, list);
        adapter.setOnItemClickListener(new TaskForStateAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(StateReportActivity.this, ListTaskActivity.class);
                intent.putExtra("typeReport", 5);
                intent.putExtra("is_inspection", isInspection);
                intent.putExtra("quarterId", quarterId);
                intent.putExtra("regionId", regionId);
                // The title and status come from the tapped row, and the region, quarter and dates
                // are the current filter values.
                intent.putExtra("title", list.get(position).getName());
                intent.putExtra("status", list.get(position).getStatus());
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                startActivity(intent);
            }
        });
        rcvStatistic.setLayoutManager(new LinearLayoutManager(this));
        rcvStatistic.setAdapter(adapter);
    }
}
