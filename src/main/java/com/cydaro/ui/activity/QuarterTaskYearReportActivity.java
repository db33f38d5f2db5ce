/*
 * Shows a year task report as HTML in a zoomable WebView, keyed only by region, and requests
 * region 0 at start. The filter button opens FilterReportFragment over the whole screen with the
 * current region filled in. Its callback keeps just the region and requests the report again. The
 * export dialog sends the same region with a list of email addresses. regionId and regionName are
 * the only state the requests share.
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
import com.cydaro.model.QuarterYearReportData;
import com.cydaro.presenter.QuarterTaskYearReportPresenter;
import com.cydaro.presenter.impl.QuarterTaskYearReportPresenterImpl;
import com.cydaro.ui.fragment.FilterReportFragment;

import java.util.ArrayList;

public class QuarterTaskYearReportActivity extends BaseActivity<QuarterTaskYearReportPresenter> implements QuarterTaskYearReportView {
	@BindView(R.id.img_back)
	ImageView				imgBack;
	@BindView(R.id.txt_title)
	TextView				txtTitle;
	@BindView(R.id.btn_filter)
	ImageView				btnFilter;
	@BindView(R.id.btn_export)
	ImageView				btnExport;
	@BindView(R.id.txt_name)
	TextView				txtName;
	@BindView(R.id.web_view)
	WebView					webView;

	private FilterReportFragment	filterReportFragment;
	private int						regionId;
	private String					regionName;

	@Override
	public void initializeComponents() {
		ButterKnife.bind(this);

		webView.getSettings().setBuiltInZoomControls(true);
		// Region 0 is the same as the unset regionId field, and the empty list means no export
		// recipients; no date or month goes into this request.
		getPresenter().getQuarterYearReport(0, new ArrayList<String>());
	}

	@Override
	public QuarterTaskYearReportPresenter createPresenter() {
		return new QuarterTaskYearReportPresenterImpl(this);
	}

	@OnClick({R.id.img_back, R.id.btn_filter, R.id.btn_export})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.img_back:
				onBackPressed();
				break;
			case R.id.btn_filter:
				if (filterReportFragment == null)
					filterReportFragment = new FilterReportFragment();

				// The bundle carries only the region and typeReport, so the fragment gets no dates
				// or month from this screen; regionName is null until the first filter result.
				Bundle bundle = new Bundle();
				bundle.putInt("regionId", regionId);
				bundle.putString("regionName", regionName);
				bundle.putInt("typeReport", 6);
				filterReportFragment.setArguments(bundle);

				filterReportFragment.setOnFilterClickListener(new FilterReportFragment.OnFilterClickListener() {
					@Override
					public void onFilter(int quarterId, String quarterName, int regionId, String regionName, int status, String statusName, String startDate, String endDate, String month) {
						QuarterTaskYearReportActivity.this.regionId = regionId;
						QuarterTaskYearReportActivity.this.regionName = regionName;

						getPresenter().getQuarterYearReport(QuarterTaskYearReportActivity.this.regionId, new ArrayList<String>());
					}
				});
				// The fragment replaces the root content container over the report, and the back
				// stack entry lets the back key return to it.
				getSupportFragmentManager().beginTransaction().replace(android.R.id.content, filterReportFragment).addToBackStack(null).commit();
				break;
			case R.id.btn_export:
				showDialogExportEmail();
				break;
		}

	}

	private void showDialogExportEmail() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.dialog_send_email, null);
		final EditText edtEmail = dialogView.findViewById(R.id.edtInputEmail);

		TextView tvCancle, tvSend;
		tvCancle = dialogView.findViewById(R.id.btnCancle);
		tvSend = dialogView.findViewById(R.id.btnSendEmail);

		builder.setView(dialogView);

		final Dialog alertDialog = builder.create();

		tvCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});

		tvSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String email = edtEmail.getText().toString();
				email = email.trim();

				// Blank input sends nothing, but the dialog is dismissed in both cases.
				if (!email.isEmpty()) {
					// " one , two " trims to "one , two", splits at the comma into "one " and "
					// two", and each part is trimmed before the list goes out with the current
					// region.
					String arrString[] = email.split(",");
					ArrayList<String> listEmail = new ArrayList<>();
					for (int i = 0; i < arrString.length; i++) {
						listEmail.add(arrString[i].trim());
					}
					getPresenter().getQuarterYearReport(regionId, listEmail);
				}
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}

	@Override
	public void onGetData(QuarterYearReportData reportData) {
		// The report HTML is loaded as UTF-8 text with a null base URL, and it replaces the page
		// shown before.
		webView.loadDataWithBaseURL(null, reportData.getHtml(), "text/html", "utf-8", null);
	}

	@Override
	public void onLoadDataFail() {

	}

	@Override
	public Context gContext() {
		return this;
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_quarter_task_year_report;
	}
}
