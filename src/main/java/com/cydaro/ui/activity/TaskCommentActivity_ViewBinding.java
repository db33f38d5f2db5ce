/*
 * Connects TaskCommentActivity to its layout: every annotated view is found by id in a root view,
 * cast to its field type, and stored in the activity's package-private fields. The three clickable
 * views are routed to onViewClicked through debouncing listeners. ButterKnife.bind(this) in the
 * activity finds this class by its name and builds it with the activity alone. unbind reverses all
 * of this once, nulling the fields and detaching the listeners.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

import me.relex.circleindicator.CircleIndicator;

public class TaskCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private TaskCommentActivity target;

  /**
   * Clickable views are kept separately so unbind can detach their listeners after the target's
   * fields have been nulled.
   */
  private View imgBackView;
  private View btnImageView;
  private View btnSendView;

  @UiThread
  public TaskCommentActivity_ViewBinding(TaskCommentActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCommentActivity_ViewBinding(final TaskCommentActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception citing this description when the id is missing, so a layout change
    // that drops a view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks until the main thread runs a posted reset, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Finds and casts in one step; a view of a different class than declared throws instead of
    // being stored.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.txtChecklist = Utils.findRequiredViewAsType(source, R.id.txt_checklist, "field 'txtChecklist'", TextView.class);
    target.viewChecklist = Utils.findRequiredViewAsType(source, R.id.view_checklist, "field 'viewChecklist'", CardView.class);
    target.vpImageTask = Utils.findRequiredViewAsType(source, R.id.vp_image_task, "field 'vpImageTask'", ViewPager.class);
    target.indicatorTask = Utils.findRequiredViewAsType(source, R.id.indicator_task, "field 'indicatorTask'", CircleIndicator.class);
    target.viewImageTask = Utils.findRequiredViewAsType(source, R.id.view_image_task, "field 'viewImageTask'", RelativeLayout.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtCreateAt = Utils.findRequiredViewAsType(source, R.id.txt_create_at, "field 'txtCreateAt'", TextView.class);
    target.txtDeadline = Utils.findRequiredViewAsType(source, R.id.txt_deadline, "field 'txtDeadline'", TextView.class);
    target.lnDeadline = Utils.findRequiredViewAsType(source, R.id.ln_deadline, "field 'lnDeadline'", LinearLayout.class);
    target.txtDepartment = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txtDepartment'", TextView.class);
    target.lnDepartment = Utils.findRequiredViewAsType(source, R.id.ln_department, "field 'lnDepartment'", LinearLayout.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.lnLocation = Utils.findRequiredViewAsType(source, R.id.ln_location, "field 'lnLocation'", LinearLayout.class);
    target.txtSeen = Utils.findRequiredViewAsType(source, R.id.txt_seen, "field 'txtSeen'", TextView.class);
    target.btnSeen = Utils.findRequiredViewAsType(source, R.id.btn_seen, "field 'btnSeen'", TextView.class);
    target.txtGetTaskAt = Utils.findRequiredViewAsType(source, R.id.txt_get_task_at, "field 'txtGetTaskAt'", TextView.class);
    target.lnReceiveAt = Utils.findRequiredViewAsType(source, R.id.ln_receive_at, "field 'lnReceiveAt'", LinearLayout.class);
    target.txtFinishedAt = Utils.findRequiredViewAsType(source, R.id.txt_finished_at, "field 'txtFinishedAt'", TextView.class);
    target.lnFinishAt = Utils.findRequiredViewAsType(source, R.id.ln_finish_at, "field 'lnFinishAt'", LinearLayout.class);
    target.txtPriority = Utils.findRequiredViewAsType(source, R.id.txt_priority, "field 'txtPriority'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'viewAll'", NestedScrollView.class);
    target.rcvImageComment = Utils.findRequiredViewAsType(source, R.id.rcv_image_comment, "field 'rcvImageComment'", RecyclerView.class);
    // Bound like img_back: the same lookup, cast, saved view and debounced call into the shared
    // onViewClicked, which tells the buttons apart by id.
    view = Utils.findRequiredView(source, R.id.btn_image, "field 'btnImage' and method 'onViewClicked'");
    target.btnImage = Utils.castView(view, R.id.btn_image, "field 'btnImage'", ImageView.class);
    btnImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtCommment = Utils.findRequiredViewAsType(source, R.id.edt_commment, "field 'edtCommment'", EditText.class);
    // Same pattern for the send button; its click reaches onViewClicked, which reads the comment
    // text bound just above.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", ImageView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is checked and cleared first, so a second call throws IllegalStateException instead of
   * writing into an already released activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the layout be collected after unbind even if the activity
    // object stays alive.
    target.imgBack = null;
    target.txtTitle = null;
    target.titleView = null;
    target.txtChecklist = null;
    target.viewChecklist = null;
    target.vpImageTask = null;
    target.indicatorTask = null;
    target.viewImageTask = null;
    target.txtContent = null;
    target.txtCreateAt = null;
    target.txtDeadline = null;
    target.lnDeadline = null;
    target.txtDepartment = null;
    target.lnDepartment = null;
    target.txtLocation = null;
    target.lnLocation = null;
    target.txtSeen = null;
    target.btnSeen = null;
    target.txtGetTaskAt = null;
    target.lnReceiveAt = null;
    target.txtFinishedAt = null;
    target.lnFinishAt = null;
    target.txtPriority = null;
    target.txtStatus = null;
    target.rcv = null;
    target.viewAll = null;
    target.rcvImageComment = null;
    target.btnImage = null;
    target.edtCommment = null;
    target.btnSend = null;

    // Each listener captures target, so detaching it stops the saved view from keeping the
    // activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnImageView.setOnClickListener(null);
    btnImageView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
