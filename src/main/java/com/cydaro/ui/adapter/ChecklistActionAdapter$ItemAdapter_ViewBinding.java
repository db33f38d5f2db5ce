/*
 * Butter Knife binding for the checklist row holder: the constructor looks up each required view
 * in the row and stores it on the holder, and unbind clears those fields again. The holder's
 * rcvAnswer and checkBox are not handled here, because the holder looks them up itself.
 */
package com.cydaro.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;

public class ChecklistActionAdapter$ItemAdapter_ViewBinding implements Unbinder {
  private ChecklistActionAdapter.ItemAdapter target;

  @UiThread
  public ChecklistActionAdapter$ItemAdapter_ViewBinding(ChecklistActionAdapter.ItemAdapter target, View source) {
    this.target = target;

    // Every lookup is required, so each layout that the row adapter inflates must contain all nine
    // of these ids, or binding throws IllegalStateException.
    target.checklistName = Utils.findRequiredViewAsType(source, R.id.checklist_name, "field 'checklistName'", TextView.class);
    target.txtNote = Utils.findRequiredViewAsType(source, R.id.txt_note, "field 'txtNote'", TextView.class);
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    target.btnSampleImage = Utils.findRequiredViewAsType(source, R.id.btn_sample_image, "field 'btnSampleImage'", ImageView.class);
    target.btnAddImage = Utils.findRequiredViewAsType(source, R.id.btn_add_image, "field 'btnAddImage'", ImageView.class);
    target.btnCreateTask = Utils.findRequiredViewAsType(source, R.id.btn_create_task, "field 'btnCreateTask'", ImageView.class);
    target.btnAddNote = Utils.findRequiredViewAsType(source, R.id.btn_add_note, "field 'btnAddNote'", ImageView.class);
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edt_answer, "field 'edtAnswer'", EditText.class);
    target.viewButton = Utils.findRequiredViewAsType(source, R.id.view_button, "field 'viewButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChecklistActionAdapter.ItemAdapter target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so any later unbind hits the check above.
    this.target = null;

    target.checklistName = null;
    target.txtNote = null;
    target.rcvImage = null;
    target.btnSampleImage = null;
    target.btnAddImage = null;
    target.btnCreateTask = null;
    target.btnAddNote = null;
    target.edtAnswer = null;
    target.viewButton = null;
  }
}
