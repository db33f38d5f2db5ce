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
import com.cydaro.ui.adapter.AssigningTaskAdapter;
import com.cydaro.ui.adapter.EndlessRecyclerViewScrollListener;
import com.cydaro.util.RecyclerViewEmptySupport;
import com.cydaro.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Task list for presenter mode 2, with pull-to-refresh, endless scrolling and reloads on
 * RefreshEvent.
 */
public class AssigningTaskFragment extends BaseFragment<TaskPresenter> implements WorkView {
    @BindView(R.id.img) ImageView img;
    @BindView(R.id.txt) TextView txt;
    @BindView(R.id.empty_state) LinearLayout emptyState;
    @BindView(R.id.rcv) RecyclerViewEmptySupport rcv;
    @BindView(R.id.sw)SwipeRefreshLayout sw;
    private EndlessRecyclerViewScrollListener scrollListener;
    private AssigningTaskAdapter adapter;
    private final String TAG="AssigningTask";
    @Override
    public int getContentViewId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        // The same 2 is passed to createPresenter; keep the two in step.
        getPresenter().callApiGetListNewTask(2,true);
        // The adapter wraps the presenter's own list, so results appear only through
        // notifyDataSetChanged. Clicks read tasks from that list by index.
        adapter=new AssigningTaskAdapter(getContext(),getPresenter().getListNewTask());
        rcv.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        rcv.setLayoutManager(linearLayoutManager);
        rcv.setEmptyView(emptyState);
        adapter.setOnItemClickListener(new AssigningTaskAdapter.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                Intent i=new Intent().setClassName(getContext(), "com.cydaro.ui.activity.TaskDetailActivity");
                i.putExtra("taskId",getPresenter().getListNewTask().get(index).getId());
                startActivity(i);
            }
        });
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().refresh();
                // Resetting lets the endless listener request pages again after the list restarts
                // from the first page.
                scrollListener.resetState();
            }
        });
        scrollListener=new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                getPresenter().loadmore();
            }
        };
        rcv.addOnScrollListener(scrollListener);
    }

    @Override
    public TaskPresenter createPresenter() {
        return new TaskPresenterImpl(this,2);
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
     * Because it is sticky, the last posted RefreshEvent is also delivered on register, so each
     * attach can trigger a reload. It runs on the main thread because it ends in view updates.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent){
        Log.d(TAG, "onEvent: ");
        getPresenter().refreshNoLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Register and unregister are paired on attach and detach. EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }
}
