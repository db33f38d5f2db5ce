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
import com.cydaro.ui.adapter.FinishedTaskAdapter;
import com.cydaro.util.RecyclerViewEmptySupport;
import com.cydaro.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged, swipe-refreshable task list that opens TaskDetailActivity for the tapped item.
 */
public class FinishedTaskFragment extends BaseFragment<TaskPresenter> implements WorkView {
    @BindView(R.id.rcv)
    RecyclerViewEmptySupport rcv;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    @BindView(R.id.empty_state)
    LinearLayout emptyState;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt)
    TextView txt;

    private FinishedTaskAdapter adapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    private final String TAG = "FinishTask";

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        // Uses the same value 3 that createPresenter passes to TaskPresenterImpl.
        getPresenter().callApiGetListNewTask(3, true);

        adapter = new FinishedTaskAdapter(getContext(), getPresenter().getListNewTask());
        rcv.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rcv.setLayoutManager(llm);
        rcv.setEmptyView(emptyState);
        adapter.setOnItemClickListener(new FinishedTaskAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent().setClassName(getContext(), "com.cydaro.ui.activity.TaskDetailActivity");
                // The click position indexes getListNewTask() directly, so the adapter's rows must
                // follow that list's order.
                intent.putExtra("taskId", getPresenter().getListNewTask().get(position).getId());
                startActivity(intent);
            }
        });

        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().refresh();
                // Resetting lets paging start over after a refresh. scrollListener is assigned
                // below, but it is only used once a refresh happens.
                scrollListener.resetState();
            }
        });

        scrollListener = new EndlessRecyclerViewScrollListener(llm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                getPresenter().loadmore();
            }
        };
        rcv.addOnScrollListener(scrollListener);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_task;
    }

    @Override
    public TaskPresenter createPresenter() {
        return new TaskPresenterImpl(this, 3);
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void onGetListTask() {
        adapter.notifyDataSetChanged();
        sw.setRefreshing(false);
        Util.getIns().hideLoadding();
    }

    @Override
    public void onLoadDataFail() {
        adapter.notifyDataSetChanged();
        sw.setRefreshing(false);
    }

    /**
     * Sticky, so a RefreshEvent posted before attach is delivered on registration. The event is
     * not removed here, so each re-attach triggers another refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final RefreshEvent event) {
        Log.d(TAG, "onEvent: ");
        getPresenter().refreshNoLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach, so events reach the fragment only while it is
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }
}
