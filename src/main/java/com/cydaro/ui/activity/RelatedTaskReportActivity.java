/*
 * Lists the tasks passed in the launching Intent under "related tasks" and opens
 * TaskDetailActivity for a tapped row. No data is fetched in this class. The list comes only from
 * the Intent, and the same list backs both the adapter and the click lookup.
 */
package com.cydaro.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.Task;
import com.cydaro.presenter.RelatedTaskReportPresenter;
import com.cydaro.presenter.impl.RelatedTaskReportPresenterImpl;
import com.cydaro.ui.adapter.FinishedTaskAdapter;
import com.cydaro.util.RecyclerViewEmptySupport;

import java.util.ArrayList;

public class RelatedTaskReportActivity extends BaseActivity<RelatedTaskReportPresenter> implements RelatedTaskReportView {


    private FinishedTaskAdapter adapter;
    //=========View===========

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.empty_state)
    LinearLayout emptyState;
    @BindView(R.id.rcv)
    RecyclerViewEmptySupport rcv;

    @Override
    public int getContentViewId() {
        return R.layout.activity_related_task_report;
    }

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        // The extra must be a serialized ArrayList of Task, because the unchecked cast assumes it.
        ArrayList<Task> arrayList = (ArrayList<Task>) getIntent().getSerializableExtra("related tasks");
        Log.d("RelatedTaskReport", "initializeComponents: " + arrayList);
        adapter = new FinishedTaskAdapter(this, arrayList);
        rcv.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(linearLayoutManager);
        // emptyState is handed to the list as the view shown when it holds no rows.
        rcv.setEmptyView(emptyState);
        adapter.setOnItemClickListener(new FinishedTaskAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent taskDetail = new Intent(RelatedTaskReportActivity.this, TaskDetailActivity.class);
                // The position indexes the same list given to the adapter, so the row and the task
                // id match.
                taskDetail.putExtra("taskId", arrayList.get(position).getId());
                startActivity(taskDetail);
            }
        });
    }

    @Override
    public RelatedTaskReportPresenter createPresenter() {
        return new RelatedTaskReportPresenterImpl(this);
    }
}
