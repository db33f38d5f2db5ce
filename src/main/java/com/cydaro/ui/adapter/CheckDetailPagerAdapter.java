/*
 * Supplies the two pages of a pager, an overview page and a related-task page, with titles taken
 * from string resources. The position constants index both getItem and TITLES, and getCount fixes
 * the page count at MAX_PAGES.
 */
package com.cydaro.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cydaro.R;
import com.cydaro.ui.fragment.OverviewFragment;
import com.cydaro.ui.fragment.RelatedTaskFragment;

public class CheckDetailPagerAdapter extends FragmentPagerAdapter {
    public final static int OVERVIEW = 0;
    public final static int RELATED_TASK = 1;

    /**
     * Filled once in the constructor in the order OVERVIEW, RELATED_TASK, so each title's index
     * matches its page position.
     */
    private String[] TITLES;
    public final static int MAX_PAGES = 2;
    private OverviewFragment overviewFragment;
    private RelatedTaskFragment relatedTaskFragment;

    public CheckDetailPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        TITLES = new String[] {
                context.getString(R.string.overview),
                context.getString(R.string.related_task)
        };
    }

    /**
     * Each fragment is created on first request and kept in a field, so repeated calls for a
     * position return the same instance.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case OVERVIEW:
                if(overviewFragment == null){
                    overviewFragment = new OverviewFragment();
                }
                return overviewFragment;
            case RELATED_TASK:
                if(relatedTaskFragment == null){
                    relatedTaskFragment = new RelatedTaskFragment();
                }
                return relatedTaskFragment;
            default:
                return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the stored titles fall back to the superclass title.
        if (position < TITLES.length)
            return TITLES[position];
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return MAX_PAGES;
    }
}
