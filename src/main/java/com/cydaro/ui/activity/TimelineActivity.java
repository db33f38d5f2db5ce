/*
 * Lists the timeline entries of one inspection in a pull-to-refresh list. The list object is
 * created once and given to the adapter. onGetInspection replaces that list's contents in place
 * and notifies the adapter, so the adapter is never rebuilt. A refresh repeats the load only when
 * the inspection id is positive, and every reply or failure stops the spinner.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.InspectionModel;
import com.cydaro.model.TimelineInspection;
import com.cydaro.presenter.TimelinePresenter;
import com.cydaro.presenter.impl.TimelinePresenterImpl;
import com.cydaro.ui.adapter.TimelineInspectionAdapter;
import com.cydaro.util.RecyclerViewEmptySupport;

import java.util.ArrayList;

public class TimelineActivity extends BaseActivity<TimelinePresenter> implements TimelineView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    @BindView(R.id.empty_state)
    LinearLayout emptyState;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.rcv)
    RecyclerViewEmptySupport rcv;
    private TimelineInspectionAdapter adapter;
    private ArrayList<TimelineInspection> timelineInspections;
    /**
     * 0 when the intent has no "inspectionId" extra.
     */
    private int inspectionId;

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        if (getIntent() != null) {
            inspectionId = getIntent().getIntExtra("inspectionId", 0);
            // The first load is requested for whatever id was read, including 0. The refresh
            // handler below instead requires a positive id.
            getPresenter().callApiGetListChecklist(inspectionId);
        }
        timelineInspections = new ArrayList<>();
        adapter = new TimelineInspectionAdapter(this, timelineInspections);
        // Item taps do nothing.
        adapter.setOnItemClickListener(new TimelineInspectionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });
        rcv.setEmptyView(emptyState);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setAdapter(adapter);

        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no positive id no request is made, so the spinner is stopped here;
                // otherwise it would keep spinning.
                if(inspectionId > 0){
                    getPresenter().callApiGetListChecklist(inspectionId);
                }else{
                    sw.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public TimelinePresenter createPresenter() {
        return new TimelinePresenterImpl(this);
    }

    @Override
    public Context gContext() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_timeline;
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onGetDataFail() {
        // Only stops the spinner, so the list keeps its previous entries.
        sw.setRefreshing(false);
    }

    @Override
    public void onGetInspection(InspectionModel inspectionModel) {
        sw.setRefreshing(false);
        // Clearing and refilling the list the adapter already holds keeps the adapter's reference
        // valid. Assigning a new list to the field would leave the adapter showing the old data.
        timelineInspections.clear();
        timelineInspections.addAll(inspectionModel.getTimeline());
        adapter.notifyDataSetChanged();
    }
}
