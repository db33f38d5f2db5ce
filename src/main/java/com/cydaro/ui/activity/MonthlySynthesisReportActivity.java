/*
 * Loads the current month's summary for region 0 on start. It then reloads whenever the filter
 * screen reports a new region and month, and keeps the last choice in the regionId, regionName and
 * month fields. Each load goes through the presenter's getMonthlySynthesisReport with a list of
 * e-mail addresses: the list is empty for on-screen loads and holds the typed recipients for an
 * export. The presenter answers through onGetData, which rebuilds the list adapter from the
 * returned rows.
 */
package com.cydaro.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.MonthlySynthesisData;
import com.cydaro.model.MonthlySynthesis;
import com.cydaro.presenter.MonthlySynthesisReportPresenter;
import com.cydaro.presenter.impl.MonthlySynthesisReportPresenterImpl;
import com.cydaro.ui.adapter.MonthlySynthesisReportAdapter;
import com.cydaro.ui.fragment.FilterReportFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Monthly summary of the inspections per region, each against the month before, with e-mail
 * export; modelled on QuarterTaskMonthReportActivity. The rows are shown in the list, the same
 * table goes out by e-mail as HTML.
 */
public class MonthlySynthesisReportActivity extends BaseActivity<MonthlySynthesisReportPresenter> implements MonthlySynthesisReportView {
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
	@BindView(R.id.rcvStatistic)
	RecyclerView			rcvStatistic;

	/**
	 * Created on the first filter tap and reused after that; each tap hands it fresh arguments and
	 * a fresh listener.
	 */
	private FilterReportFragment	filterReportFragment;
	/**
	 * Month text as two-digit month, slash, four-digit year; the same text goes to the presenter
	 * and to the filter screen.
	 */
	private String					month;
	private int						regionId;
	private String					regionName;

	@Override
	public void initializeComponents() {
		ButterKnife.bind(this);

		Date date = Calendar.getInstance().getTime();
		// Formats with the device's default locale and time zone, so the first load covers the
		// month the device is currently in.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yyyy");
		month = dateFormat.format(date);

		// regionId is still 0 here and regionName is null, and the recipient list is empty, as on
		// every on-screen load.
		getPresenter().getMonthlySynthesisReport(0, month, new ArrayList<String>());
	}

	@Override
	public MonthlySynthesisReportPresenter createPresenter() {
		return new MonthlySynthesisReportPresenterImpl(this);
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

				// The current region and month go in so that the filter opens on what is shown
				// now; typeReport 5 is passed as is.
				Bundle bundle = new Bundle();
				bundle.putInt("regionId", regionId);
				bundle.putString("regionName", regionName);
				bundle.putString("month", month);
				bundle.putInt("typeReport", 5);
				filterReportFragment.setArguments(bundle);

				filterReportFragment.setOnFilterClickListener(new FilterReportFragment.OnFilterClickListener() {
					@Override
					public void onFilter(int quarterId, String quarterName, int regionId, String regionName, int status, String statusName, String startDate, String endDate, String month) {
						// Only the region and month are kept; the quarter, status and date range
						// that the filter also reports are not used by this report.
						MonthlySynthesisReportActivity.this.regionId = regionId;
						MonthlySynthesisReportActivity.this.regionName = regionName;
						MonthlySynthesisReportActivity.this.month = month;

						getPresenter().getMonthlySynthesisReport(MonthlySynthesisReportActivity.this.regionId, MonthlySynthesisReportActivity.this.month, new ArrayList<String>());
					}
				});
				// Replacing the window's content root and adding the transaction to the back stack
				// shows the filter over the report; back pops it and returns here.
				getSupportFragmentManager().beginTransaction().replace(android.R.id.content, filterReportFragment).addToBackStack(null).commit();
				break;
			case R.id.btn_export:
				showDialogExportEmail();
				break;
		}

	}

	/**
	 * Builds the export dialog by hand from dialog_send_email; Cancel only closes it.
	 */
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

				// Blank input sends nothing. Otherwise the text is split on commas and each piece
				// is trimmed, so " a ,b " becomes [a, b], which goes to the presenter together
				// with the current region and month.
				if (!email.isEmpty()) {
					String arrString[] = email.split(",");
					ArrayList<String> listEmail = new ArrayList<>();
					for (int i = 0; i < arrString.length; i++) {
						listEmail.add(arrString[i].trim());
					}
					getPresenter().getMonthlySynthesisReport(regionId, month, listEmail);
				}
				// The dialog closes whether or not anything was sent.
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}

	@Override
	public void onGetData(MonthlySynthesisData reportData) {
		// Each response builds a new adapter over the returned rows and sets it, replacing the
		// previous rows instead of updating the old adapter.
		txtName.setText(reportData.getName());
		MonthlySynthesisReportAdapter adapter = new MonthlySynthesisReportAdapter(this, (ArrayList<MonthlySynthesis>) reportData.getList());
		adapter.setOnItemClickListener(new MonthlySynthesisReportAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
			}
		});
		rcvStatistic.setLayoutManager(new LinearLayoutManager(this));
		rcvStatistic.setAdapter(adapter);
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
		return R.layout.activity_monthly_synthesis_report;
	}
}
