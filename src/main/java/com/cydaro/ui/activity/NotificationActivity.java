/*
 * Pages the presenter's notification list into a RecyclerView. The first page loads on start
 * behind a loading overlay, the endless scroll listener asks for more as the end nears, and pull
 * to refresh resets that listener's paging before loading again. Every load ends in
 * onGetListNotification, which stops both spinners and redraws the list. A tapped row goes through
 * open(), which marks it read both locally and through the presenter, then starts the screen that
 * matches the notification's type.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.Notification;
import com.cydaro.presenter.NotificationPresenter;
import com.cydaro.presenter.impl.NotificationPresenterImpl;
import com.cydaro.ui.adapter.EndlessRecyclerViewScrollListener;
import com.cydaro.ui.adapter.NotificationAdapter;
import com.cydaro.util.RecyclerViewEmptySupport;
import com.cydaro.util.Util;

/**
 * The user's notifications, newest first, ten a page (scrolling to the end loads the next; pull to
 * refresh starts over). Opening one marks it read and opens its target as a push does: type 6 the
 * inspection form of the template, type 5 the conversation, any other type the task. "Mark all
 * read" marks every one read and reloads the list. The home page re-reads the unread count when it
 * shows again.
 */
public class NotificationActivity extends BaseActivity<NotificationPresenter> implements NotificationView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_read_all)
    TextView btnReadAll;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    @BindView(R.id.rcv)
    RecyclerViewEmptySupport rcv;
    @BindView(R.id.empty_state)
    TextView emptyState;
    private NotificationAdapter adapter;
    private EndlessRecyclerViewScrollListener scrollListener;

    @Override
    public int getContentViewId() {
        return R.layout.activity_notification;
    }

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        // The adapter and the click handler both read getListNoitification(), so the row at a
        // position is looked up there. onGetListNotification passes no rows and only redraws.
        adapter = new NotificationAdapter(this, getPresenter().getListNoitification());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcv.setLayoutManager(manager);
        rcv.setAdapter(adapter);
        rcv.setEmptyView(emptyState);
        adapter.setOnItemClickListener(new NotificationAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                open(getPresenter().getListNoitification().get(position), position);
            }
        });
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        scrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The argument is false here, against true on start and on refresh. page and
                // totalItemsCount are not passed on, so which page comes next is decided by the
                // presenter's call.
                getPresenter().callApiGetListNotification(false);
            }
        };
        rcv.addOnScrollListener(scrollListener);
        Util.getIns().showLoadding(this);
        getPresenter().callApiGetListNotification(true);
    }

    @Override
    public NotificationPresenter createPresenter() {
        return new NotificationPresenterImpl(this);
    }

    private void open(Notification notification, int position) {
        // Only unread rows (isRead null or 0) trigger the read call. The row is flagged 1 and
        // redrawn at once, without waiting for the server's answer.
        if (notification.getIsRead() == null || notification.getIsRead() == 0) {
            getPresenter().readNotifi(notification.getId());
            notification.setIsRead(1);
            adapter.notifyItemChanged(position);
        }
        // A missing objectId becomes 0 and is still passed on as the target id.
        int id = notification.getObjectId() == null ? 0 : notification.getObjectId();
        Intent intent = new Intent();
        // A null type fails both checks and opens the task screen.
        if (notification.getType() != null && notification.getType() == Key.REMIND) {
            intent.setClass(this, CreateInspectionActivity.class);
            intent.putExtra(Key.TEMPLATE_ID, id);
        } else if (notification.getType() != null && notification.getType() == Key.MESSAGE) {
            intent.setClass(this, ChatActivity.class);
            intent.putExtra(Key.CONVERSATION_ID, id);
        } else {
            intent.setClass(this, TaskDetailActivity.class);
            intent.putExtra(Key.TASK_ID, id);
            if (notification.getProjectId() != null) intent.putExtra("project_id", notification.getProjectId());
        }
        startActivity(intent);
    }

    @OnClick({R.id.img_back, R.id.btn_read_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_read_all:
                // No local change is made here; the rows change only when the presenter calls
                // back.
                getPresenter().readAllNotifi();
                break;
        }
    }

    @Override
    public Context gContext() {
        return this;
    }

    @Override
    public void onGetListNotification() {
        Util.getIns().hideLoadding();
        // Both spinners are stopped on every load, whether it is the first page or a later one,
        // and whether or not it came from a pull-down.
        sw.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        // Clearing the scroll listener's paging state first means endless scrolling counts again
        // from the first page after a refresh.
        scrollListener.resetState();
        getPresenter().callApiGetListNotification(true);
    }
}
