/*
 * Fills the title and seven EditText fields of UpdateUserLostFragment from the inflated view and
 * wires img_back and btn_save to its onViewClicked. unbind reverses both steps. It nulls the
 * fields so the fragment no longer holds the destroyed views, then removes the two listeners. The
 * constructor is marked to run on the UI thread, and a binding can be unbound only once.
 */
package com.cydaro.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

/**
 * Binds UpdateUserLostFragment's title and seven fields, and sends back and save to onViewClicked.
 */
public class UpdateUserLostFragment_ViewBinding implements Unbinder {
  private UpdateUserLostFragment target;

  private View imgBackClick;
  private View btnSaveClick;

  @UiThread
  public UpdateUserLostFragment_ViewBinding(final UpdateUserLostFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // one of these eight views fails when bound rather than on first use.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtRoom = Utils.findRequiredViewAsType(source, R.id.edt_room, "field 'edtRoom'", EditText.class);
    target.edtArrival = Utils.findRequiredViewAsType(source, R.id.edt_arrival, "field 'edtArrival'", EditText.class);
    target.edtDeparture = Utils.findRequiredViewAsType(source, R.id.edt_departure, "field 'edtDeparture'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edt_mail, "field 'edtMail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackClick = view;
    // The debouncing listener ignores a click that arrives before its previous click's reset,
    // which it posts to the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveClick = view;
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
    UpdateUserLostFragment target = this.target;
    // this.target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtRoom = null;
    target.edtArrival = null;
    target.edtDeparture = null;
    target.edtAddress = null;
    target.edtMail = null;

    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    btnSaveClick.setOnClickListener(null);
    btnSaveClick = null;
  }
}
