/*
 * Shows one inspection's details, chosen by the inspectionId Intent extra, and offers a timeline
 * view and an email export. initializeComponents asks the presenter for the data, and the result
 * arrives in onGetInspection, which fills the text fields, builds the work-type list and loads the
 * signature. The export dialog hands comma-separated addresses to callAPIExportInspection, and
 * onExportSuccess shows a confirmation. The id read at start is shared by the load, the timeline
 * and the export.
 */
package com.cydaro.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.InspectionModel;
import com.cydaro.network.BuildConfig;
import com.cydaro.presenter.ReportDetailPresenter;
import com.cydaro.presenter.impl.ReportDetailPresenterImpl;
import com.cydaro.ui.adapter.InspectionReportAdapter;
import com.cydaro.util.Toolbox;
import com.cydaro.util.Util;
import com.cydaro.widget.SlideImage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class ReportDetailActivity extends BaseActivity<ReportDetailPresenter>
    implements ReportDetailView {
  private InspectionReportAdapter adapter;
  /**
   * Holds -1 when the launching Intent carries no inspectionId, and that value is still sent to
   * the presenter.
   */
  private int id;
  @BindView(R.id.btn_export)
  ImageView btnExport;
  @BindView(R.id.txt_name)
  TextView txtName;
  @BindView(R.id.txt_nguoi_kiem_tra)
  TextView txtNguoiKiemTra;
  @BindView(R.id.txt_ngay_kiem_tra)
  TextView txtNgayKiemTra;
  @BindView(R.id.txt_so_gio_kiem_tra)
  TextView txtSoGioKiemTra;
  @BindView(R.id.txt_score)
  TextView txtScore;
  @BindView(R.id.txt_location)
  TextView txtLocation;
  @BindView(R.id.txt_quarter)
  TextView txtQuarter;
  @BindView(R.id.txt_toa_do)
  TextView txtToaDo;
  @BindView(R.id.txt_task_number)
  TextView txtTaskNumber;
  @BindView(R.id.rcv)
  RecyclerView rcv;
  @BindView(R.id.img_signature)
  ImageView imgSignature;
  @BindView(R.id.btn_timeline)
  LinearLayout btnTimeline;
  @BindView(R.id.txt_title)
  TextView txtTitle;
  @BindView(R.id.img_back)
  ImageView imgBack;
  /**
   * Holds the last text entered in the export dialog.
   */
  private String m_Text = "";

  @Override
  public int getContentViewId() {
    return R.layout.activity_report;
  }

  @Override
  public void initializeComponents() {
    ButterKnife.bind(this);
    id = getIntent().getIntExtra("inspectionId", -1);
    getPresenter().callApiGetListChecklist(id);
  }

  @Override
  public ReportDetailPresenter createPresenter() {
    return new ReportDetailPresenterImpl(this);
  }

  @Override
  public void onGetDataFail() {

  }

  @Override
  public void onGetInspection(InspectionModel inspectionModel) throws ParseException {

    txtName.setText(inspectionModel.getName());

    // A value in the form yyyy-MM-dd HH:mm:ss is shown as HH:mm dd/MM/yyyy.
    SimpleDateFormat formattedDateAPI = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
    SimpleDateFormat formattedDate = new SimpleDateFormat("HH:mm' 'dd/MM/yyyy");
    txtNguoiKiemTra.setText(inspectionModel.getUser());
    txtNgayKiemTra.setText(formattedDate.format(formattedDateAPI.parse(inspectionModel.getDateStart())));
    // Long.parseLong throws NumberFormatException for a null or non-numeric duration.
    txtSoGioKiemTra.setText(Toolbox.getTimeAgo(this, 0L, Long.parseLong(inspectionModel.getDuration())));
    // A score of 8 with a maximum of 10 is shown as "8/10".
    txtScore.setText(inspectionModel.getScore() + "/" + inspectionModel.getMaxScore());
    // A missing region or department shows empty text instead of failing.
    txtLocation.setText(inspectionModel.getRegion() == null ? "" : inspectionModel.getRegion().getName());
    txtQuarter.setText(inspectionModel.getDepartment() == null ? "" : inspectionModel.getDepartment().getName());
    txtToaDo.setText(inspectionModel.getAddress());
    txtTaskNumber.setText(inspectionModel.getNumberTask().toString());
    // When there are no work types, no adapter is set and the list stays empty.
    if (inspectionModel.getWorkType() != null) {
      // The raw cast needs the work-type list to really be an ArrayList.
      adapter = new InspectionReportAdapter((ArrayList) inspectionModel.getWorkType(), this);
      adapter.setOnItemClickListener(new InspectionReportAdapter.OnItemClickListener() {
        @Override
        public void onImageClick(int position, ArrayList<String> arrImage) {
          // The tapped position and the row's image list go to the slide viewer under "arrimg" and
          // "position".
          Intent intent = SlideImage.getCallingIntent(ReportDetailActivity.this);
          intent.putExtra("arrimg", arrImage);
          intent.putExtra("position", position);
          startActivity(intent);
        }
      });
      rcv.setAdapter(adapter);
      rcv.setLayoutManager(new LinearLayoutManager(this));
    }
    // A null or empty signature hides the image. Otherwise the value is appended to the image host
    // address and loaded.
    if (inspectionModel.getSignature() == null || inspectionModel.getSignature().isEmpty())
      imgSignature.setVisibility(View.GONE);
    else {
      imgSignature.setVisibility(View.VISIBLE);
      Glide.with(this).
          load(BuildConfig.apiHost() + inspectionModel.getSignature()).into(imgSignature);
    }
  }

  /**
   * Returns the inspection id read at start, or -1 if the extra was absent.
   */
  public int getId() {
    return id;
  }

  @OnClick({R.id.img_back, R.id.btn_timeline,R.id.btn_export})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        onBackPressed();
        break;
      case R.id.btn_timeline:
        Intent intent = new Intent(this, TimelineActivity.class);
        // The timeline is opened for the same inspection id.
        intent.putExtra("inspectionId", id);
        startActivity(intent);
        break;
      case R.id.btn_export:
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.enter_email);
        // Set up the input
        final EditText input = new EditText(this);
        // The email input type gives a keyboard suited to addresses.
        input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        builder.setView(input);

        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            m_Text = input.getText().toString();

            if (!m_Text.isEmpty()) {
              String emails = m_Text.replace(" ", "");
              getPresenter().callAPIExportInspection(id, new ArrayList<>(Arrays.asList(emails.split(","))));
            }
            // The dialog closes whether or not a request was sent.
            dialog.cancel();
          }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
          }
        });

        builder.show();


        break;
    }
  }

  @Override
  public void onExportSuccess() {
    // Shown when the presenter reports that the export succeeded.
    Util.showMessenger(getString(R.string.export_inspection_success), this);
  }

  @Override
  public Context gContext() {
    return this;
  }
}
