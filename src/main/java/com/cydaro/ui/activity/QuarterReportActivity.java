/*
 * Shows a report of counts per item as a bar chart and a clickable list, both built from the list
 * the presenter returns. The first request goes out at start with the default filter values and
 * the is_inspection flag from the intent. The filter button opens FilterReportFragment over the
 * content; its callback stores the chosen values in the activity's fields and requests again. Each
 * result rebuilds the chart and the adapter. Tapping a row opens ListTaskActivity with that row's
 * id and name plus the current filter.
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
import com.cydaro.model.QuarterReport;
import com.cydaro.presenter.QuarterReportPresenter;
import com.cydaro.presenter.impl.QuarterReportPresenterImpl;
import com.cydaro.ui.adapter.QuarterReportAdapter;
import com.cydaro.ui.fragment.FilterReportFragment;

import java.util.ArrayList;
import java.util.List;

public class QuarterReportActivity extends BaseActivity<QuarterReportPresenter>  implements QuarterReportView {

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.barChart)
    BarChart barChart;

    @BindView(R.id.rcvStatistic)
    RecyclerView rcvStatistic;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.btn_filter)
    ImageView btnFilter;//nut mo boloc

    /**
     * Created again on each result, so it holds the latest list.
     */
    private QuarterReportAdapter adapter;
    /**
     * Created on the first filter click and then reused, getting new arguments and a new listener
     * on each click.
     */
    private FilterReportFragment filterReportFragment;
    /**
     * Filter state shared by every request, by the fragment arguments and by the row intent.
     * status starts at -1, the dates at empty strings, regionId at 0 and the names at null.
     */
    private int status = -1;
    private String startDate = "", endDate = "", regionName, statusName;
    /**
     * isInspection comes from the intent, 0 when missing or with no intent, and is passed
     * unchanged to every request and row intent.
     */
    private int regionId, isInspection;

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            isInspection = intent.getIntExtra("is_inspection", 0);
        }

        //Goi api lay danh sach
        getPresenter().getQuarterReport(status, regionId, startDate, endDate, isInspection);

    }

    @Override
    public QuarterReportPresenter createPresenter() {
        return new QuarterReportPresenterImpl(this);
    }


    @Override
    public void onGetdataFailed(String message) {

    }


    /**
     * Runs for each new result. Chart settings, data, adapter and layout manager are all set again
     * each time.
     */
    @Override
    public void onGetData(List<QuarterReport> listResponse) {

        //tao lop bieu do
        barChart.setDragEnabled(true);
        // Dragging, scaling and pinch zoom let the user pan and zoom when there are many bars.
        barChart.setScaleEnabled(true);
        barChart.setDrawGridBackground(true);
        barChart.setHighlightPerDragEnabled(true);
        // An empty text hides the chart's description label.
        barChart.getDescription().setText("");
        barChart.setPinchZoom(true);


        // The legend sits centred below the chart and wraps when its entries don't fit on one
        // line.
        Legend legend = barChart.getLegend();
        legend.setWordWrapEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);


        ArrayList<BarEntry> barData = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();

        // Item i becomes a bar at x = i with height getValue().intValue() and the name as entry
        // data. labels is filled in the same order, so label i names bar i.
        for (int i = 0; i < listResponse.size(); i++) {
            barData.add(new BarEntry(i, listResponse.get(i).getValue().intValue(),listResponse.get(i).getName()));
            labels.add(listResponse.get(i).getName());
        }


        // The legend label comes from a string resource, and colors cycle through the
        // COLORFUL_COLORS set.
        BarDataSet dataSet = new BarDataSet(barData, getString(R.string.so_luong_cong_viec_theo_bo_phan));
        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        BarData data = new BarData(dataSet);
        // Bars are 0.8 wide on a spacing of 1, leaving a 0.2 gap between neighbours.
        data.setBarWidth(0.8f);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With a minimum of -0.5, bar 0 (spanning -0.4 to 0.4) is fully in view.
        xAxis.setAxisMinimum(-0.5f);
        // Granularity 1 keeps axis labels on whole indexes, which IndexAxisValueFormatter maps to
        // names.
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(45f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        // The upper bound follows the last index, e.g. with 3 items it is 2.5.
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);

        // invalidate forces a redraw with the new data.
        barChart.setData(data);
        barChart.invalidate();


        // The listener captures listResponse, so each position indexes into this result's list.
        adapter = new QuarterReportAdapter(this, listResponse);
        adapter.setOnItemClickListener(new QuarterReportAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(QuarterReportActivity.this, ListTaskActivity.class);
                // Sends typeReport 4 together with the row's id, its name and the current filter,
                // so the next screen gets the same filter this report used.
                intent.putExtra("typeReport", 4);
                intent.putExtra("is_inspection", isInspection);
                intent.putExtra("id", listResponse.get(position).getId());
                intent.putExtra("title", listResponse.get(position).getName());
                intent.putExtra("status", status);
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
    public int getContentViewId() {
        return R.layout.activity_quarter_report;
    }

    @OnClick({R.id.img_back, R.id.btn_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_filter:
                // The fragment is reused, so its arguments and listener are replaced on each
                // click.
                if (filterReportFragment == null) filterReportFragment = new FilterReportFragment();

                // Arguments carry the current filter values and names so the fragment can show
                // them; typeReport is 2 here.
                Bundle bundle = new Bundle();
                bundle.putInt("status", status);
                bundle.putInt("regionId", regionId);
                bundle.putString("regionName", regionName);
                bundle.putString("status_name", statusName);
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putInt("typeReport", 2);
                filterReportFragment.setArguments(bundle);

                // The parameters status, startDate and endDate shadow the fields, so the fields
                // are written through QuarterReportActivity.this. quarterId, quarterName and month
                // are not used.
                filterReportFragment.setOnFilterClickListener(new FilterReportFragment.OnFilterClickListener() {
                    @Override
                    public void onFilter(int quarterId, String quarterName, int region_id, String name_region,
                                         int status, String name_status, String startDate, String endDate, String month) {
                        QuarterReportActivity.this.status = status;
                        QuarterReportActivity.this.statusName = name_status;
                        QuarterReportActivity.this.startDate = startDate;
                        QuarterReportActivity.this.endDate = endDate;
                        QuarterReportActivity.this.regionId = region_id;
                        QuarterReportActivity.this.regionName = name_region;
                        //Goi api de lay ds
                        getPresenter().getQuarterReport(QuarterReportActivity.this.status, QuarterReportActivity.this.regionId, QuarterReportActivity.this.startDate, QuarterReportActivity.this.endDate, isInspection);
                    }
                });
                // The fragment replaces the window's content area and goes on the back stack, so
                // Back closes it and returns to the report.
                getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, filterReportFragment).addToBackStack(null)
                        .commit();
                break;
        }
    }

    @Override
    public Context gContext() {
        return this;
    }
}
