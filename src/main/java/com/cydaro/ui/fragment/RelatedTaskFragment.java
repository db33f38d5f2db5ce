/*
 * Lists the tasks linked to the inspection shown by the hosting CheckDetailActivity. The id read
 * at setup drives the initial load, swipe-to-refresh and reloads triggered by sticky
 * RefreshEvents. The presenter fills the list that the adapter wraps and then calls notifyData.
 * Tapping a row opens that task's detail.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.eventbus.RefreshEvent;
import com.cydaro.presenter.RelatedTaskPresenter;
import com.cydaro.presenter.impl.RelatedTaskPresenterImpl;
import com.cydaro.ui.activity.CheckDetailActivity;
import com.cydaro.ui.activity.TaskDetailActivity;
import com.cydaro.ui.adapter.FinishedTaskAdapter;
import com.cydaro.util.RecyclerViewEmptySupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RelatedTaskFragment extends BaseFragment<RelatedTaskPresenter> implements RelatedTaskView {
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
    private int inspectionId;
    private static final String TAG = "RelatedTask";
    private FinishedTaskAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_related_task;
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        // The cast requires CheckDetailActivity as host. This id is reused by every later reload.
        inspectionId =((CheckDetailActivity)getActivity()).getInspectionId();
        getPresenter().callAPIGetListTask(inspectionId);
        // The adapter holds the presenter's list, so a clicked position indexes the same list read
        // in the click listener.
        adapter = new FinishedTaskAdapter(getContext(), getPresenter().getListTask());
        rcv.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcv.setLayoutManager(manager);
        rcv.setEmptyView(emptyState);
        adapter.setOnItemClickListener(new FinishedTaskAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getContext(), TaskDetailActivity.class);
                intent.putExtra("taskId", getPresenter().getListTask().get(position).getId());
                startActivity(intent);
            }

        });
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads the whole list for the same inspection; there is no paging here.
                getPresenter().callAPIGetListTask(inspectionId);
            }
        });
    }

    @Override
    public RelatedTaskPresenter createPresenter() {
        return new RelatedTaskPresenterImpl(this);
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void notifyData() {
        // Called by the presenter after it updates the shared list. It also stops the swipe
        // spinner for both the initial load and refreshes.
        adapter.notifyDataSetChanged();
        sw.setRefreshing(false);
    }

    /**
     * Sticky and on the main thread. One delivered before the view is set up is covered by the
     * initial load in initializeComponents.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        Log.d(TAG, "onEvent: ");
        // The adapter is assigned after inspectionId in initializeComponents, so a non-null
        // adapter means the id is already set.
        if (adapter == null) {
            return;
        }
        getPresenter().callAPIGetListTask(inspectionId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered from attach to detach. A sticky event can arrive here before the view exists,
        // which the null check in onEvent handles.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }
}
