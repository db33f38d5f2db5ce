/*
 * Shows a region report as HTML in a WebView, filtered by region and date range, and lets the user
 * email it. At start it requests the current month's report for regionId 0 with an empty recipient
 * list. The filter fragment's callback overwrites regionId, regionName, startDate and endDate and
 * requests the report again. The export dialog sends the same request, adding the typed addresses.
 * Every request goes through getPresenter().getRegionReport, and results arrive in onGetData,
 * which loads the HTML and the report name.
 */
package com.cydaro.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.RegionWeekReport;
import com.cydaro.presenter.RegionReportPresenter;
import com.cydaro.presenter.impl.RegionReportPresenterImpl;
import com.cydaro.ui.fragment.FilterReportFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class RegionReportActivity extends BaseActivity<RegionReportPresenter>
    implements RegionReportView {
    private FilterReportFragment filterReportFragment;
    /**
     * Stays null until the filter callback sets it. It is handed back to the filter fragment
     * through its arguments.
     */
    private String regionName;
    /**
     * Both dates are held as dd/MM/yyyy text, set in initializeComponents and replaced by the
     * filter callback.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Sent as 0 in the first request and in any export made before a filter is applied.
     */
    private int regionId = 0;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_filter)
    ImageView btnFilter;
    @BindView(R.id.btn_export)
    ImageView btnExport;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_region_report;
    }

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        // Lets the user pinch-zoom the report HTML.
        webView.getSettings().setBuiltInZoomControls(true);
        Calendar cal = Calendar.getInstance();
        // Moving to day 1 makes the range start on the first of the current month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat fm = new SimpleDateFormat("dd/MM/yyyy");
        startDate = fm.format(cal.getTime());
        // Adding one month gives the first of the next month. For any day in March the range is
        // 01/03 to 01/04. In December, month 12 rolls over to January of the following year under
        // the default lenient Calendar.
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
        endDate = fm.format(cal.getTime());
        // The empty list means no recipients. The export dialog makes the same call with
        // addresses.
        getPresenter().getRegionReport(regionId, startDate, endDate, new ArrayList<String>());
    }


    @Override
    public RegionReportPresenter createPresenter() {
        return new RegionReportPresenterImpl(this);
    }

    @OnClick({R.id.img_back, R.id.btn_export, R.id.btn_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_filter:
                // One fragment instance is reused across taps. Its arguments are rebuilt each time
                // from the current filter state.
                if (filterReportFragment == null)
                    filterReportFragment = new FilterReportFragment();
                Bundle args = new Bundle();
                args.putInt("regionId", regionId);
                args.putString("regionName", regionName);

                args.putString("startDate", startDate);
                args.putString("endDate", endDate);
                args.putInt("typeReport", 8);
                filterReportFragment.setArguments(args);
                // The callback ignores the quarter, status and month values. It copies the region
                // and dates into fields, so later filters and exports use the new selection.
                filterReportFragment.setOnFilterClickListener(new FilterReportFragment.OnFilterClickListener() {
                    @Override
                    public void onFilter(int quarterId, String quarterName, int regionId, String regionName, int status, String statusName, String startDate, String endDate, String month) {
                        RegionReportActivity.this.regionId = regionId;
                        RegionReportActivity.this.regionName = regionName;
                        RegionReportActivity.this.startDate = startDate;
                        RegionReportActivity.this.endDate = endDate;
                        getPresenter().getRegionReport(RegionReportActivity.this.regionId, RegionReportActivity.this.startDate, RegionReportActivity.this.endDate, new ArrayList<String>());
                    }
                });
                // Placing the fragment over the content root and adding it to the back stack lets
                // Back return to the report.
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, filterReportFragment).addToBackStack(null).commit();
                break;
            case R.id.btn_export:
                showDialogExportEmail();
                break;
        }
    }

    /**
     * Builds the email dialog from dialog_send_email. Cancel only dismisses the dialog, while send
     * may issue a request first.
     */
    private void showDialogExportEmail() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialog_layout = inflater.inflate(R.layout.dialog_send_email, null);
        final EditText edtEmail = dialog_layout.findViewById(R.id.edtInputEmail);
        final TextView cancleButton = dialog_layout.findViewById(R.id.btnCancle);
        final TextView sendEmailButton = dialog_layout.findViewById(R.id.btnSendEmail);

        builder.setView(dialog_layout);
        final Dialog dialog = builder.create();

        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        sendEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = edtEmail.getText().toString();
                email = email.trim();
                if (!email.isEmpty()) {
                    String[] separated = email.split(",");
                    ArrayList<String> emailList = new ArrayList<>();
                    for (int i = 0; i < separated.length; i++)
                        emailList.add(separated[i].trim());
                    getPresenter().getRegionReport(regionId, startDate, endDate, emailList);
                }
                dialog.dismiss();

            }
        });
        dialog.show();

    }

    @Override
    public void onLoadDataFail() {

    }

    @Override
    public void onGetData(RegionWeekReport regionReport) {
        // With a null base URL the HTML is loaded inline and decoded as UTF-8.
        webView.loadDataWithBaseURL(null, regionReport.getHtml(), "text/html", "utf-8", null);
        txtName.setText(regionReport.getName());
    }

    @Override
    public Context gContext() {
        return this;
    }
}
