/*
 * Supplies the home screen's task tabs to a ViewPager and picks one of two tab sets from the
 * stored user's type. STAFF users get four tabs: new, processing, assigning and completed. Any
 * other type also gets a request-extend tab at position 2, which moves assigning and completed one
 * position to the right. getItem, getCount and getPageTitle each read the user type afresh, so
 * they must agree on it for positions and titles to line up.
 */
package com.cydaro.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.ui.fragment.AssigningTaskFragment;
import com.cydaro.ui.fragment.ExtendTaskFragment;
import com.cydaro.ui.fragment.FinishedTaskFragment;
import com.cydaro.ui.fragment.NewTaskFragment;
import com.cydaro.ui.fragment.ProcessingTaskFragment;
import com.cydaro.util.PrefUtil;

public class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * Tab positions; TAB_4 exists only in the five-tab set.
     */
    public static final int TAB_0 = 0, TAB_1 = 1, TAB_2 = 2, TAB_3 = 3, TAB_4 = 4;
    /**
     * Titles in tab order: TITLES_1 holds four entries for STAFF, and TITLES_2 holds five for
     * other users.
     */
    private String[] TITLES_1, TITLES_2;
    private Context context;
    private NewTaskFragment newTaskFragment;
    private ExtendTaskFragment extendTaskFragment;
    private FinishedTaskFragment finishedTaskFragment;
    private AssigningTaskFragment assigningTaskFragment;
    private ProcessingTaskFragment processingTaskFragment;

    public HomePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        TITLES_1 = new String[]{context.getString(R.string.new_task), context.getString(R.string.processing_task),
         context.getString(R.string.assigning_task), context.getString(R.string.completed)};
        TITLES_2 = new String[]{context.getString(R.string.new_task), context.getString(R.string.processing_task),context.getString(R.string.request_extend),
                context.getString(R.string.assigning_task), context.getString(R.string.completed)};
    }

    @Override
    public Fragment getItem(int position) {
        if (PrefUtil.getDataUser(context).getUser().getType() == Key.STAFF){
            switch (position) {
                case TAB_0:
                    // These fields keep only the fragment most recently created for each tab.
                    // FragmentPagerAdapter calls getItem only when it has no fragment for that
                    // position yet.
                    newTaskFragment = new NewTaskFragment();
                    return newTaskFragment;
                case TAB_1:
                    processingTaskFragment = new ProcessingTaskFragment();
                    return processingTaskFragment;
                case TAB_2:
                    assigningTaskFragment = new AssigningTaskFragment();
                    return assigningTaskFragment;
                case TAB_3:
                    finishedTaskFragment = new FinishedTaskFragment();
                    return finishedTaskFragment;
            }
        }else{
            switch (position) {
                case TAB_0:
                    newTaskFragment = new NewTaskFragment();
                    return newTaskFragment;
                case TAB_1:
                    processingTaskFragment = new ProcessingTaskFragment();
                    return processingTaskFragment;
                case TAB_2:
                    extendTaskFragment = new ExtendTaskFragment();
                    return extendTaskFragment;
                // Example: position 3 yields AssigningTaskFragment here, but FinishedTaskFragment
                // for a STAFF user.
                case TAB_3:
                    assigningTaskFragment = new AssigningTaskFragment();
                    return assigningTaskFragment;
                case TAB_4:
                    finishedTaskFragment = new FinishedTaskFragment();
                    return finishedTaskFragment;
            }
        }
        // Reached only for a position outside the current tab set, which getCount keeps the pager
        // from requesting.
        return null;
    }

    @Override
    public int getCount() {
        return PrefUtil.getDataUser(context).getUser().getType() == Key.STAFF ? 4 : 5;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        if (PrefUtil.getDataUser(context).getUser().getType() == Key.STAFF) {
            // The length check keeps an out-of-range position from throwing; such a position falls
            // back to the base class title instead.
            if (position < TITLES_1.length) {
                return TITLES_1[position];
            }
        }
        else{
            if (position < TITLES_2.length) {
                return TITLES_2[position];
            }
        }
        return super.getPageTitle(position);
    }
}
