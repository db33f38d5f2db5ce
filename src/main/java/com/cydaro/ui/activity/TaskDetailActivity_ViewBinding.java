/*
 * Connects the task detail layout to a TaskDetailActivity. The constructor finds each view by
 * resource id under a root view, checks its type and stores it in a field of the activity. For
 * eighteen of those views it also installs a click listener that forwards to the activity's single
 * onViewClicked method. These clickable views are kept in private fields here as well, because
 * unbind needs them to detach the listeners after it has cleared the activity's fields. The
 * bindings stay live from the end of the constructor until unbind, which may run only once.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.cydaro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Implements Unbinder, so whoever holds this object can release every binding and listener through
 * one unbind call instead of clearing the activity's fields one by one.
 */
public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set in the constructor and nulled by unbind, which
   * treats the null as its already-cleared marker.
   */
  private TaskDetailActivity target;

  /**
   * Each private View field in this group holds the same object that was cast into a field of the
   * activity and given a click listener. Keeping it here lets unbind remove the listener even
   * after the activity's own field has been set to null.
   */
  private View imgBackView;

  private View btnSeenView;

  private View btnCallCreatedStaffView;

  private View btnCreatedStaffView;

  private View btnCallReceivedStaffView;

  private View btnReceivedStaffView;

  private View btnGetTaskView;

  private View btnGiveTaskView;

  private View btnNextView;

  private View btnFinishView;

  private View btnExtendView;

  private View btnConfirmExtendView;

  private View btnMoreView;

  private View btnReopenView;

  private View btnCreateInspectionView;

  private View btnDetailInspectionView;

  private View viewCommentView;

  private View btnReadView;

  /**
   * Binds against the activity's window decor view, so every id is searched in the whole window
   * hierarchy. The content view must already be set, because every lookup below is required and
   * fails when its id is absent.
   */
  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the lookups can search any view tree. The target is final because
   * each anonymous listener below captures it and calls back into it.
   */
  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    // Stored before any lookup so that unbind can reach the activity later. If a lookup throws
    // partway through, the fields bound before it remain set on the activity.
    this.target = target;

    // Reused scratch variable for the clickable views, which need both the raw View (for the
    // listener and the private field) and the cast result (for the activity's field).
    View view;
    // The lookup is required, and the description names both the field and the click method, so a
    // layout without img_back fails here with a message pointing at both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reuses the id and description for its
    // error. A layout that declares an incompatible widget under this id fails at bind time rather
    // than at a later use.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Saved for unbind, which clears the listener through this reference rather than through the
    // activity's field.
    imgBackView = view;
    // DebouncingOnClickListener collapses a quick burst of taps into a single doClick, so a fast
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view shares this one handler, so the activity must tell them apart by
        // the clicked view's id. Adding a clickable view here also means handling its id there.
        target.onViewClicked(clicked);
      }
    });
    // Views without listeners use findRequiredViewAsType, which does the lookup and the type check
    // in one call. They get no private reference because unbind has no listener to detach from
    // them.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.txtChecklist = Utils.findRequiredViewAsType(source, R.id.txt_checklist, "field 'txtChecklist'", TextView.class);
    target.viewChecklist = Utils.findRequiredViewAsType(source, R.id.view_checklist, "field 'viewChecklist'", CardView.class);
    target.vpImageTask = Utils.findRequiredViewAsType(source, R.id.vp_image_task, "field 'vpImageTask'", ViewPager.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtCreateAt = Utils.findRequiredViewAsType(source, R.id.txt_create_at, "field 'txtCreateAt'", TextView.class);
    target.txtDeadline = Utils.findRequiredViewAsType(source, R.id.txt_deadline, "field 'txtDeadline'", TextView.class);
    target.lnDeadline = Utils.findRequiredViewAsType(source, R.id.ln_deadline, "field 'lnDeadline'", LinearLayout.class);
    target.txtDepartment = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txtDepartment'", TextView.class);
    target.lnDepartment = Utils.findRequiredViewAsType(source, R.id.ln_department, "field 'lnDepartment'", LinearLayout.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.lnLocation = Utils.findRequiredViewAsType(source, R.id.ln_location, "field 'lnLocation'", LinearLayout.class);
    target.txtSeen = Utils.findRequiredViewAsType(source, R.id.txt_seen, "field 'txtSeen'", TextView.class);
    // btnSeen is cast to TextView, so the layout may place any TextView subclass, such as a
    // Button, under btn_seen and still pass the check.
    view = Utils.findRequiredView(source, R.id.btn_seen, "field 'btnSeen' and method 'onViewClicked'");
    target.btnSeen = Utils.castView(view, R.id.btn_seen, "field 'btnSeen'", TextView.class);
    btnSeenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtGetTaskAt = Utils.findRequiredViewAsType(source, R.id.txt_get_task_at, "field 'txtGetTaskAt'", TextView.class);
    target.lnReceiveAt = Utils.findRequiredViewAsType(source, R.id.ln_receive_at, "field 'lnReceiveAt'", LinearLayout.class);
    target.txtFinishedAt = Utils.findRequiredViewAsType(source, R.id.txt_finished_at, "field 'txtFinishedAt'", TextView.class);
    target.lnFinishAt = Utils.findRequiredViewAsType(source, R.id.ln_finish_at, "field 'lnFinishAt'", LinearLayout.class);
    target.txtPriority = Utils.findRequiredViewAsType(source, R.id.txt_priority, "field 'txtPriority'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    // The layout must declare a CircleImageView from the hdodenhof library under
    // img_created_staff, or the type check fails.
    target.imgCreatedStaff = Utils.findRequiredViewAsType(source, R.id.img_created_staff, "field 'imgCreatedStaff'", CircleImageView.class);
    target.txtCreatedStaffName = Utils.findRequiredViewAsType(source, R.id.txt_created_staff_name, "field 'txtCreatedStaffName'", TextView.class);
    target.txtCreatedStaffDepartment = Utils.findRequiredViewAsType(source, R.id.txt_created_staff_department, "field 'txtCreatedStaffDepartment'", TextView.class);
    // Both the call icon and the surrounding RelativeLayout of the creating staff card are
    // clickable. They report to the same handler and are distinguished only by id.
    view = Utils.findRequiredView(source, R.id.btn_call_created_staff, "field 'btnCallCreatedStaff' and method 'onViewClicked'");
    target.btnCallCreatedStaff = Utils.castView(view, R.id.btn_call_created_staff, "field 'btnCallCreatedStaff'", ImageView.class);
    btnCallCreatedStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_created_staff, "field 'btnCreatedStaff' and method 'onViewClicked'");
    target.btnCreatedStaff = Utils.castView(view, R.id.btn_created_staff, "field 'btnCreatedStaff'", RelativeLayout.class);
    btnCreatedStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewCreatedStaff = Utils.findRequiredViewAsType(source, R.id.view_created_staff, "field 'viewCreatedStaff'", CardView.class);
    target.imgReceivedStaff = Utils.findRequiredViewAsType(source, R.id.img_received_staff, "field 'imgReceivedStaff'", CircleImageView.class);
    target.txtReceivedStaffName = Utils.findRequiredViewAsType(source, R.id.txt_received_staff_name, "field 'txtReceivedStaffName'", TextView.class);
    target.txtReceivedStaffDepartment = Utils.findRequiredViewAsType(source, R.id.txt_received_staff_department, "field 'txtReceivedStaffDepartment'", TextView.class);
    // The same icon and layout pair as for the creating staff, here bound to the receiving staff
    // card with its own ids.
    view = Utils.findRequiredView(source, R.id.btn_call_received_staff, "field 'btnCallReceivedStaff' and method 'onViewClicked'");
    target.btnCallReceivedStaff = Utils.castView(view, R.id.btn_call_received_staff, "field 'btnCallReceivedStaff'", ImageView.class);
    btnCallReceivedStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_received_staff, "field 'btnReceivedStaff' and method 'onViewClicked'");
    target.btnReceivedStaff = Utils.castView(view, R.id.btn_received_staff, "field 'btnReceivedStaff'", RelativeLayout.class);
    btnReceivedStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtStaffGetTaskAt = Utils.findRequiredViewAsType(source, R.id.txt_staff_get_task_at, "field 'txtStaffGetTaskAt'", TextView.class);
    target.viewReceivedStaff = Utils.findRequiredViewAsType(source, R.id.view_received_staff, "field 'viewReceivedStaff'", CardView.class);
    // A second ViewPager, separate from vpImageTask, whose own indicator is bound further down.
    target.vpImageResult = Utils.findRequiredViewAsType(source, R.id.vp_image_result, "field 'vpImageResult'", ViewPager.class);
    target.txtResultFinishedAt = Utils.findRequiredViewAsType(source, R.id.txt_result_finished_at, "field 'txtResultFinishedAt'", TextView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.view_result, "field 'viewResult'", CardView.class);
    // Each statistics value is bound as a text view plus its enclosing LinearLayout, as two
    // independent fields of the activity.
    target.txtStatistical = Utils.findRequiredViewAsType(source, R.id.txt_statistical, "field 'txtStatistical'", TextView.class);
    target.txtTimeCreateReceive = Utils.findRequiredViewAsType(source, R.id.txt_time_create_receive, "field 'txtTimeCreateReceive'", TextView.class);
    target.lnTimeCreateReceive = Utils.findRequiredViewAsType(source, R.id.ln_time_create_receive, "field 'lnTimeCreateReceive'", LinearLayout.class);
    target.txtTimeReceiveFinish = Utils.findRequiredViewAsType(source, R.id.txt_time_receive_finish, "field 'txtTimeReceiveFinish'", TextView.class);
    target.lnTimeReceiveFinish = Utils.findRequiredViewAsType(source, R.id.ln_time_receive_finish, "field 'lnTimeReceiveFinish'", LinearLayout.class);
    target.txtTimeCreateFinish = Utils.findRequiredViewAsType(source, R.id.txt_time_create_finish, "field 'txtTimeCreateFinish'", TextView.class);
    target.lnTimeCreateFinish = Utils.findRequiredViewAsType(source, R.id.ln_time_create_finish, "field 'lnTimeCreateFinish'", LinearLayout.class);
    target.txtConclude = Utils.findRequiredViewAsType(source, R.id.txt_conclude, "field 'txtConclude'", TextView.class);
    target.lnConclude = Utils.findRequiredViewAsType(source, R.id.ln_conclude, "field 'lnConclude'", LinearLayout.class);
    target.viewStatistical = Utils.findRequiredViewAsType(source, R.id.view_statistical, "field 'viewStatistical'", CardView.class);
    // Only the reference is bound here. No adapter or layout manager is set on the RecyclerView in
    // this class.
    target.rcvTimeline = Utils.findRequiredViewAsType(source, R.id.rcv_timeline, "field 'rcvTimeline'", RecyclerView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'viewAll'", ScrollView.class);
    // The action buttons use the clans FloatingActionButton type. castView rejects any other
    // floating button class placed under these ids.
    view = Utils.findRequiredView(source, R.id.btn_get_task, "field 'btnGetTask' and method 'onViewClicked'");
    target.btnGetTask = Utils.castView(view, R.id.btn_get_task, "field 'btnGetTask'", FloatingActionButton.class);
    btnGetTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_give_task, "field 'btnGiveTask' and method 'onViewClicked'");
    target.btnGiveTask = Utils.castView(view, R.id.btn_give_task, "field 'btnGiveTask'", FloatingActionButton.class);
    btnGiveTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", FloatingActionButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", FloatingActionButton.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_extend, "field 'btnExtend' and method 'onViewClicked'");
    target.btnExtend = Utils.castView(view, R.id.btn_extend, "field 'btnExtend'", FloatingActionButton.class);
    btnExtendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_extend, "field 'btnConfirmExtend' and method 'onViewClicked'");
    target.btnConfirmExtend = Utils.castView(view, R.id.btn_confirm_extend, "field 'btnConfirmExtend'", FloatingActionButton.class);
    btnConfirmExtendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The menu holding the action buttons is bound without a listener here, so none of its taps
    // pass through onViewClicked.
    target.menuAction = Utils.findRequiredViewAsType(source, R.id.menu_action, "field 'menuAction'", FloatingActionMenu.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtResultContent = Utils.findRequiredViewAsType(source, R.id.txt_result_content, "field 'txtResultContent'", TextView.class);
    target.viewResultContent = Utils.findRequiredViewAsType(source, R.id.view_result_content, "field 'viewResultContent'", LinearLayout.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", LinearLayout.class);
    // Both indicators are only bound here. Nothing in this class links either one to its
    // ViewPager.
    target.indicatorTask = Utils.findRequiredViewAsType(source, R.id.indicator_task, "field 'indicatorTask'", CircleIndicator.class);
    target.indicatorResult = Utils.findRequiredViewAsType(source, R.id.indicator_result, "field 'indicatorResult'", CircleIndicator.class);
    target.viewImageTask = Utils.findRequiredViewAsType(source, R.id.view_image_task, "field 'viewImageTask'", RelativeLayout.class);
    target.viewImageResult = Utils.findRequiredViewAsType(source, R.id.view_image_result, "field 'viewImageResult'", RelativeLayout.class);
    // btnMore is an ImageView rather than a floating button, yet it goes through the same shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", ImageView.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnReopen is bound after the other action buttons but follows the same scheme. Its place in
    // the sequence only decides which error appears first when several ids are missing.
    view = Utils.findRequiredView(source, R.id.btn_reopen, "field 'btnReopen' and method 'onViewClicked'");
    target.btnReopen = Utils.castView(view, R.id.btn_reopen, "field 'btnReopen'", FloatingActionButton.class);
    btnReopenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcvSupporter = Utils.findRequiredViewAsType(source, R.id.rcv_supporter, "field 'rcvSupporter'", RecyclerView.class);
    target.txtSupporter = Utils.findRequiredViewAsType(source, R.id.txt_supporter, "field 'txtSupporter'", TextView.class);
    target.txtTemplate = Utils.findRequiredViewAsType(source, R.id.txt_template, "field 'txtTemplate'", TextView.class);
    // The inspection buttons are cast to the platform Button, so any Button subclass in the layout
    // passes.
    view = Utils.findRequiredView(source, R.id.btn_create_inspection, "field 'btnCreateInspection' and method 'onViewClicked'");
    target.btnCreateInspection = Utils.castView(view, R.id.btn_create_inspection, "field 'btnCreateInspection'", Button.class);
    btnCreateInspectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewTemplate = Utils.findRequiredViewAsType(source, R.id.view_template, "field 'viewTemplate'", CardView.class);
    target.txtInspection = Utils.findRequiredViewAsType(source, R.id.txt_inspection, "field 'txtInspection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_detail_inspection, "field 'btnDetailInspection' and method 'onViewClicked'");
    target.btnDetailInspection = Utils.castView(view, R.id.btn_detail_inspection, "field 'btnDetailInspection'", Button.class);
    btnDetailInspectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewInspection = Utils.findRequiredViewAsType(source, R.id.view_inspection, "field 'viewInspection'", CardView.class);
    target.txtNumberCmt = Utils.findRequiredViewAsType(source, R.id.txt_number_cmt, "field 'txtNumberCmt'", TextView.class);
    // A whole CardView is made clickable, so a tap anywhere on the comment card reaches
    // onViewClicked with the card as the clicked view.
    view = Utils.findRequiredView(source, R.id.view_comment, "field 'viewComment' and method 'onViewClicked'");
    target.viewComment = Utils.castView(view, R.id.view_comment, "field 'viewComment'", CardView.class);
    viewCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnRead is the last clickable view bound, and unbind also detaches it last.
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", FloatingActionButton.class);
    btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtCustomer = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'txtCustomer'", TextView.class);
    target.lnCustomer = Utils.findRequiredViewAsType(source, R.id.ln_customer, "field 'lnCustomer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target has been
    // nulled.
    TaskDetailActivity target = this.target;
    // A second call throws instead of returning quietly, so a double unbind surfaces as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the remaining steps, so the guard above trips on any later call even if a step
    // below throws partway.
    this.target = null;

    // After this block, code in the activity that reads any of these view fields gets null.
    // Callbacks that may arrive after unbind therefore have to check for it.
    target.imgBack = null;
    target.txtTitle = null;
    target.titleView = null;
    target.txtChecklist = null;
    target.viewChecklist = null;
    target.vpImageTask = null;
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
    target.imgCreatedStaff = null;
    target.txtCreatedStaffName = null;
    target.txtCreatedStaffDepartment = null;
    target.btnCallCreatedStaff = null;
    target.btnCreatedStaff = null;
    target.viewCreatedStaff = null;
    target.imgReceivedStaff = null;
    target.txtReceivedStaffName = null;
    target.txtReceivedStaffDepartment = null;
    target.btnCallReceivedStaff = null;
    target.btnReceivedStaff = null;
    target.txtStaffGetTaskAt = null;
    target.viewReceivedStaff = null;
    target.vpImageResult = null;
    target.txtResultFinishedAt = null;
    target.viewResult = null;
    target.txtStatistical = null;
    target.txtTimeCreateReceive = null;
    target.lnTimeCreateReceive = null;
    target.txtTimeReceiveFinish = null;
    target.lnTimeReceiveFinish = null;
    target.txtTimeCreateFinish = null;
    target.lnTimeCreateFinish = null;
    target.txtConclude = null;
    target.lnConclude = null;
    target.viewStatistical = null;
    target.rcvTimeline = null;
    target.viewAll = null;
    target.btnGetTask = null;
    target.btnGiveTask = null;
    target.btnNext = null;
    target.btnFinish = null;
    target.btnExtend = null;
    target.btnConfirmExtend = null;
    target.menuAction = null;
    target.img = null;
    target.txtResultContent = null;
    target.viewResultContent = null;
    target.emptyState = null;
    target.indicatorTask = null;
    target.indicatorResult = null;
    target.viewImageTask = null;
    target.viewImageResult = null;
    target.btnMore = null;
    target.btnReopen = null;
    target.rcvSupporter = null;
    target.txtSupporter = null;
    target.txtTemplate = null;
    target.btnCreateInspection = null;
    target.viewTemplate = null;
    target.txtInspection = null;
    target.btnDetailInspection = null;
    target.viewInspection = null;
    target.txtNumberCmt = null;
    target.viewComment = null;
    target.btnRead = null;
    target.txtCustomer = null;
    target.lnCustomer = null;

    // Removing the listener matters because each anonymous listener holds the activity. A view
    // that outlives the activity would otherwise keep it reachable and could call onViewClicked on
    // an unbound activity.
    imgBackView.setOnClickListener(null);
    // Then the private reference is dropped. Every pair below follows the same order, clearing the
    // listener before the reference, since the listener cannot be reached once the field is null.
    imgBackView = null;
    btnSeenView.setOnClickListener(null);
    btnSeenView = null;
    btnCallCreatedStaffView.setOnClickListener(null);
    btnCallCreatedStaffView = null;
    btnCreatedStaffView.setOnClickListener(null);
    btnCreatedStaffView = null;
    btnCallReceivedStaffView.setOnClickListener(null);
    btnCallReceivedStaffView = null;
    btnReceivedStaffView.setOnClickListener(null);
    btnReceivedStaffView = null;
    btnGetTaskView.setOnClickListener(null);
    btnGetTaskView = null;
    btnGiveTaskView.setOnClickListener(null);
    btnGiveTaskView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    btnExtendView.setOnClickListener(null);
    btnExtendView = null;
    btnConfirmExtendView.setOnClickListener(null);
    btnConfirmExtendView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnReopenView.setOnClickListener(null);
    btnReopenView = null;
    btnCreateInspectionView.setOnClickListener(null);
    btnCreateInspectionView = null;
    btnDetailInspectionView.setOnClickListener(null);
    btnDetailInspectionView = null;
    viewCommentView.setOnClickListener(null);
    viewCommentView = null;
    btnReadView.setOnClickListener(null);
    btnReadView = null;
  }
}
