/*
 * Shows a task report for a date range as HTML in a zoomable WebView and requests region 0 over a
 * default range at start. The filter button opens FilterReportFragment over the whole screen with
 * the region and both dates filled in. Its callback stores the new region and dates and requests
 * the report again. The export dialog sends the same region and range with a list of email
 * addresses. regionId, regionName, startDate and endDate are the state that every request reads
 * and the filter callback writes.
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
import com.cydaro.model.QuarterWeekReport;
import com.cydaro.presenter.QuarterTaskWeekReportPresenter;
import com.cydaro.presenter.impl.QuarterTaskWeekReportPresenterImpl;
import com.cydaro.ui.fragment.FilterReportFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class QuarterTaskWeekReportActivity extends BaseActivity<QuarterTaskWeekReportPresenter> implements QuarterTaskWeekReportView {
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
	/**
	 * These empty defaults are replaced in initializeComponents before any request or filter click
	 * can read them.
	 */
	private String					startDate	= "";
	private String					endDate		= "";
	private int						regionId;
	private String					regionName;

	@Override
	public void initializeComponents() {
		ButterKnife.bind(this);

		webView.getSettings().setBuiltInZoomControls(true);
		Calendar calendar = Calendar.getInstance();

		// Default range: first day of this month to the same day of next month
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// Each part is zero padded and separated by slashes, so the first of March becomes 01/03,
		// a slash and the four-digit year.
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		startDate = format.format(calendar.getTime());

		// In December MONTH goes from 11 to 12, and the lenient Calendar rolls that into January
		// of the next year. The day is already 1, so a short month can never overflow it.
		calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
		endDate = format.format(calendar.getTime());

		// Region 0 is the same as the unset regionId field, and the empty list means no export
		// recipients.
		getPresenter().getQuarterTaskWeekReport(0, startDate, endDate, new ArrayList<String>());
	}

	@Override
	public QuarterTaskWeekReportPresenter createPresenter() {
		return new QuarterTaskWeekReportPresenterImpl(this);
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

				// A new bundle on each click carries the current region and both dates, so the
				// fragment opens with the last chosen range; regionName stays null until a filter
				// result arrives.
				Bundle bundle = new Bundle();
				bundle.putInt("regionId", regionId);
				bundle.putString("regionName", regionName);
				bundle.putString("startDate", startDate);
				bundle.putString("endDate", endDate);
				// The fragment reads typeReport, and this value is different from the ones the
				// month and year screens pass.
				bundle.putInt("typeReport", 8);
				filterReportFragment.setArguments(bundle);

				// The listener is set again on every click, so it always updates this activity's
				// fields.
				filterReportFragment.setOnFilterClickListener(new FilterReportFragment.OnFilterClickListener() {
					@Override
					public void onFilter(int quarterId, String quarterName, int regionId, String regionName, int status, String statusName, String startDate, String endDate, String month) {
						QuarterTaskWeekReportActivity.this.regionId = regionId;
						QuarterTaskWeekReportActivity.this.regionName = regionName;
						QuarterTaskWeekReportActivity.this.startDate = startDate;
						// Only region and the two dates are kept; month, quarter and status from the
						// callback are ignored.
						QuarterTaskWeekReportActivity.this.endDate = endDate;

						getPresenter().getQuarterTaskWeekReport(QuarterTaskWeekReportActivity.this.regionId, QuarterTaskWeekReportActivity.this.startDate, QuarterTaskWeekReportActivity.this.endDate, new ArrayList<String>());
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

				// Blank input sends nothing, but the dialog closes in both cases.
				if (!email.isEmpty()) {
					// " one , two " trims to "one , two", splits at the comma into "one " and "
					// two", and each part is trimmed again before the list goes out with the
					// current region and dates.
					String arrString[] = email.split(",");
					ArrayList<String> listEmail = new ArrayList<>();
					for (int i = 0; i < arrString.length; i++) {
						listEmail.add(arrString[i].trim());
					}
					getPresenter().getQuarterTaskWeekReport(regionId, startDate, endDate, listEmail);
				}
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}

	@Override
	public void onGetData(QuarterWeekReport week) {
		// The report HTML is loaded as UTF-8 text with a null base URL, and it replaces the
		// previous page.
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
		return R.layout.activity_quarter_task_week_report;
	}
}
