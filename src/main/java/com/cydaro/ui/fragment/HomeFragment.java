/*
 * Drives the tasks page through HomePresenterImpl. The presenter is asked for both counts on every
 * resume and for the notification count on each Key.NOTIFY broadcast, and it answers through
 * onGetNumberUnread and setConversationUnread. The receiver is registered in onStart and removed
 * in onStop, so broadcasts are heard only while the page is started. No filter state is kept here:
 * an OK result from TaskFilterActivity only becomes a sticky RefreshEvent.
 */
package com.cydaro.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.eventbus.RefreshEvent;
import com.cydaro.presenter.HomePresenter;
import com.cydaro.presenter.impl.HomePresenterImpl;
import com.cydaro.ui.activity.CreateTaskActivity;
import com.cydaro.ui.activity.MainActivity;
import com.cydaro.ui.activity.NotificationActivity;
import com.cydaro.ui.activity.TaskFilterActivity;
import com.cydaro.ui.adapter.HomePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * MainActivity's tasks page: the task tabs of HomePagerAdapter, a filter button (TaskFilterActivity;
 * its RESULT_OK has every tab re-read the filter through a RefreshEvent) and the notification
 * button with the unread count (NotificationActivity). The count is fetched whenever the page
 * resumes and on each "notify" broadcast; the unread conversation count goes to MainActivity's
 * messages tab.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {

    /**
     * Request code checked in onActivityResult; any other code, or a result other than RESULT_OK,
     * posts nothing.
     */
    public static final int REQUEST_FILTER = 1;

    @BindView(R.id.btn_filter)
    TextView btnFilter;
    @BindView(R.id.btn_notification)
    FrameLayout btnNotification;
    @BindView(R.id.txt_number_notify)
    TextView txtNumberNotify;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Held in a final field so the very instance registered in onStart is the one unregistered in
     * onStop.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getPresenter().getNumberNofifyUnread();
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), getContext());
        // With N tab pages, N - 1 kept offscreen plus the shown one keeps every page alive.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // A task from scratch: the create screen without extras.
        view.findViewById(R.id.btn_create).setOnClickListener(v -> startActivity(new Intent(getContext(), CreateTaskActivity.class)));
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenterImpl(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(getContext(), receiver, new IntentFilter(Key.NOTIFY), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from NotificationActivity, so the badge shows
        // the count after reading there.
        getPresenter().getNumberNofifyUnread();
        getPresenter().getConversationUnread();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Balances the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        getContext().unregisterReceiver(receiver);
    }

    @OnClick({R.id.btn_filter, R.id.btn_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_filter:
                startActivityForResult(new Intent(getContext(), TaskFilterActivity.class), REQUEST_FILTER);
                break;
            case R.id.btn_notification:
                startActivity(new Intent(getContext(), NotificationActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            // Sticky, so a subscriber that registers after this post still receives the latest
            // RefreshEvent.
            EventBus.getDefault().postSticky(new RefreshEvent("filter"));
        }
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void onGetNumberUnread(Integer number) {
        // null or 0 hides the badge; above 99 it is capped, e.g. 150 shows "99+" and 42 shows
        // "42".
        if (number != null && number > 0) {
            txtNumberNotify.setText(number > 99 ? "99+" : String.valueOf(number));
            txtNumberNotify.setVisibility(View.VISIBLE);
        } else {
            txtNumberNotify.setVisibility(View.GONE);
        }
    }

    @Override
    public void setConversationUnread(Integer number) {
        // The count is dropped when the host is not MainActivity; a null getActivity while
        // detached also fails the instanceof test.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setNumberMessageUnread(number);
        }
    }
}
