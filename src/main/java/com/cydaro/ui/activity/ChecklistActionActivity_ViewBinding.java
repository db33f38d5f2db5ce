/*
 * Looks up each view of the target activity's layout by id and stores it in the activity's fields,
 * failing at once if a required view is missing or of the wrong type. Four views also get
 * debounced click listeners that forward to one handler. Their references are kept here so that
 * unbind can detach them. unbind clears fields and listeners and may run only once.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;
import com.cydaro.util.RecyclerViewEmptySupport;

/**
 * Binds ChecklistActionActivity's views and sends clicks on pause, finish, back and filter to
 * onViewClicked.
 */
public class ChecklistActionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what a second unbind checks for.
   */
  private ChecklistActionActivity target;

  private View btnPauseView;

  private View btnFinishView;

  private View imgBackView;

  private View imgFilterView;

  @UiThread
  public ChecklistActionActivity_ViewBinding(ChecklistActionActivity target) {
    // Searches from the window's decor view, so any view in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChecklistActionActivity_ViewBinding(final ChecklistActionActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    // findRequiredView throws if the id is absent, and the description names the field and method
    // in that error; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.btn_pause, "field 'btnPause' and method 'onViewClicked'");
    target.btnPause = Utils.castView(view, R.id.btn_pause, "field 'btnPause'", TextView.class);
    btnPauseView = view;
    // Debounced, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", TextView.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.lnAction = Utils.findRequiredViewAsType(source, R.id.ln_action, "field 'lnAction'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerViewEmptySupport.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_filter only gets a listener and is not stored in the target, so this binding alone holds
    // it.
    view = Utils.findRequiredView(source, R.id.img_filter, "method 'onViewClicked'");
    imgFilterView = view;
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
    ChecklistActionActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txt = null;
    target.btnPause = null;
    target.btnFinish = null;
    target.txtScore = null;
    target.lnAction = null;
    target.txtTitle = null;
    target.edtSearch = null;
    target.emptyState = null;
    target.rcv = null;
    target.imgBack = null;

    // The listeners are removed as well as the references, so these views stop calling into the
    // released activity.
    btnPauseView.setOnClickListener(null);
    btnPauseView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgFilterView.setOnClickListener(null);
    imgFilterView = null;
  }
}
