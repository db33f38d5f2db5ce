/*
 * Shows the report screen as tabs over a swiping pager. initializeComponents binds the views,
 * hands a ReportPagerAdapter built on the child fragment manager to the ViewPager, then links the
 * TabLayout to it so that tabs and pages stay in step. getContentViewId names the layout, and
 * createPresenter pairs the screen with a ReportPresenterImpl.
 */
package com.cydaro.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.presenter.ReportPresenter;
import com.cydaro.presenter.impl.ReportPresenterImpl;
import com.cydaro.ui.adapter.ReportPagerAdapter;

public class ReportFragment extends BaseFragment<ReportPresenter> implements ReportView {

    Unbinder unbinder;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ReportPagerAdapter reportPagerAdapter;

    public static ReportFragment newInstance() {
        return new ReportFragment();
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);

        reportPagerAdapter = new ReportPagerAdapter(getChildFragmentManager(), getContext());
        viewpager.setAdapter(reportPagerAdapter);
        // Must follow setAdapter, since setupWithViewPager builds its tabs from the pager's
        // current adapter.
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public ReportPresenter createPresenter() {
        return new ReportPresenterImpl(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_report;
    }
}
