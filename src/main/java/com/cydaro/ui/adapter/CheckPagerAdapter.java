/*
 * Supplies a three-page ViewPager with the templates, checking and completed fragments, creating
 * each one lazily and keeping one instance per page in fields. instantiateItem refreshes those
 * fields with whatever fragment the manager hands back, so later lookups reach the live instance.
 * The templates fragment gets a listener that switches the pager to the checking page once an
 * inspection is created. Page titles are read from string resources once, in the constructor, and
 * indexed by the same page constants.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydaro.R;
import com.cydaro.ui.fragment.CheckingFragment;
import com.cydaro.ui.fragment.CompletedFragment;
import com.cydaro.ui.fragment.TemplatesFragment;

public class CheckPagerAdapter extends FragmentPagerAdapter {
    /**
     * getCount always reports this value, and the three page constants below double as indexes
     * into TITLES.
     */
    public static final int MAX_PAGES = 3;
    public static final int TEMPLATES = 0;
    public static final int CHECKING = 1;
    public static final int COMPLETED = 2;
    private String TITLES[];
    private TemplatesFragment templatesFragment;
    private CheckingFragment checkingFragment;
    private CompletedFragment completedFragment;
    private ViewPager viewPager;


    public CheckPagerAdapter(@NonNull FragmentManager fm, Context context, ViewPager viewPager) {
        super(fm);
        this.viewPager = viewPager;
        TITLES = new String[]{context.getString(R.string.templates), context.getString(R.string.checking), context.getString(R.string.completed)};
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case TEMPLATES:
                if (templatesFragment == null) templatesFragment = new TemplatesFragment();
                // The listener is attached on every call, not only when the fragment is first
                // made, so calling getItem again is enough to re-wire an existing templates
                // fragment.
                templatesFragment.setOnInspectionCreatedListener(new TemplatesFragment.OnInspectionCreatedListener() {
                    @Override
                    public void onCreated() {
                        viewPager.setCurrentItem(CHECKING);
                    }
                });

                return templatesFragment;

            case CHECKING:
                if (checkingFragment == null) checkingFragment = new CheckingFragment();
                return checkingFragment;

            case COMPLETED:
                if (completedFragment == null) completedFragment = new CompletedFragment();
                return completedFragment;
            default:
                // Only positions 0 to 2 have pages; getCount keeps the pager from asking for any
                // other.
                return null;
        }
    }

    /**
     * A fragment restored by the manager does not pass through getItem, so it is cached here; the
     * templates page is given the listener as well.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (position == TEMPLATES && item instanceof TemplatesFragment) {
            templatesFragment = (TemplatesFragment) item;
            // templatesFragment is already set at this point, so this call only re-attaches the
            // created listener; its return value is not needed.
            getItem(TEMPLATES);
        } else if (item instanceof CheckingFragment) {
            checkingFragment = (CheckingFragment) item;
        } else if (item instanceof CompletedFragment) {
            completedFragment = (CompletedFragment) item;
        }
        return item;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the title array fall back to the base adapter, which returns null.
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
