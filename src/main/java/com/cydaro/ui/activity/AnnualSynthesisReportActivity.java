/*
 * Loads the annual summary through the presenter on start and lists the returned rows. A reused
 * filter fragment chooses the region, and a dialog collects e-mail addresses for export. Loading
 * and export both go through getAnnualSynthesisReport with the current regionId; only the address
 * list differs. It is empty on start and after filtering, and holds the parsed addresses from the
 * dialog. Region id and name are kept in fields, so later filter openings and exports reuse the
 * last choice.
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
import com.cydaro.model.AnnualSynthesisData;
import com.cydaro.model.AnnualSynthesis;
import com.cydaro.presenter.AnnualSynthesisReportPresenter;
import com.cydaro.presenter.impl.AnnualSynthesisReportPresenterImpl;
import com.cydaro.ui.adapter.AnnualSynthesisReportAdapter;
import com.cydaro.ui.fragment.FilterReportFragment;

import java.util.ArrayList;

/**
 * Annual summary of the inspections per region, month by month, with e-mail export; modelled on
 * QuarterTaskYearReportActivity. The rows are shown in the list, the same table goes out by e-mail
 * as HTML.
 */
public class AnnualSynthesisReportActivity extends BaseActivity<AnnualSynthesisReportPresenter> implements AnnualSynthesisReportView {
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
	 * Created on the first filter click and reused; its arguments and listener are replaced on
	 * every opening.
	 */
	private FilterReportFragment	filterReportFragment;
	/**
	 * Starts at 0, the same region the first load at start-up asks for.
	 */
	private int						regionId;
	private String					regionName;

	@Override
	public void initializeComponents() {
		ButterKnife.bind(this);

		// First load: region 0 and an empty address list.
		getPresenter().getAnnualSynthesisReport(0, new ArrayList<String>());
	}

	@Override
	public AnnualSynthesisReportPresenter createPresenter() {
		return new AnnualSynthesisReportPresenterImpl(this);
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

				// The fragment is handed the current region, so it can open with the last choice.
				Bundle bundle = new Bundle();
				bundle.putInt("regionId", regionId);
				bundle.putString("regionName", regionName);
				bundle.putInt("typeReport", 6);
				filterReportFragment.setArguments(bundle);

				filterReportFragment.setOnFilterClickListener(new FilterReportFragment.OnFilterClickListener() {
					@Override
					public void onFilter(int quarterId, String quarterName, int regionId, String regionName, int status, String statusName, String startDate, String endDate, String month) {
						AnnualSynthesisReportActivity.this.regionId = regionId;
						AnnualSynthesisReportActivity.this.regionName = regionName;

						getPresenter().getAnnualSynthesisReport(AnnualSynthesisReportActivity.this.regionId, new ArrayList<String>());
					}
				});
				// The fragment replaces the window's content and goes on the back stack, so Back
				// returns to this list.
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
					// Export uses the stored regionId, which is the last filtered region or 0 if
					// no filter was applied.
					getPresenter().getAnnualSynthesisReport(regionId, listEmail);
				}
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}

	@Override
	public void onGetData(AnnualSynthesisData reportData) {
		// The cast expects getList() to return an ArrayList; any other List type would throw a
		// ClassCastException here.
		AnnualSynthesisReportAdapter adapter = new AnnualSynthesisReportAdapter(this, (ArrayList<AnnualSynthesis>) reportData.getList());
		adapter.setOnItemClickListener(new AnnualSynthesisReportAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
			}
		});
		// Each result installs a new layout manager and adapter, replacing the previous ones
		// rather than updating them.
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
		return R.layout.activity_annual_synthesis_report;
	}
}
