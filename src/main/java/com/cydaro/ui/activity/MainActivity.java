package com.cydaro.ui.activity;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.presenter.MainPresenter;
import com.cydaro.presenter.impl.MainPresenterImpl;
import com.cydaro.ui.fragment.CheckFragment;
import com.cydaro.ui.fragment.EmptyFragment;
import com.cydaro.ui.fragment.HomeFragment;
import com.cydaro.util.Logout;
import com.cydaro.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The hub: a pager of five pages over a bottom tab bar. Page 2 is the messages page, whose tab
 * shows the unread count. Pages not written yet are empty.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    public static final int PAGE_MESSAGES = 2;
    private static final int[] TITLES = {R.string.task, R.string.kiem_tra, R.string.tin_nhan, R.string.bao_cao, R.string.cai_dat};

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab_bar)
    TabLayout tabBar;

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        // Every page stays alive, so the messages page keeps the unread count current.
        vpContent.setOffscreenPageLimit(TITLES.length - 1);
        vpContent.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        tabBar.setupWithViewPager(vpContent);
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenterImpl(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    public ViewPager getmContent() {
        return vpContent;
    }

    public void setNumberMessageUnread(Integer number) {
        TabLayout.Tab tab = tabBar.getTabAt(PAGE_MESSAGES);
        if (number != null && number > 0) {
            tab.getOrCreateBadge().setNumber(number);
        } else {
            tab.removeBadge();
        }
    }

    @OnClick(R.id.btn_logout)
    public void onViewClicked(View view) {
        Logout.logout(this);
    }

    @Override
    public void onUpdateSuccess(int entityId) {
    }

    @Override
    public void onUpdateFail(String message) {
        Util.showMessenger(message, this);
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public Context gContext() {
        return this;
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new HomeFragment();
                case 1:
                    return new CheckFragment();
                default:
                    return new EmptyFragment();
            }
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(TITLES[position]);
        }
    }
}
