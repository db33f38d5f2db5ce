/*
 * Supplies a two-page pager, one page for lost reports and one for found items. Each page is a
 * LostFoundFragment that learns its kind from a "type" argument. Page fragments are created once
 * and kept in fields. instantiateItem also stores fragments the manager restores, so the fields
 * refer to what is on screen. Titles come from string resources in page order.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.ui.fragment.LostFoundFragment;

public class LostFoundPagerAdapter extends FragmentPagerAdapter {
    /**
     * Page indexes: LOST is the first page and PICK the second. MAX_PAGES is the page count
     * returned by getCount.
     */
    public static final int LOST = 0;
    public static final int PICK = 1;
    public static final int MAX_PAGES = 2;
    private ViewPager viewPager;
    private String[] TITLES;
    private LostFoundFragment lostFragment;
    private LostFoundFragment pickFragment;

    public LostFoundPagerAdapter(FragmentManager fm, Context context, ViewPager viewPager) {
        super(fm);
        this.viewPager = viewPager;
        TITLES = new String[]{context.getString(R.string.bao_mat),context.getString(R.string.nhat_duoc)};
    }

    /**
     * Creates the page's fragment the first time it is needed and, on every call, gives it a new
     * Bundle whose "type" is Key.LOST or Key.FOUND. Any index other than LOST or PICK gets null.
     */
    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case LOST: {
                if (lostFragment == null) {
                    lostFragment = new LostFoundFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", Key.LOST);
                lostFragment.setArguments(bundle);
                return lostFragment;
            }
            case PICK: {
                if (pickFragment == null) {
                    pickFragment = new LostFoundFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", Key.FOUND);
                pickFragment.setArguments(bundle);
                return pickFragment;
            }
        }
        return null;
    }

    /**
     * A fragment restored by the manager does not pass through getItem, so it is cached here.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (position == LOST) {
            lostFragment = (LostFoundFragment) item;
        } else if (position == PICK) {
            pickFragment = (LostFoundFragment) item;
        }
        return item;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes 0 and 1 get the two titles. Any other index falls back to the base class.
        if (position < TITLES.length) {
            return TITLES[position];
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return MAX_PAGES;
    }
}
