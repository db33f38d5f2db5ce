package com.cydaro.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.eventbus.RefreshEvent;
import com.cydaro.presenter.TaskPresenter;
import com.cydaro.presenter.impl.TaskPresenterImpl;
import com.cydaro.ui.adapter.EndlessRecyclerViewScrollListener;
import com.cydaro.ui.adapter.ExtendTaskAdapter;
import com.cydaro.util.RecyclerViewEmptySupport;
import com.cydaro.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Task list with pull-to-refresh and paging. It also reloads without a loading indicator whenever
 * a RefreshEvent arrives.
 */
public class ExtendTaskFragment extends BaseFragment<TaskPresenter> implements WorkView {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.empty_state)
    LinearLayout emptyState;
    @BindView(R.id.rcv)
    RecyclerViewEmptySupport rcv;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    private ExtendTaskAdapter adapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    private final String TAG = "ExtendTask";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        getPresenter().callApiGetListNewTask(4, true);
        adapter = new ExtendTaskAdapter(getContext(),getPresenter().getListNewTask());
        rcv.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcv.setLayoutManager(manager);
        rcv.setEmptyView(emptyState);

        adapter.setOnItemClickListener(new ExtendTaskAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent().setClassName(getContext(), "com.cydaro.ui.activity.TaskDetailActivity");
                // The position is looked up in the presenter's list, so the adapter must show that
                // same list in the same order.
                intent.putExtra("taskId",getPresenter().getListNewTask().get(pos).getId());
                startActivity(intent);
            }
        });

        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // scrollListener is assigned further down in this method, and a swipe can only
                // happen after the method returns, so it is set by then.
                getPresenter().refresh();
                // Resetting lets paging start again from the first page once the list has been
                // reloaded.
                scrollListener.resetState();
            }
        });

        scrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                getPresenter().loadmore();
            }
        };
        rcv.addOnScrollListener(scrollListener);

    }

    @Override
    public TaskPresenter createPresenter() {
        return new TaskPresenterImpl(this,4);
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void onGetListTask() {
        // Success path: redraws, ends the swipe spinner and hides the shared loading dialog.
        adapter.notifyDataSetChanged();
        sw.setRefreshing(false);
        Util.getIns().hideLoadding();
    }

    @Override
    public void onLoadDataFail() {
        // Failure path: redraws and stops the spinner, but the loading dialog is not hidden here.
        adapter.notifyDataSetChanged();
        sw.setRefreshing(false);
    }

    /**
     * Because it is sticky, a RefreshEvent posted before this fragment registered is delivered as
     * soon as register runs. Delivery is on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        Log.d(TAG, "onEvent: ");
        getPresenter().refreshNoLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration matches onDetach, so events arrive only while attached. A missed unregister
        // would keep delivering to a detached fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }
}
