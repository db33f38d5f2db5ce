/*
 * Binds ReviewInspectionDialogFragment's labels and two buttons from source. Clicks on both the
 * cancel and ok buttons go to the fragment's single onViewClicked, which tells them apart by the
 * clicked view. The button views are also kept in this binding so that unbind can detach their
 * listeners after nulling the fragment's fields.
 */
package com.cydaro.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

public class ReviewInspectionDialogFragment_ViewBinding implements Unbinder {
  private ReviewInspectionDialogFragment target;

  /**
   * Held only so that unbind can remove the click listener set on this view.
   */
  private View btnCancelView;

  private View btnOkView;

  @UiThread
  public ReviewInspectionDialogFragment_ViewBinding(final ReviewInspectionDialogFragment target,
      View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtNguoiKiemTra = Utils.findRequiredViewAsType(source, R.id.txt_nguoi_kiem_tra, "field 'txtNguoiKiemTra'", TextView.class);
    target.txtNgayKiemTra = Utils.findRequiredViewAsType(source, R.id.txt_ngay_kiem_tra, "field 'txtNgayKiemTra'", TextView.class);
    target.txtSoGioKiemTra = Utils.findRequiredViewAsType(source, R.id.txt_so_gio_kiem_tra, "field 'txtSoGioKiemTra'", TextView.class);
    target.btnTimeline = Utils.findRequiredViewAsType(source, R.id.btn_timeline, "field 'btnTimeline'", LinearLayout.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.txtQuarter = Utils.findRequiredViewAsType(source, R.id.txt_quarter, "field 'txtQuarter'", TextView.class);
    target.txtToaDo = Utils.findRequiredViewAsType(source, R.id.txt_toa_do, "field 'txtToaDo'", TextView.class);
    target.txtTaskNumber = Utils.findRequiredViewAsType(source, R.id.txt_task_number, "field 'txtTaskNumber'", TextView.class);
    View view;
    // Found as a plain View first so the same instance can be cast into the field and also given
    // the click listener. If the id is missing, the message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run a reset posted
    // after the first, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewInspectionDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above instead of touching views that are
    // already cleared.
    this.target = null;

    target.txtName = null;
    target.txtNguoiKiemTra = null;
    target.txtNgayKiemTra = null;
    target.txtSoGioKiemTra = null;
    target.btnTimeline = null;
    target.txtScore = null;
    target.txtLocation = null;
    target.txtQuarter = null;
    target.txtToaDo = null;
    target.txtTaskNumber = null;
    target.btnCancel = null;
    target.btnOk = null;

    // Listeners are removed so the views stop calling back into the fragment, whose button fields
    // are already null.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
