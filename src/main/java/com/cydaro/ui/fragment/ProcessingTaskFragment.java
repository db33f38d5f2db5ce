/*
 * Shows a paged list of tasks held by a TaskPresenterImpl. The adapter wraps the presenter's own
 * list, so the presenter fills that list and then calls onGetListTask or onLoadDataFail to redraw
 * it. Swipe-to-refresh, the endless-scroll listener and sticky RefreshEvents all reload through
 * the presenter. EventBus registration follows attach and detach.
 */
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
import com.cydaro.ui.activity.TaskDetailActivity;
import com.cydaro.ui.adapter.EndlessRecyclerViewScrollListener;
import com.cydaro.ui.adapter.ProcessingTaskAdapter;
import com.cydaro.util.RecyclerViewEmptySupport;
import com.cydaro.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProcessingTaskFragment extends BaseFragment<TaskPresenter> implements WorkView {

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
    private ProcessingTaskAdapter adapter;
    private final String TAG = "ProcessingTask";
    private EndlessRecyclerViewScrollListener scrollListener;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        // The first page is requested before the adapter exists. The adapter shows the items once
        // the presenter reports back through onGetListTask.
        getPresenter().callApiGetListNewTask(1, true);
        // The adapter holds the presenter's list itself, so a clicked position indexes the same
        // list read in the click listener.
        adapter = new ProcessingTaskAdapter(getContext(), getPresenter().getListNewTask());
        rcv.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcv.setLayoutManager(manager);
        // Displayed by RecyclerViewEmptySupport in place of the list when there is nothing to
        // show.
        rcv.setEmptyView(emptyState);
        adapter.setOnItemClickListener(new ProcessingTaskAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getContext(), TaskDetailActivity.class);
                intent.putExtra("taskId", getPresenter().getListNewTask().get(position).getId());
                startActivity(intent);

            }
        });
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The scroll listener is reset along with the refresh so that paging starts over
                // from the top. scrollListener is assigned later in this method, before any swipe
                // can fire.
                getPresenter().refresh();
                scrollListener.resetState();
            }
        });
        scrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page and count arguments are unused; the presenter keeps track of paging
                // itself.
                getPresenter().loadmore();
            }
        };
        rcv.addOnScrollListener(scrollListener);
    }


    @Override
    public TaskPresenter createPresenter() {
        return new TaskPresenterImpl(this,1);
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void onGetListTask() {
        adapter.notifyDataSetChanged();
        sw.setRefreshing(false);
        // Only a successful load hides the shared loading indicator; onLoadDataFail stops just the
        // swipe spinner.
        Util.getIns().hideLoadding();
    }

    @Override
    public void onLoadDataFail() {
        adapter.notifyDataSetChanged();
        sw.setRefreshing(false);
    }



    /**
     * Sticky, so a refresh posted before registration is delivered as soon as onAttach registers.
     * It reloads without the loading indicator.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event)
    {
        Log.d(TAG, "onEvent: ");
        getPresenter().refreshNoLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered for the whole attached lifetime, so events can arrive even while the view is
        // not created.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }
}
