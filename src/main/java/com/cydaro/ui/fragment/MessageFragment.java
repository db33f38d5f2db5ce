/*
 * Builds the message screen in onCreateView: a ViewPager with a ContactPagerAdapter, tabs tied to
 * it, and a search box. Each text change is trimmed and sent to both pages, ConversationFragment
 * at index 0 and ContactFragment at index 1, and each page filters its own list.
 */
package com.cydaro.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cydaro.R;
import com.cydaro.base.BaseFragmentt;
import com.cydaro.ui.adapter.ContactPagerAdapter;

/**
 * The messages page of MainActivity: conversations and contacts in two tabs, with a search field
 * that filters both by name.
 */
public class MessageFragment extends BaseFragmentt {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Uses the child fragment manager because the pages live inside this fragment.
        ContactPagerAdapter adapter = new ContactPagerAdapter(getChildFragmentManager(), getContext());
        ViewPager vpMessage = view.findViewById(R.id.vp_message);
        // The adapter is set before the tabs are tied to the pager, so the tabs can read its
        // pages.
        vpMessage.setAdapter(adapter);
        ((TabLayout) view.findViewById(R.id.tab_layout)).setupWithViewPager(vpMessage);
        ((EditText) view.findViewById(R.id.edt_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, so clearing the box sends an empty term to both pages. The
            // casts assume page 0 is ConversationFragment and page 1 is ContactFragment; any other
            // order throws ClassCastException.
            @Override
            public void afterTextChanged(Editable s) {
                // The adapter keeps its two fragments, so getItem returns the live ones.
                ((ConversationFragment) adapter.getItem(0)).searchListConversation(s.toString().trim());
                ((ContactFragment) adapter.getItem(1)).searchListContact(s.toString().trim());
            }
        });
        return view;
    }
}
