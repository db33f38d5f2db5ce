/*
 * Fills the sixteen form fields of the target activity from the layout by id, failing with an
 * error that names the field if one is missing or of the wrong type. The five clickable views are
 * not stored in the activity. This binding alone holds them, each with a debounced listener that
 * forwards to onViewClicked. It keeps the target until unbind, which nulls each field, detaches
 * each listener and drops the held views; unbind works only once.
 */
package com.cydaro.ui.activity;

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
 * Binds CreateLostFoundActivity's form fields and sends its five clickable views to
 * onViewClicked. unbind() undoes both.
 */
public class CreateLostFoundActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind uses that to detect it.
   */
  private CreateLostFoundActivity target;

  /**
   * Held only so unbind can remove their listeners.
   */
  private View imgBackClick;
  private View btnTypeClick;
  private View btnTimeClick;
  private View btnImageClick;
  private View btnSaveClick;

  @UiThread
  public CreateLostFoundActivity_ViewBinding(CreateLostFoundActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateLostFoundActivity_ViewBinding(final CreateLostFoundActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or is not a TextView; the description string names the field in
    // that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edtLocation'", EditText.class);
    target.edtStorage = Utils.findRequiredViewAsType(source, R.id.edt_storage, "field 'edtStorage'", EditText.class);
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'edtDesc'", EditText.class);
    target.txtPerson = Utils.findRequiredViewAsType(source, R.id.txt_person, "field 'txtPerson'", TextView.class);
    target.edtPersonName = Utils.findRequiredViewAsType(source, R.id.edt_person_name, "field 'edtPersonName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtRoom = Utils.findRequiredViewAsType(source, R.id.edt_room, "field 'edtRoom'", EditText.class);
    target.edtArrival = Utils.findRequiredViewAsType(source, R.id.edt_arrival, "field 'edtArrival'", EditText.class);
    target.edtDeparture = Utils.findRequiredViewAsType(source, R.id.edt_departure, "field 'edtDeparture'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edt_mail, "field 'edtMail'", EditText.class);
    target.txtImages = Utils.findRequiredViewAsType(source, R.id.txt_images, "field 'txtImages'", TextView.class);
    // The descriptor names only the method, because this view gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackClick = view;
    // All five listeners are alike; onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type, "method 'onViewClicked'");
    btnTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time, "method 'onViewClicked'");
    btnTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_image, "method 'onViewClicked'");
    btnImageClick = view;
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
    CreateLostFoundActivity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.edtName = null;
    target.txtType = null;
    target.txtTime = null;
    target.edtLocation = null;
    target.edtStorage = null;
    target.edtDesc = null;
    target.txtPerson = null;
    target.edtPersonName = null;
    target.edtPhone = null;
    target.edtRoom = null;
    target.edtArrival = null;
    target.edtDeparture = null;
    target.edtAddress = null;
    target.edtMail = null;
    target.txtImages = null;

    // Detaching stops these views from calling back into the unbound activity.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    btnTypeClick.setOnClickListener(null);
    btnTypeClick = null;
    btnTimeClick.setOnClickListener(null);
    btnTimeClick = null;
    btnImageClick.setOnClickListener(null);
    btnImageClick = null;
    btnSaveClick.setOnClickListener(null);
    btnSaveClick = null;
  }
}
