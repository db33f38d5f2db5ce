/*
 * The screen shows a list that the presenter fills through onGetData. A swipe asks the presenter
 * to refresh, and both data callbacks end the swipe spinner. The presenter is built with the task
 * id from the intent. Each delivered list replaces the rows of one ArrayList that the adapter
 * shares.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.UserSeen;
import com.cydaro.presenter.ListUserSeenPresenter;
import com.cydaro.presenter.impl.ListUserSeenPresenterImpl;
import com.cydaro.ui.adapter.UserSeenAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Who has seen the task of the "taskId" extra. Swiping down reloads.
 */
public class ListUserSeenActivity extends BaseActivity<ListUserSeenPresenter> implements ListUerSeenView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * Created with the field and handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private ArrayList<UserSeen> userSeens = new ArrayList<>();
    private UserSeenAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_list_user_seen;
    }

    /**
     * With no taskId extra the presenter gets 0.
     */
    @Override
    public ListUserSeenPresenter createPresenter() {
        // The presenter loads at once, so the task id is read here.
        return new ListUserSeenPresenterImpl(this, getIntent().getIntExtra("taskId", 0));
    }

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        adapter = new UserSeenAdapter(this, userSeens);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().refresh();
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onGetData(List<UserSeen> data) {
        swipeRefresh.setRefreshing(false);
        // Clearing and then adding replaces the rows: three old rows and two new ones leave two,
        // and empty data empties the list.
        userSeens.clear();
        userSeens.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDataFail() {
        // The old rows stay on screen; only the spinner stops.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public Context gContext() {
        return this;
    }
}
