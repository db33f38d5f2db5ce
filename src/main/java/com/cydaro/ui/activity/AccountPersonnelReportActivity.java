/*
 * Shows per-user task counts from AccountReport.getTaskUser() as a list. On start it reads
 * is_inspection from the Intent and makes the first request with the default filter. The filter
 * button shows FilterReportFragment over the content area, and its callback saves region and dates
 * and then requests again with them. Each reply replaces the adapter in onGetData. status and
 * quarterId keep their starting values, because nothing in this class assigns them.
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
import com.cydaro.presenter.AccountPersonnelReportPresenter;
import com.cydaro.presenter.impl.AccountPersonnelReportPresenterImpl;
import com.cydaro.ui.adapter.AccountPersonnelReportAdapter;
import com.cydaro.ui.fragment.FilterReportFragment;

/**
 * Tasks by taker: one row per staff member with their processing, done, overdue and total counts.
 * Filtered like AccountTaskTypeReportActivity (region and dates).
 */
public class AccountPersonnelReportActivity extends BaseActivity<AccountPersonnelReportPresenter> implements AccountPersonnelReportView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_filter)
    ImageView btnFilter;
    @BindView(R.id.rcvStatistic)
    RecyclerView rcvStatistic;

    /**
     * One instance is kept after the first tap; it gets fresh arguments and a fresh listener each
     * time it opens.
     */
    private FilterReportFragment filterReportFragment;
    /**
     * -1 is sent as the status on every request, because the filter callback leaves it alone.
     */
    private int status = -1;
    private int regionId = 0;
    private String regionName = "";
    /**
     * 0 on every request, because the quarter the filter returns is ignored.
     */
    private int quarterId = 0;
    /**
     * Empty until the filter returns dates; the first request sends them empty.
     */
    private String startDate = "";
    private String endDate = "";
    private int isInspection = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_account_personnel_report;
    }

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // 0 when the Intent lacks the extra; the same value is used for every request.
            isInspection = intent.getIntExtra("is_inspection", 0);
        }
        // Initial request using the starting field values; true is passed in the last position on
        // every call here.
        getPresenter().callApiGetListTask6(status, quarterId, regionId, startDate, endDate, isInspection, true);
    }

    @Override
    public AccountPersonnelReportPresenter createPresenter() {
        return new AccountPersonnelReportPresenterImpl(this);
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
                // Built from the fields each time, so reopening the filter shows the previous
                // region and dates.
                Bundle bundle = new Bundle();
                bundle.putInt("regionId", regionId);
                bundle.putString("regionName", regionName);
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                // 7 is the typeReport value this screen and the other account report screens pass.
                bundle.putInt("typeReport", 7);
                filterReportFragment.setArguments(bundle);
                // Replaced on each open. The filter's quarter, status, statusName and month
                // arguments are not used.
                filterReportFragment.setOnFilterClickListener(new FilterReportFragment.OnFilterClickListener() {
                    @Override
                    public void onFilter(int quarterId, String quarterName, int regionId, String regionName, int status, String statusName, String startDate, String endDate, String month) {
                        AccountPersonnelReportActivity.this.regionId = regionId;
                        AccountPersonnelReportActivity.this.regionName = regionName;
                        AccountPersonnelReportActivity.this.startDate = startDate;
                        AccountPersonnelReportActivity.this.endDate = endDate;
                        // The unqualified regionId, startDate and endDate are the callback
                        // parameters, equal to the fields set just above.
                        getPresenter().callApiGetListTask6(AccountPersonnelReportActivity.this.status, AccountPersonnelReportActivity.this.quarterId, regionId, startDate, endDate, isInspection, true);
                    }
                });
                // Placed over android.R.id.content and added to the back stack, so back closes the
                // filter and leaves this list showing.
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, filterReportFragment).addToBackStack(null).commit();
                break;
        }
    }

    @Override
    public void onGetData(AccountReport accountReport) {
        // A new adapter per reply, so the rows always match the latest filter rather than adding
        // to the old list.
        AccountPersonnelReportAdapter adapter = new AccountPersonnelReportAdapter(this, accountReport.getTaskUser());
        rcvStatistic.setAdapter(adapter);
        // The layout manager is set again with each reply, next to the adapter it lays out.
        rcvStatistic.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onLoadDataFail() {

    }

    /**
     * The presenter uses this activity as its Context.
     */
    @Override
    public Context gContext() {
        return this;
    }
}
