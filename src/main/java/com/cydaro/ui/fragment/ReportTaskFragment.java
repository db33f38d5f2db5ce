/*
 * Lists reports for a date range in a RecyclerView with an empty-state view; the range defaults to
 * the two months up to today. The presenter loads the list for startDate and endDate, the adapter
 * is built on the list returned by getListReport, and notifyData redraws it. Swipe-to-refresh and
 * the filter dialog both reload through the same callApiGetListReport call, reading the shared
 * startDate and endDate fields that the dialog's date pickers rewrite.
 */
package com.cydaro.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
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
import com.cydaro.presenter.ReportTaskPresenter;
import com.cydaro.presenter.impl.ReportTaskPresenterImpl;
import com.cydaro.ui.adapter.ReportAdapter;
import com.cydaro.util.RecyclerViewEmptySupport;
import com.cydaro.util.Toolbox;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ReportTaskFragment extends BaseFragment<ReportTaskPresenter> implements ReportTaskView {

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
    private ReportAdapter adapter;
    private final String TAG = "Report";
    /**
     * Range bounds as yyyy-MM-dd strings, shared by the first load, swipe refresh and the filter
     * dialog.
     */
    private String startDate = "";
    private String endDate = "";
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        Calendar c = Calendar.getInstance();
        endDate = dateFormat.format(c.getTime());
        // The lenient Calendar rolls out-of-range values over: month 0 minus 2 becomes month 10 of
        // the year before, and day 31 moved into a 30-day month becomes day 1 of the month after.
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) - 2);
        startDate = dateFormat.format(c.getTime());

        getPresenter().callApiGetListReport(startDate, endDate);
        adapter = new ReportAdapter(getContext(), getPresenter().getListReport());
        rcv.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcv.setLayoutManager(layoutManager);
        rcv.setEmptyView(emptyState);
        adapter.setOnItemClickListener(new ReportAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        });

        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads with whatever range the fields hold now, including dates picked in the
                // dialog.
                getPresenter().callApiGetListReport(startDate, endDate);
            }
        });
    }

    @Override
    public ReportTaskPresenter createPresenter() {
        return new ReportTaskPresenterImpl(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_report_task;
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void notifyData() {
        // Redraws the whole list and ends the refresh spinner, whether or not a swipe started the
        // load.
        adapter.notifyDataSetChanged();
        sw.setRefreshing(false);
    }

    /**
     * Tao dialog loc
     */
    public void showDialogFilter() {
        // Builds a cancelable dialog prefilled with the current range. Each date picker writes
        // startDate or endDate as soon as a date is set, and only the filter button reloads the
        // list.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view1 = getLayoutInflater().inflate(R.layout.dialog_filter_report, null);
        builder.setView(view1);
        builder.setCancelable(true);

        AlertDialog alertDialog = builder.create();
        TextView txtDateFrom = view1.findViewById(R.id.txt_date_from);
        TextView txtDateTo = view1.findViewById(R.id.txt_date_to);
        LinearLayout dateFromLayout = view1.findViewById(R.id.btn_date_from);
        LinearLayout dateToLayout = view1.findViewById(R.id.btn_date_to);
        txtDateFrom.setText(startDate);
        txtDateTo.setText(endDate);

        dateFromLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // get date form datepicker
                Toolbox.showDatePickerDialog(getContext(), null, null, new Toolbox.OnDateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day, Calendar cSelectedDate) {
                        // thuc hien hanhd dong voi ngay da chon
                        startDate = dateFormat.format(cSelectedDate.getTime());
                        // The field is already updated, so cancelling the dialog afterwards still
                        // keeps this start date for later refreshes.
                        txtDateFrom.setText(startDate);
                    }
                });
            }
        });
        dateToLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // get date form datepicker
                Toolbox.showDatePickerDialog(getContext(), null, null, new Toolbox.OnDateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day, Calendar cSelectedDate) {
                        // thuc hien hanhd dong voi ngay da chon
                        endDate = dateFormat.format(cSelectedDate.getTime());
                        // As with the start picker, endDate changes here, before the user
                        // confirms.
                        txtDateTo.setText(endDate);
                    }
                });
            }
        });

        view1.findViewById(R.id.btn_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loads the picked range, then closes the dialog.
                getPresenter().callApiGetListReport(startDate, endDate);
                alertDialog.dismiss();
            }
        });

        view1.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the dialog; dates already picked stay in startDate and endDate.
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }
}
