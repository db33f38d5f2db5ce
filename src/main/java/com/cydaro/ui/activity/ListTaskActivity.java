/*
 * Shows a swipe-refreshable list of tasks for one report drill-down, chosen by the typeReport
 * extra. Each type from 2 to 5 reads its own extras and calls a different presenter request. The
 * presenter holds the task list, the adapter displays it, and the onGetListTask and onLoadDataFail
 * callbacks redraw the adapter and stop the refresh spinner. Tapping a row opens
 * TaskDetailActivity with that task's id. Pull-to-refresh reads the same intent again and repeats
 * the request for the current type.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.presenter.ListTaskPresenter;
import com.cydaro.presenter.impl.ListTaskPresenterImpl;
import com.cydaro.ui.adapter.FinishedTaskAdapter;
import com.cydaro.util.RecyclerViewEmptySupport;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ListTaskActivity extends BaseActivity<ListTaskPresenter> implements ListTaskView {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rcv)
    RecyclerViewEmptySupport rcv;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.empty_state)
    LinearLayout emptyState;
    private FinishedTaskAdapter adapter;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;

    /**
     * Report type from typeReport. When the extra is absent it defaults to 0, which matches no
     * case, so no request is sent.
     */
    private int type;
    /**
     * Read from is_inspection, defaulting to 0, and passed to every request type.
     */
    private int isInspection;

    @Override
    public int getContentViewId() {
        return R.layout.activity_list_task;
    }

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // When there is no intent, no request is made, but the list, adapter and listeners below
        // are still set up.
        if (intent != null) {
            type = intent.getIntExtra("typeReport", 0);
            isInspection = intent.getIntExtra("is_inspection", 0);

            // The type picks both the extras that are read and the presenter call that is made.
            // Values other than 2 to 5 do nothing here.
            switch (type) {
                case 2:

                    int id = intent.getIntExtra("id", 0);
                    String name = intent.getStringExtra("title");
                    txtTitle.setText(name);
                    int quarter = intent.getIntExtra("quarterId", 0);
                    int region = intent.getIntExtra("regionId", 0);
                    String startDate = intent.getStringExtra("startDate");
                    String endDate = intent.getStringExtra("endDate");

                    // Type 2 passes id, quarter, region and the start and end date strings exactly
                    // as given in the extras.
                    getPresenter().callApiGetListTaskType(id, quarter, region, startDate, endDate, isInspection, true);
                    break;
                case 3:
                    // the title holds the date as dd-MM-yyyy, the API wants dd/MM/yyyy
                    String date = intent.getStringExtra("title");
                    txtTitle.setText(date);
                    quarter = intent.getIntExtra("quarterId", 0);
                    region = intent.getIntExtra("regionId", 0);
                    // Parsing with the dash pattern and formatting with the slash pattern keeps
                    // the day, month and year order and only changes the separators.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    SimpleDateFormat formatter2 = new SimpleDateFormat("dd/MM/yyyy");

                    Date date1 = null;
                    String dateString = "";
                    // On a ParseException, dateString stays empty and the request below still goes
                    // out with that empty string.
                    try {
                        date1 = formatter.parse(date);
                        dateString = formatter2.format(date1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    getPresenter().callApiGetListTaskTime(dateString, quarter, region, isInspection, true);
                    break;
                case 4:
                    id = intent.getIntExtra("id", 0);
                    name = intent.getStringExtra("title");
                    txtTitle.setText(name);
                    // Type 4 filters by status and region and does not read a quarter.
                    int status = intent.getIntExtra("status", 0);
                    region = intent.getIntExtra("regionId", 0);
                    startDate = intent.getStringExtra("startDate");
                    endDate = intent.getStringExtra("endDate");

                    // The argument order here is id, region, status. This differs from the order
                    // in which the extras were read.
                    getPresenter().callApiGetListTask4(id, region, status, startDate, endDate, isInspection, true);
                    break;
                case 5:
                    quarter = intent.getIntExtra("quarterId", 0);
                    region = intent.getIntExtra("regionId", 0);
                    name = intent.getStringExtra("title");
                    txtTitle.setText(name);
                    // Type 5 reads no id, so its request is keyed only by status, quarter, region
                    // and dates.
                    status = intent.getIntExtra("status", 0);
                    startDate = intent.getStringExtra("startDate");
                    endDate = intent.getStringExtra("endDate");

                    getPresenter().callApiGetListTask5(status, quarter, region, startDate, endDate, isInspection, true);
                    break;
            }
        }
        // The adapter receives the presenter's task list. The notifyDataSetChanged calls in the
        // view callbacks redraw it from that list.
        adapter = new FinishedTaskAdapter(this, getPresenter().getListTask());
        rcv.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcv.setLayoutManager(manager);
        rcv.setEmptyView(emptyState);

        adapter.setOnItemClickListener(new FinishedTaskAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(ListTaskActivity.this, TaskDetailActivity.class);
                // The clicked position indexes the presenter's list, the same list the adapter
                // shows, and that row's id becomes the taskId extra.
                intent.putExtra("taskId", getPresenter().getListTask().get(position).getId());
                startActivity(intent);
            }
        });

        // Refresh repeats the same branch logic using the intent captured above, so the title and
        // request match the first load.
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                switch (type) {
                    case 2:
                        // This intent is the local from getIntent, captured by the listener, and
                        // not the one created in the item click handler.
                        int id = intent.getIntExtra("id", 0);
                        String name = intent.getStringExtra("title");
                        txtTitle.setText(name);
                        int quarter = intent.getIntExtra("quarterId", 0);
                        int region = intent.getIntExtra("regionId", 0);
                        String startDate = intent.getStringExtra("startDate");
                        String endDate = intent.getStringExtra("endDate");

                        getPresenter().callApiGetListTaskType(id, quarter, region, startDate, endDate, isInspection, true);
                        break;
                    case 3:
                        String date = intent.getStringExtra("title");
                        txtTitle.setText(date);
                        quarter = intent.getIntExtra("quarterId", 0);
                        region = intent.getIntExtra("regionId", 0);
                        // The same dash-to-slash date conversion as the first load. An unparseable
                        // title again sends an empty date string.
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        SimpleDateFormat formatter2 = new SimpleDateFormat("dd/MM/yyyy");

                        Date date1 = null;
                        String dateString = "";
                        try {
                            date1 = formatter.parse(date);
                            dateString = formatter2.format(date1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        getPresenter().callApiGetListTaskTime(dateString, quarter, region, isInspection, true);
                        break;
                    case 4:
                        id = intent.getIntExtra("id", 0);
                        region = intent.getIntExtra("regionId", 0);
                        name = intent.getStringExtra("title");
                        txtTitle.setText(name);
                        int status = intent.getIntExtra("status", 0);
                        startDate = intent.getStringExtra("startDate");
                        endDate = intent.getStringExtra("endDate");

                        getPresenter().callApiGetListTask4(id, region, status, startDate, endDate, isInspection, true);
                        break;
                    case 5:
                        quarter = intent.getIntExtra("quarterId", 0);
                        region = intent.getIntExtra("regionId", 0);
                        // Same extras as the type 5 first load, read in a different order. The
                        // presenter call has the same arguments.
                        status = intent.getIntExtra("status", 0);
                        startDate = intent.getStringExtra("startDate");
                        endDate = intent.getStringExtra("endDate");
                        name = intent.getStringExtra("title");
                        txtTitle.setText(name);
                        getPresenter().callApiGetListTask5(status, quarter, region, startDate, endDate, isInspection, true);
                        break;
                }
            }
        });
    }

    @Override
    public ListTaskPresenter createPresenter() {
        return new ListTaskPresenterImpl(this);
    }

    /**
     * Back button binding with no arguments. The generated binder calls it directly.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * On failure the adapter is still notified, so whatever the list holds is redrawn, and the
     * spinner stops.
     */
    @Override
    public void onLoadDataFail() {
        adapter.notifyDataSetChanged();
        sw.setRefreshing(false);
    }

    /**
     * Called once the presenter has updated its list. Redraws the rows and stops the spinner.
     */
    @Override
    public void onGetListTask() {
        adapter.notifyDataSetChanged();
        sw.setRefreshing(false);
    }

    /**
     * Gives the presenter a Context, which is this activity.
     */
    @Override
    public Context gContext() {
        return this;
    }
}
