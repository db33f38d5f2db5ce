/*
 * Builds the three-tab pager and remembers the last filter choice between openings of the filter
 * dialog. A filter click sends the stored ids and names to a new FilterInspectionFragment as
 * arguments. The dialog's callback stores the new choice and pushes the three ids into the
 * in-progress and completed lists.
 */
package com.cydaro.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.presenter.CheckPresenter;
import com.cydaro.presenter.impl.CheckPresenterImpl;
import com.cydaro.ui.adapter.CheckPagerAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * MainActivity's inspections page: the template, in-progress and completed tabs of
 * CheckPagerAdapter. The filter button opens FilterInspectionFragment with the current choices;
 * its department, location and staff go to both inspection lists.
 */
public class CheckFragment extends BaseFragment<CheckPresenter> implements CheckView {

    @BindView(R.id.btn_filter)
    TextView btnFilter;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private CheckPagerAdapter adapter;
    /**
     * Last choice returned by the filter dialog, sent back as its arguments on the next open. The
     * ints are 0 and the names null until the first onFilter.
     */
    private int quarterId, regionId, staffId;
    private String quarterName, regionName, staffName;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_check;
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        adapter = new CheckPagerAdapter(getChildFragmentManager(), getContext(), viewPager);
        // With MAX_PAGES - 1 pages kept offscreen plus the shown one, every page stays alive, so
        // the list fragments keep their views and data while tabs change.
        viewPager.setOffscreenPageLimit(CheckPagerAdapter.MAX_PAGES - 1);
        viewPager.setAdapter(adapter);
        // Builds one tab per adapter page, using the adapter's page titles, and keeps tab and page
        // selection in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public CheckPresenter createPresenter() {
        return new CheckPresenterImpl(this);
    }

    @OnClick(R.id.btn_filter)
    public void onViewClicked() {
        FilterInspectionFragment fragment = new FilterInspectionFragment();
        Bundle bundle = new Bundle();
        // These keys are what the dialog receives, in mixed camelCase and snake_case; renaming one
        // needs the same change where the dialog reads it.
        bundle.putInt("quarterId", quarterId);
        bundle.putString("quarterName", quarterName);
        bundle.putInt("regionId", regionId);
        bundle.putString("regionName", regionName);
        bundle.putInt("staff_id", staffId);
        bundle.putString("staff_name", staffName);
        fragment.setArguments(bundle);
        fragment.setOnFilterClickListener(new FilterInspectionFragment.OnFilterClickListener() {
            @Override
            public void onFilter(int quarterId, String department, int regionId, String txtRegion, int staffId, String staffName) {
                CheckFragment.this.quarterId = quarterId;
                CheckFragment.this.quarterName = department;
                CheckFragment.this.regionId = regionId;
                CheckFragment.this.regionName = txtRegion;
                CheckFragment.this.staffId = staffId;
                CheckFragment.this.staffName = staffName;
                // The adapter caches its pages, so these are the live lists.
                ((CheckingFragment) adapter.getItem(CheckPagerAdapter.CHECKING)).filter(regionId, quarterId, staffId);
                ((CompletedFragment) adapter.getItem(CheckPagerAdapter.COMPLETED)).filter(regionId, quarterId, staffId);
            }
        });
        // Added over the activity's whole content area rather than inside this fragment, with a
        // back-stack entry so Back removes the dialog.
        getActivity().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
    }
}
