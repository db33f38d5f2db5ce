/*
 * Loads the weekly summary into a WebView through the presenter and lets the user narrow it or
 * mail it. regionId, regionName, startDate and endDate hold the current selection:
 * initializeComponents sets a default month range with region 0, the filter callback overwrites
 * them and reloads, and the export dialog reuses them. Every request goes through
 * getWeeklySynthesisReport, and onGetData shows the name and renders the HTML.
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
import com.cydaro.model.WeeklySynthesisData;
import com.cydaro.presenter.WeeklySynthesisReportPresenter;
import com.cydaro.presenter.impl.WeeklySynthesisReportPresenterImpl;
import com.cydaro.ui.fragment.FilterReportFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Weekly summary of the inspections per region as the server's HTML, with e-mail export; modelled on
 * QuarterTaskWeekReportActivity.
 */
public class WeeklySynthesisReportActivity extends BaseActivity<WeeklySynthesisReportPresenter> implements WeeklySynthesisReportView {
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

	/**
	 * Created on the first filter tap and reused afterwards; its arguments are replaced on each
	 * tap.
	 */
	private FilterReportFragment	filterReportFragment;
	private String					startDate	= "";
	private String					endDate		= "";
	/**
	 * Stays 0, and regionName stays null, until a filter is applied, matching the region 0 of the
	 * first request.
	 */
	private int						regionId;
	private String					regionName;

	@Override
	public void initializeComponents() {
		ButterKnife.bind(this);

		webView.getSettings().setBuiltInZoomControls(true);
		Calendar calendar = Calendar.getInstance();

		// The range runs from the first of the current month to the first of the next; for any day
		// in March the result is 01/03 to 01/04 of the same year.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		startDate = format.format(calendar.getTime());

		// In December this sets month index 12, which the default lenient Calendar rolls into
		// January of the next year.
		calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
		endDate = format.format(calendar.getTime());

		// The empty address list separates this load from the export dialog's call, which passes
		// the entered addresses.
		getPresenter().getWeeklySynthesisReport(0, startDate, endDate, new ArrayList<String>());
	}

	@Override
	public WeeklySynthesisReportPresenter createPresenter() {
		return new WeeklySynthesisReportPresenterImpl(this);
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

				Bundle bundle = new Bundle();
				bundle.putInt("regionId", regionId);
				bundle.putString("regionName", regionName);
				bundle.putString("startDate", startDate);
				bundle.putString("endDate", endDate);
				// Each tap passes the current selection and report type 8 as the fragment's
				// arguments.
				bundle.putInt("typeReport", 8);
				filterReportFragment.setArguments(bundle);

				filterReportFragment.setOnFilterClickListener(new FilterReportFragment.OnFilterClickListener() {
					@Override
					public void onFilter(int quarterId, String quarterName, int regionId, String regionName, int status, String statusName, String startDate, String endDate, String month) {
						// Only the region and the dates are kept; the quarter, status and month
						// values the callback receives are ignored.
						WeeklySynthesisReportActivity.this.regionId = regionId;
						WeeklySynthesisReportActivity.this.regionName = regionName;
						WeeklySynthesisReportActivity.this.startDate = startDate;
						WeeklySynthesisReportActivity.this.endDate = endDate;

						getPresenter().getWeeklySynthesisReport(WeeklySynthesisReportActivity.this.regionId, WeeklySynthesisReportActivity.this.startDate, WeeklySynthesisReportActivity.this.endDate, new ArrayList<String>());
					}
				});
				// Replacing the whole content area and adding to the back stack lets back close
				// the filter and show the report again.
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

				if (!email.isEmpty()) {
					String arrString[] = email.split(",");
					ArrayList<String> listEmail = new ArrayList<>();
					for (int i = 0; i < arrString.length; i++) {
						listEmail.add(arrString[i].trim());
					}
					getPresenter().getWeeklySynthesisReport(regionId, startDate, endDate, listEmail);
				}
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}

	@Override
	public void onGetData(WeeklySynthesisData week) {
		txtName.setText(week.getName());
		// A null base URL leaves relative links in the HTML with no base to resolve against.
		webView.loadDataWithBaseURL(null, week.getHtml(), "text/html", "utf-8", null);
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
		return R.layout.activity_weekly_synthesis_report;
	}
}
