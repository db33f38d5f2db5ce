/*
 * Connects AddWorkerFragment to its inflated layout: the constructor finds each required view by
 * id, stores it in the fragment's fields, and sends clicks on the seven clickable views to
 * onViewClicked, which branches on the view id. It keeps its own references to those clickable
 * views so that unbind() can detach their listeners after clearing the fragment's fields. The
 * instance is single-use: once unbind() has run, calling it again throws.
 */
package com.cydaro.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

public class AddWorkerFragment_ViewBinding implements Unbinder {
  private AddWorkerFragment target;

  /**
   * Held apart from the target's fields so the listener can still be removed in unbind() after
   * those fields are set to null.
   */
  private View viewImgBack;

  private View viewBtnDepartment;

  private View viewBtnLocation;

  private View viewBtnType;

  private View viewTxtAssign;

  private View viewBtnAddSupporter;

  private View viewBtnSave;

  @UiThread
  public AddWorkerFragment_ViewBinding(final AddWorkerFragment target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Lookup and cast are split so that one View is both stored as the field and given the click
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // ButterKnife's DebouncingOnClickListener drops quick repeat clicks, which stops a double tap
    // from stacking two picker fragments or saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtDepartment = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txtDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_department, "field 'btnDepartment' and method 'onViewClicked'");
    target.btnDepartment = Utils.castView(view, R.id.btn_department, "field 'btnDepartment'", LinearLayout.class);
    viewBtnDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onViewClicked'");
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", LinearLayout.class);
    viewBtnLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to LinearLayout to match the field's declared type, despite the txt_ prefix of the id.
    target.txtTypeTitle = Utils.findRequiredViewAsType(source, R.id.txt_type_title, "field 'txtTypeTitle'", LinearLayout.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_type, "field 'btnType' and method 'onViewClicked'");
    target.btnType = Utils.castView(view, R.id.btn_type, "field 'btnType'", LinearLayout.class);
    viewBtnType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtAssignTitle = Utils.findRequiredViewAsType(source, R.id.txt_assign_title, "field 'txtAssignTitle'", TextView.class);
    // The assignee TextView is itself the click target; there is no separate button for it.
    view = Utils.findRequiredView(source, R.id.txt_assign, "field 'txtAssign' and method 'onViewClicked'");
    target.txtAssign = Utils.castView(view, R.id.txt_assign, "field 'txtAssign'", TextView.class);
    viewTxtAssign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtSupporter = Utils.findRequiredViewAsType(source, R.id.txt_supporter, "field 'txtSupporter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_supporter, "field 'btnAddSupporter' and method 'onViewClicked'");
    target.btnAddSupporter = Utils.castView(view, R.id.btn_add_supporter, "field 'btnAddSupporter'", TextView.class);
    viewBtnAddSupporter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.supporter = Utils.findRequiredViewAsType(source, R.id.supporter, "field 'supporter'", RelativeLayout.class);
    target.rcvSupporter = Utils.findRequiredViewAsType(source, R.id.rcv_supporter, "field 'rcvSupporter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWorkerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the fragment holds no views after its view is torn down.
    target.txtTitle = null;
    target.imgBack = null;
    target.txtDepartment = null;
    target.btnDepartment = null;
    target.txtLocation = null;
    target.btnLocation = null;
    target.txtTypeTitle = null;
    target.txtType = null;
    target.btnType = null;
    target.txtAssignTitle = null;
    target.txtAssign = null;
    target.txtSupporter = null;
    target.btnAddSupporter = null;
    target.supporter = null;
    target.rcvSupporter = null;
    target.btnSave = null;

    // Detaches each click listener so the views no longer point back to the fragment through
    // onViewClicked.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnDepartment.setOnClickListener(null);
    viewBtnDepartment = null;
    viewBtnLocation.setOnClickListener(null);
    viewBtnLocation = null;
    viewBtnType.setOnClickListener(null);
    viewBtnType = null;
    viewTxtAssign.setOnClickListener(null);
    viewTxtAssign = null;
    viewBtnAddSupporter.setOnClickListener(null);
    viewBtnAddSupporter = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
