/*
 * Supplies two fixed pages for a tabbed pager, a ConversationFragment at index 0 and a
 * ContactFragment at index 1. getItem creates each fragment on its first request and keeps it in a
 * field, so later requests return the same instance. Page titles are read from string resources
 * once, in the constructor.
 */
package com.cydaro.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cydaro.R;
import com.cydaro.ui.fragment.ContactFragment;
import com.cydaro.ui.fragment.ConversationFragment;

public class ContactPagerAdapter extends FragmentPagerAdapter {
    private static final int CONVERSATION_INDEX = 0;
    private static final int CONTACT_INDEX = 1;
    private static final int MAX_PAGES = 2;
    /**
     * Titles are in page order, so index 0 titles the conversations page and index 1 the contacts
     * page.
     */
    private String[] TITLES;
    ConversationFragment conversationFragment;
    ContactFragment contactFragment;

    public ContactPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        TITLES = new String[]{context.getString(R.string.tin_nhan),
                context.getString(R.string.danh_ba),};
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case CONVERSATION_INDEX:
                if (conversationFragment == null) {
                    conversationFragment = new ConversationFragment();
                }
                return conversationFragment;
            case CONTACT_INDEX:
                if (contactFragment == null) {
                    contactFragment = new ContactFragment();
                }
                return contactFragment;
        }

        // Only positions 0 and 1 create fragments; getCount reports 2, so the pager asks for no
        // other position.
        return null;
    }

    @Override
    public int getCount() {
        return MAX_PAGES;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position < TITLES.length) {
            return TITLES[position];
        }
        // Positions beyond the title array fall back to the superclass, which returns null.
        return super.getPageTitle(position);
    }
}
