/*
 * Shows a paged, searchable list of lost or found items for one tab. LostFoundPresenter holds the
 * data list: the adapter is built on getListData(), and onGetData only notifies it. refresh reads
 * the search term, resets the scroll listener and requests the first page with the activity's
 * status filter. Scrolling requests more pages with the stored keyword, and an OK result from the
 * add or detail screen calls refresh. The host activity must be ListLostFoundActivity, because
 * getStatus casts to it.
 */
package com.cydaro.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.cydaro.presenter.LostFoundPresenter;
import com.cydaro.presenter.impl.LostFoundPresenterImpl;
import com.cydaro.ui.activity.CreateLostFoundActivity;
import com.cydaro.ui.activity.ListLostFoundActivity;
import com.cydaro.ui.activity.LostFoundDetailActivity;
import com.cydaro.ui.adapter.EndlessRecyclerViewScrollListener;
import com.cydaro.ui.adapter.LostFoundAdapter;
import com.cydaro.util.RecyclerViewEmptySupport;

import java.util.ArrayList;

/**
 * One tab of ListLostFoundActivity: the items of one type (argument "type": 1 lost, 2 found) whose
 * status is in the activity's filter, searched by a term, paged as the list scrolls.
 */
public class LostFoundFragment extends BaseFragment<LostFoundPresenter> implements LostFoundView {
    public static final int STATUS_RECEIVED = 0;
    public static final int STATUS_STORAGE = 1;
    public static final int STATUS_RETURN_LOST = 2;
    public static final int STATUS_RETURN_PICK = 3;
    /**
     * Request codes for the add and detail screens; onActivityResult reloads when either returns
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_ADD = 1258;
    private static final int REQUEST_CODE_DETAIL = 1236;

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    @BindView(R.id.rcv)
    RecyclerViewEmptySupport rcv;
    @BindView(R.id.empty_state)
    TextView emptyState;
    private LostFoundAdapter adapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * This tab's item type, read from the arguments and sent with each request and to the add
     * screen.
     */
    private int type;
    /** The term of the last search, kept for the pages loaded after it. */
    private String keyword = "";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_lost_found;
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        // getArguments() must not be null here, so the tab has to be created with arguments.
        type = getArguments().getInt("type");
        // The adapter gets the presenter's list; onGetData only calls notifyDataSetChanged, so the
        // rows come from that list.
        adapter = new LostFoundAdapter(getContext(), getPresenter().getListData());
        adapter.setOnItemClickListener(new LostFoundAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getContext(), LostFoundDetailActivity.class);
                // Cast to int, so the extra is stored as an int for the detail screen.
                intent.putExtra("id", (int) getPresenter().getListData().get(position).getId());
                startActivityForResult(intent, REQUEST_CODE_DETAIL);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcv.setLayoutManager(manager);
        rcv.setAdapter(adapter);
        rcv.setEmptyView(emptyState);
        scrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Uses the stored keyword, not the box's current text, so later pages match the
                // search that started the list. false, unlike the true passed by refresh, asks for
                // a following page rather than the first.
                getPresenter().getListLostFound(keyword, type, getStatus(), false);
            }
        };
        rcv.addOnScrollListener(scrollListener);
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads; returning false for other actions lets the
                // default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refresh();
                    return true;
                }
                return false;
            }
        });
        // The first load happens here, after scrollListener is assigned, because refresh calls
        // resetState on it.
        refresh();
    }

    @Override
    public LostFoundPresenter createPresenter() {
        return new LostFoundPresenterImpl(this);
    }

    /** Loads the first page again with the search box's term and the activity's status filter. */
    public void refresh() {
        // The activity may refresh a tab whose view is not made yet; that tab loads when it is.
        if (edtSearch == null) {
            return;
        }
        // Trimmed, so "  key " and "key" run the same search.
        keyword = edtSearch.getText().toString().trim();
        // Reset before page one is requested, so the endless listener counts pages from the start
        // again.
        scrollListener.resetState();
        getPresenter().getListLostFound(keyword, type, getStatus(), true);
    }

    /**
     * Read again on each request, so a filter change in the activity applies to the next load.
     */
    private ArrayList<Integer> getStatus() {
        return ((ListLostFoundActivity) getActivity()).getStatus();
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked(View view) {
        Intent intent = new Intent(getContext(), CreateLostFoundActivity.class);
        intent.putExtra("type", type);
        // Passes this tab's type so the new item is created as the same kind.
        startActivityForResult(intent, REQUEST_CODE_ADD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the new item and a changed one are shown by loading the list again.
        if ((requestCode == REQUEST_CODE_ADD || requestCode == REQUEST_CODE_DETAIL) && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    /**
     * Also ends a pull-to-refresh spinner if one is showing.
     */
    @Override
    public void onGetData() {
        adapter.notifyDataSetChanged();
        sw.setRefreshing(false);
    }

    /**
     * The list is left as it was; only the spinner stops.
     */
    @Override
    public void onGetDataFail() {
        sw.setRefreshing(false);
    }
}
