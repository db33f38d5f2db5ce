/*
 * Shows the completed list through CompletedPresenterImpl. The adapter is built over the
 * presenter's month list, and load asks the presenter to fetch with the three stored ids. The
 * presenter then calls notifyData to redraw the list and stop the refresh spinner. The EventBus
 * subscription lasts from onAttach to onDetach, so events arrive only while the fragment is
 * attached.
 */
package com.cydaro.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.eventbus.CreateInspectionEvent;
import com.cydaro.presenter.CompletedPresenter;
import com.cydaro.presenter.impl.CompletedPresenterImpl;
import com.cydaro.ui.adapter.InspectionMonthAdapter;
import com.cydaro.util.RecyclerViewEmptySupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Completed inspections by month. Reloads on pull, on a sticky CreateInspectionEvent and when
 * CheckFragment's filter changes (0 = no filter).
 */
public class CompletedFragment extends BaseFragment<CompletedPresenter> implements CompletedView {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.empty_state)
    LinearLayout emptyState;
    @BindView(R.id.rcv)
    RecyclerViewEmptySupport rcv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    private InspectionMonthAdapter adapter;
    /**
     * Ids passed unchanged to the presenter on every load; they start at 0 and change only through
     * filter.
     */
    private int regionId, departmentId, userId;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_inspections;
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        // The adapter wraps the list returned by getInspectionMonths; notifyData only tells it
        // that this data changed.
        adapter = new InspectionMonthAdapter(getPresenter().getInspectionMonths(), getContext());
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv.setEmptyView(emptyState);
        swipeLayout.setOnRefreshListener(this::load);
        // The first fetch runs here, with any ids that filter stored before the view existed.
        load();
    }

    @Override
    public CompletedPresenter createPresenter() {
        return new CompletedPresenterImpl(this);
    }

    public void filter(int regionId, int departmentId, int userId) {
        this.regionId = regionId;
        this.departmentId = departmentId;
        this.userId = userId;
        // While detached, only the ids are stored; the load in initializeComponents then uses
        // them.
        if (isAdded()) load();
    }

    private void load() {
        getPresenter().callAPIGetListInspectionMonth(regionId, departmentId, userId);
    }

    @Override
    public void notifyData() {
        // adapter is null until initializeComponents has run, so an earlier call does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    /**
     * Sticky: registering in onAttach delivers the last posted CreateInspectionEvent at once, so
     * an inspection created while this page was detached still causes a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CreateInspectionEvent event) {
        load();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach; EventBus throws if the same subscriber registers
        // twice, so the pair must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }
}
