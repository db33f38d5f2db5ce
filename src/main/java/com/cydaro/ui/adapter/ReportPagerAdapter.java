/*
 * Supplies two pages to a ViewPager, both TaskReportFragment instances: the first as is, and the
 * second with the argument is_inspection set to 1. Each fragment is created on first request and
 * kept in a field. The page titles come from string resources in the same tab order.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cydaro.R;
import com.cydaro.ui.fragment.TaskReportFragment;

public class ReportPagerAdapter extends FragmentPagerAdapter {
    public static final int TAB_0 = 0;
    public static final int TAB_1 = 1;
    /**
     * getCount reports this, so TAB_0 and TAB_1 are the only positions the switch needs to handle.
     */
    public static final int MAX_PAGES = 2;
    private Context context;
    private TaskReportFragment taskReportFragment, taskReportFragment2;
    private String TITLES[];

    public ReportPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        TITLES = new String[]{context.getString(R.string.task), context.getString(R.string.inspection_session)};
    }

    @Override
    public int getCount() {
        return MAX_PAGES;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case TAB_0:
                if (taskReportFragment == null) {
                    taskReportFragment = new TaskReportFragment();
                }
                return taskReportFragment;
            case TAB_1:
                if (taskReportFragment2 == null) {
                    taskReportFragment2 = new TaskReportFragment();
                }
                // The arguments are rebuilt each time this page is requested.
                Bundle bundle = new Bundle();
                bundle.putInt("is_inspection", 1);
                taskReportFragment2.setArguments(bundle);
                return taskReportFragment2;
            default:
                return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the two titles fall back to the superclass title.
        if (position < TITLES.length)
            return TITLES[position];
        else return super.getPageTitle(position);
    }


}
