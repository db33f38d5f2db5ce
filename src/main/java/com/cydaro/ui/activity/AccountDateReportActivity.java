/*
 * Shows per-day task counts from AccountReport.getTaskDate() as a list. initializeComponents binds
 * the views, reads the is_inspection extra and makes the first request with the default filter.
 * The filter button opens FilterReportFragment over the whole content area, and its callback
 * stores the chosen region and dates and then requests again. Each reply reaches onGetData, which
 * puts in a fresh adapter. status and quarterId keep their initial values, because no code here
 * writes them.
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

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.AccountReport;
import com.cydaro.presenter.AccountDateReportPresenter;
import com.cydaro.presenter.impl.AccountDateReportPresenterImpl;
import com.cydaro.ui.adapter.AccountDateReportAdapter;
import com.cydaro.ui.fragment.FilterReportFragment;

/**
 * Tasks by creation day: one row per day with its processing, done, overdue and total counts.
 * Filtered like AccountTaskTypeReportActivity (region and dates).
 */
public class AccountDateReportActivity extends BaseActivity<AccountDateReportPresenter> implements AccountDateReportView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_filter)
    ImageView btnFilter;
    @BindView(R.id.rcvStatistic)
    RecyclerView rcvStatistic;

    /**
     * Created on the first filter tap and reused after that; its arguments are rebuilt on each
     * open.
     */
    private FilterReportFragment filterReportFragment;
    /**
     * -1 is sent as the status on every request from this screen, because the filter callback
     * never changes it.
     */
    private int status = -1;
    private int regionId = 0;
    private String regionName = "";
    /**
     * Sent as 0 on every request, because the callback ignores the quarter it receives.
     */
    private int quarterId = 0;
    /**
     * The empty start and end dates are what the first request sends, until the filter supplies
     * values.
     */
    private String startDate = "";
    private String endDate = "";
    private int isInspection = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_account_date_report;
    }

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent, and is passed unchanged to every request.
            isInspection = intent.getIntExtra("is_inspection", 0);
        }
        // First load, using the initial field values; the trailing true is passed on every call
        // from this screen.
        getPresenter().callApiGetListTask6(status, quarterId, regionId, startDate, endDate, isInspection, true);
    }

    @Override
    public AccountDateReportPresenter createPresenter() {
        return new AccountDateReportPresenterImpl(this);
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
                // Rebuilt from the current fields, so the filter opens showing the region and
                // dates last applied.
                Bundle bundle = new Bundle();
                bundle.putInt("regionId", regionId);
                bundle.putString("regionName", regionName);
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                // The same typeReport value of 7 is passed by this screen and the other account
                // reports.
                bundle.putInt("typeReport", 7);
                filterReportFragment.setArguments(bundle);
                // The listener is replaced on each open. Quarter, status, statusName and month
                // from the filter are dropped here.
                filterReportFragment.setOnFilterClickListener(new FilterReportFragment.OnFilterClickListener() {
                    @Override
                    public void onFilter(int quarterId, String quarterName, int regionId, String regionName, int status, String statusName, String startDate, String endDate, String month) {
                        AccountDateReportActivity.this.regionId = regionId;
                        AccountDateReportActivity.this.regionName = regionName;
                        AccountDateReportActivity.this.startDate = startDate;
                        AccountDateReportActivity.this.endDate = endDate;
                        // regionId, startDate and endDate here are the callback parameters, the
                        // same values just stored in the fields.
                        getPresenter().callApiGetListTask6(AccountDateReportActivity.this.status, AccountDateReportActivity.this.quarterId, regionId, startDate, endDate, isInspection, true);
                    }
                });
                // Covers the whole screen. Because of the back stack entry, back pops the filter
                // and returns to the list instead of finishing the activity.
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, filterReportFragment).addToBackStack(null).commit();
                break;
        }
    }

    @Override
    public void onGetData(AccountReport accountReport) {
        // A new adapter for each reply, so a filtered reload shows only the latest rows.
        AccountDateReportAdapter adapter = new AccountDateReportAdapter(this, accountReport.getTaskDate());
        rcvStatistic.setAdapter(adapter);
        rcvStatistic.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onLoadDataFail() {

    }

    /**
     * Gives the presenter this activity as its Context.
     */
    @Override
    public Context gContext() {
        return this;
    }
}
