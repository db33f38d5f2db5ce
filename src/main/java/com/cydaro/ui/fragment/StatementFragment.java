/*
 * Lists statements in a RecyclerViewEmptySupport that swaps to emptyState while the adapter has no
 * items. The presenter holds the data and loads it through callApiGetListStatement, first in
 * initializeComponents and then whenever the scroll listener asks for more. It calls notifyData
 * when the data changes. Pull to refresh and a successful return from the add screen both go
 * through refresh, which resets paging before reloading.
 */
package com.cydaro.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.presenter.StatementPresenter;
import com.cydaro.presenter.impl.StatementPresenterImpl;
import com.cydaro.ui.activity.CreateViolationActivity;
import com.cydaro.ui.adapter.EndlessRecyclerViewScrollListener;
import com.cydaro.ui.adapter.StatementAdapter;
import com.cydaro.util.RecyclerViewEmptySupport;

/**
 * The project's violation statements, newest first, paged as the list scrolls, with pull to
 * refresh and an add action that opens CreateViolationActivity.
 */
public class StatementFragment extends BaseFragment<StatementPresenter> implements StatementView {
    /**
     * Request code that onActivityResult matches to tell the add screen's result apart from
     * others.
     */
    private static final int REQUEST_CODE_ADD = 1259;

    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    @BindView(R.id.rcv)
    RecyclerViewEmptySupport rcv;
    @BindView(R.id.empty_state)
    TextView emptyState;
    private StatementAdapter adapter;
    private EndlessRecyclerViewScrollListener scrollListener;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_statement;
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        adapter = new StatementAdapter(getContext(), getPresenter().getListStatement());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcv.setLayoutManager(manager);
        rcv.setAdapter(adapter);
        // setEmptyView comes after setAdapter and checks at once, so emptyState shows straight
        // away while the adapter has no items.
        rcv.setEmptyView(emptyState);
        scrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The presenter pages by the number of statements it holds.
                getPresenter().callApiGetListStatement();
            }
        };
        rcv.addOnScrollListener(scrollListener);
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The first page is requested only after the adapter, the empty view and the listeners are
        // in place, so an early answer has somewhere to land.
        getPresenter().callApiGetListStatement();
    }

    @Override
    public StatementPresenter createPresenter() {
        return new StatementPresenterImpl(this);
    }

    private void refresh() {
        // resetState comes first so the scroll listener's paging starts over together with the
        // presenter's reload.
        scrollListener.resetState();
        getPresenter().refresh();
        // The presenter has emptied its list.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked(View view) {
        startActivityForResult(new Intent(getContext(), CreateViolationActivity.class), REQUEST_CODE_ADD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add, or a result for another request code, leaves the list as it is.
        if (requestCode == REQUEST_CODE_ADD && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    public Context gContext() {
        // getContext is null while the fragment is detached, and the presenter then receives null.
        return getContext();
    }

    @Override
    public void notifyData() {
        adapter.notifyDataSetChanged();
        // Stops the pull-to-refresh spinner; this also runs after scroll loads, where it changes
        // nothing if no refresh is showing.
        sw.setRefreshing(false);
    }
}
