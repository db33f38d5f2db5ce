/*
 * Connects a ReportDetailActivity to its layout. The constructor finds each required view under
 * the given root, casts it, and stores it in the activity's fields. Clicks on the back image,
 * export button and timeline row all go to the activity's onViewClicked. Those three clickable
 * views are also kept in this object so unbind can remove their listeners. unbind may run only
 * once; it nulls the activity's view fields and this binding's own references.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind call is detected.
   */
  private ReportDetailActivity target;

  /**
   * Holds the back image so unbind can clear its click listener.
   */
  private View view7f0a0111;

  /**
   * Holds the export button so unbind can clear its click listener.
   */
  private View view7f0a0057;

  /**
   * Holds the timeline row so unbind can clear its click listener.
   */
  private View view7f0a0086;

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    // Searches the window's decor view, so the content view must already be set and must contain
    // every id looked up below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is what the failure message names if the id is not found or the view
    // is of another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // One lookup serves both the field and the click handler, hence the combined description.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0a0111 = view;
    // DebouncingOnClickListener drops clicks that come too soon after one already handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, which must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtNguoiKiemTra = Utils.findRequiredViewAsType(source, R.id.txt_nguoi_kiem_tra, "field 'txtNguoiKiemTra'", TextView.class);
    target.txtNgayKiemTra = Utils.findRequiredViewAsType(source, R.id.txt_ngay_kiem_tra, "field 'txtNgayKiemTra'", TextView.class);
    target.txtSoGioKiemTra = Utils.findRequiredViewAsType(source, R.id.txt_so_gio_kiem_tra, "field 'txtSoGioKiemTra'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.txtQuarter = Utils.findRequiredViewAsType(source, R.id.txt_quarter, "field 'txtQuarter'", TextView.class);
    target.txtToaDo = Utils.findRequiredViewAsType(source, R.id.txt_toa_do, "field 'txtToaDo'", TextView.class);
    target.txtTaskNumber = Utils.findRequiredViewAsType(source, R.id.txt_task_number, "field 'txtTaskNumber'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_export, "field 'btnExport' and method 'onViewClicked'");
    target.btnExport = Utils.castView(view, R.id.btn_export, "field 'btnExport'", ImageView.class);
    view7f0a0057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_timeline, "field 'btnTimeline' and method 'onViewClicked'");
    target.btnTimeline = Utils.castView(view, R.id.btn_timeline, "field 'btnTimeline'", LinearLayout.class);
    view7f0a0086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSignature = Utils.findRequiredViewAsType(source, R.id.img_signature, "field 'imgSignature'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on any later call.
    this.target = null;

    target.txtTitle = null;
    target.imgBack = null;
    target.txtName = null;
    target.txtNguoiKiemTra = null;
    target.txtNgayKiemTra = null;
    target.txtSoGioKiemTra = null;
    target.txtScore = null;
    target.txtLocation = null;
    target.txtQuarter = null;
    target.txtToaDo = null;
    target.txtTaskNumber = null;
    target.rcv = null;
    target.btnExport = null;
    target.btnTimeline = null;
    target.imgSignature = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f0a0111.setOnClickListener(null);
    view7f0a0111 = null;
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
  }
}
