/*
 * Connects SettingGroupChatActivity's annotated fields to views in its layout, routes clicks on
 * eight of them to onViewClicked, and undoes all of this in unbind. The constructor looks up each
 * view by id, casts it to the field's type and stores it on the target; clickable views are also
 * kept in fields of their own so unbind can remove their listeners. A binding can be released
 * once: unbind clears the target and a second call throws.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingGroupChatActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private SettingGroupChatActivity target;

  /**
   * These references are kept only so unbind can detach each click listener and drop the view.
   */
  private View imgBackClickable;
  private View imgAvatarClickable;
  private View txtNameClickable;
  private View btnShowClickable;
  private View btnLeaveClickable;
  private View btnAddClickable;
  private View switchCanSeeClickable;
  private View switchCanAnswerClickable;

  @UiThread
  public SettingGroupChatActivity_ViewBinding(SettingGroupChatActivity target) {
    // The activity form searches from the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingGroupChatActivity_ViewBinding(final SettingGroupChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the id is
    // absent from the layout, and castView does the same when the view has a different type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickable = view;
    // The debounced listener forwards the clicked view to onViewClicked, which dispatches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    imgAvatarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'txtName' and method 'onViewClicked'");
    target.txtName = Utils.castView(view, R.id.txt_name, "field 'txtName'", TextView.class);
    txtNameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtMember = Utils.findRequiredViewAsType(source, R.id.txt_member, "field 'txtMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_show, "field 'btnShow' and method 'onViewClicked'");
    target.btnShow = Utils.castView(view, R.id.btn_show, "field 'btnShow'", TextView.class);
    btnShowClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvMember = Utils.findRequiredViewAsType(source, R.id.rcv_member, "field 'rcvMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_leave, "field 'btnLeave' and method 'onViewClicked'");
    target.btnLeave = Utils.castView(view, R.id.btn_leave, "field 'btnLeave'", TextView.class);
    btnLeaveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", LinearLayout.class);
    btnAddClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switches also get a click listener, but onViewClicked has no case for their ids, so the
    // click falls to default; checked changes reach the listeners set in initializeComponents.
    view = Utils.findRequiredView(source, R.id.switchCanSee, "field 'switchCanSee' and method 'onViewClicked'");
    target.switchCanSee = Utils.castView(view, R.id.switchCanSee, "field 'switchCanSee'", Switch.class);
    switchCanSeeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchCanAnswer, "field 'switchCanAnswer' and method 'onViewClicked'");
    target.switchCanAnswer = Utils.castView(view, R.id.switchCanAnswer, "field 'switchCanAnswer'", Switch.class);
    switchCanAnswerClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCanSee = Utils.findRequiredViewAsType(source, R.id.rlCanSee, "field 'rlCanSee'", RelativeLayout.class);
    target.rlCanAnswer = Utils.findRequiredViewAsType(source, R.id.rlCanAnswer, "field 'rlCanAnswer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingGroupChatActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the listeners can still be removed afterwards because the
    // clickable views are held separately.
    target.imgBack = null;
    target.txtTitle = null;
    target.imgAvatar = null;
    target.txtName = null;
    target.txtMember = null;
    target.btnShow = null;
    target.rcvMember = null;
    target.btnLeave = null;
    target.btnAdd = null;
    target.switchCanSee = null;
    target.switchCanAnswer = null;
    target.rlCanSee = null;
    target.rlCanAnswer = null;

    // Removing the listeners drops their references to target, so views that outlive the activity
    // no longer keep it reachable through them.
    imgBackClickable.setOnClickListener(null);
    imgBackClickable = null;
    imgAvatarClickable.setOnClickListener(null);
    imgAvatarClickable = null;
    txtNameClickable.setOnClickListener(null);
    txtNameClickable = null;
    btnShowClickable.setOnClickListener(null);
    btnShowClickable = null;
    btnLeaveClickable.setOnClickListener(null);
    btnLeaveClickable = null;
    btnAddClickable.setOnClickListener(null);
    btnAddClickable = null;
    switchCanSeeClickable.setOnClickListener(null);
    switchCanSeeClickable = null;
    switchCanAnswerClickable.setOnClickListener(null);
    switchCanAnswerClickable = null;
  }
}
