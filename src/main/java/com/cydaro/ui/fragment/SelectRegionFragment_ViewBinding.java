/*
 * Binds SelectRegionFragment's views from source and sends clicks on the back, select and delete
 * views to the fragment's onViewClicked. Each goes through a DebouncingOnClickListener that
 * ignores repeat taps until the main thread resets it. The three clickable views are kept here so
 * that unbind can remove their listeners after nulling the fragment's fields; unbind works once
 * and throws if called again.
 */
package com.cydaro.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

public class SelectRegionFragment_ViewBinding implements Unbinder {
  private SelectRegionFragment target;

  /**
   * Kept only for unbind, which detaches the listener from this view.
   */
  private View imgBackView;

  private View btnSelectView;

  private View btnDeleteView;

  @UiThread
  public SelectRegionFragment_ViewBinding(final SelectRegionFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View so one instance serves both the field cast and the listener; a
    // missing id fails with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    // btnSelect is cast to TextView, matching the field, so the layout may use any TextView
    // subclass for it.
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", TextView.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvcRegionSelected = Utils.findRequiredViewAsType(source, R.id.rvc_region_selected, "field 'rvcRegionSelected'", RecyclerView.class);
    // line is typed as View, so it is stored without a cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rcvRegion = Utils.findRequiredViewAsType(source, R.id.rcv_region, "field 'rcvRegion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRegionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.btnSelect = null;
    target.btnDelete = null;
    target.rvcRegionSelected = null;
    target.line = null;
    target.rcvRegion = null;

    // Detaching the listeners stops later taps from reaching a fragment whose view fields are
    // null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
