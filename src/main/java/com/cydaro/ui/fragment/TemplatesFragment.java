/*
 * Lists template types and opens ListTemplateActivity for the type the user taps.
 * initializeComponents binds the views, asks the presenter to load types and builds the adapter
 * from the presenter's list. The presenter then calls back notifyData or onLoadDataFail, which
 * redraw the list and stop the swipe spinner. Pull-to-refresh repeats the load through onRefresh.
 * A host can register OnInspectionCreatedListener to hear when ListTemplateActivity finishes with
 * RESULT_OK.
 */
package com.cydaro.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.model.TemplateType;
import com.cydaro.presenter.TemplatesPresenter;
import com.cydaro.presenter.impl.TemplatePresenterImpl;
import com.cydaro.ui.activity.ListTemplateActivity;
import com.cydaro.ui.adapter.TemplateTypeAdapter;
import com.cydaro.util.RecyclerViewEmptySupport;

public class TemplatesFragment extends BaseFragment<TemplatesPresenter> implements TemplatesView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Tags the ListTemplateActivity launch so onActivityResult reacts only to that activity's
     * result.
     */
    private static final int REQUEST_CODE = 156;
    @BindView(R.id.empty_state)
    LinearLayout emptyState;
    @BindView(R.id.rcv)
    RecyclerViewEmptySupport rcv;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    @BindView(R.id.txt)
    TextView txt;

    private TemplateTypeAdapter adapter;

    /**
     * Optional; while it is null, successful results are ignored.
     */
    private OnInspectionCreatedListener onInspectionCreatedListener;

    public void setOnInspectionCreatedListener(OnInspectionCreatedListener onInspectionCreatedListener) {
        this.onInspectionCreatedListener = onInspectionCreatedListener;
    }

    /**
     * Callback with no arguments, fired once for each RESULT_OK from ListTemplateActivity.
     */
    public interface OnInspectionCreatedListener {
        void onCreated();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_templates;
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        // The adapter reads the list from getTemplateTypes; notifyData later only asks it to
        // rebind and passes no new list.
        getPresenter().getListTemplateType();
        adapter = new TemplateTypeAdapter(getPresenter().getTemplateTypes(), getContext());
        adapter.setOnClickItem(new TemplateTypeAdapter.OnClickItem() {
            @Override
            public void onClick(TemplateType type) {
                Intent intent = new Intent(getContext(), ListTemplateActivity.class);
                // Only the type id is passed, under the key templateType.
                intent.putExtra("templateType", type.getId());
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        rcv.setAdapter(adapter);
        rcv.setEmptyView(emptyState);
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment handles pull-to-refresh itself, through onRefresh.
        sw.setOnRefreshListener(this);
    }

    @Override
    public TemplatesPresenter createPresenter() {
        return new TemplatePresenterImpl(this);
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void notifyData() {
        adapter.notifyDataSetChanged();
        if (sw != null) {
            sw.setRefreshing(false);
        }
    }

    @Override
    public void onLoadDataFail() {
        if (sw != null) {
            sw.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (onInspectionCreatedListener != null) {
                onInspectionCreatedListener.onCreated();
            }
        }
    }

    @Override
    public void onRefresh() {
        getPresenter().getListTemplateType();
    }
}
