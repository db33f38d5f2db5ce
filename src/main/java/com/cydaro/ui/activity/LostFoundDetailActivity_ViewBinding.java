/*
 * Connects the detail activity's fields to the views in its layout by id and checks each view's
 * type. It attaches click listeners to four buttons, the back button and the three action buttons,
 * all of which forward to onViewClicked. unbind undoes all of this. The constructor runs first,
 * and unbind may run only once afterwards; a second call throws. Every lookup is "required", so a
 * layout missing any of these ids fails at bind time rather than leaving a null field.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class LostFoundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a second unbind detects that and
   * throws.
   */
  private LostFoundDetailActivity target;

  /**
   * The four clickable views are kept so unbind can remove the listeners it attached to them.
   */
  private View btnBackView;
  private View btnUpdateUserFoundView;
  private View btnUpdateUserLostView;
  private View btnReturnUserFoundView;

  @UiThread
  public LostFoundDetailActivity_ViewBinding(LostFoundDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LostFoundDetailActivity_ViewBinding(final LostFoundDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an error naming the field and method if the id is not in the layout. The
    // view is fetched as a plain View first so it can both be cast into the field and have its
    // listener attached.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of clicks reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are fetched and type-checked in a single call. A view of the
    // wrong class fails here with the field name in the message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager.class);
    target.indicatorTask = Utils.findRequiredViewAsType(source, R.id.indicator_task, "field 'indicatorTask'", CircleIndicator.class);
    target.viewImageTask = Utils.findRequiredViewAsType(source, R.id.view_image_task, "field 'viewImageTask'", RelativeLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.txtStorage = Utils.findRequiredViewAsType(source, R.id.txt_storage, "field 'txtStorage'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.imgAvatarLost = Utils.findRequiredViewAsType(source, R.id.img_avatar_lost, "field 'imgAvatarLost'", CircleImageView.class);
    target.txtLostName = Utils.findRequiredViewAsType(source, R.id.txt_lost_name, "field 'txtLostName'", TextView.class);
    target.txtLostRoom = Utils.findRequiredViewAsType(source, R.id.txt_lost_room, "field 'txtLostRoom'", TextView.class);
    target.txtLostAddress = Utils.findRequiredViewAsType(source, R.id.txt_lost_address, "field 'txtLostAddress'", TextView.class);
    target.txtLostMail = Utils.findRequiredViewAsType(source, R.id.txt_lost_mail, "field 'txtLostMail'", TextView.class);
    target.txtLostPhone = Utils.findRequiredViewAsType(source, R.id.txt_lost_phone, "field 'txtLostPhone'", TextView.class);
    target.viewLost = Utils.findRequiredViewAsType(source, R.id.view_lost, "field 'viewLost'", CardView.class);
    target.imgFoundAvatar = Utils.findRequiredViewAsType(source, R.id.img_found_avatar, "field 'imgFoundAvatar'", CircleImageView.class);
    target.txtFoundName = Utils.findRequiredViewAsType(source, R.id.txt_found_name, "field 'txtFoundName'", TextView.class);
    target.txtFoundRoom = Utils.findRequiredViewAsType(source, R.id.txt_found_room, "field 'txtFoundRoom'", TextView.class);
    target.txtFoundAddress = Utils.findRequiredViewAsType(source, R.id.txt_found_address, "field 'txtFoundAddress'", TextView.class);
    target.txtFoundMail = Utils.findRequiredViewAsType(source, R.id.txt_found_mail, "field 'txtFoundMail'", TextView.class);
    target.txtFoundPhone = Utils.findRequiredViewAsType(source, R.id.txt_found_phone, "field 'txtFoundPhone'", TextView.class);
    target.viewFound = Utils.findRequiredViewAsType(source, R.id.view_found, "field 'viewFound'", CardView.class);
    target.rcvTimeline = Utils.findRequiredViewAsType(source, R.id.rcv_timeline, "field 'rcvTimeline'", RecyclerView.class);
    target.menuAction = Utils.findRequiredViewAsType(source, R.id.menu_action, "field 'menuAction'", FloatingActionMenu.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
    target.viewDesc = Utils.findRequiredViewAsType(source, R.id.view_desc, "field 'viewDesc'", CardView.class);
    // Each action button repeats the back button's pattern: find, cast into the field, remember
    // for unbind, and forward clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_update_user_found, "field 'btnUpdateUserFound' and method 'onViewClicked'");
    target.btnUpdateUserFound = Utils.castView(view, R.id.btn_update_user_found, "field 'btnUpdateUserFound'", FloatingActionButton.class);
    btnUpdateUserFoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_user_lost, "field 'btnUpdateUserLost' and method 'onViewClicked'");
    target.btnUpdateUserLost = Utils.castView(view, R.id.btn_update_user_lost, "field 'btnUpdateUserLost'", FloatingActionButton.class);
    btnUpdateUserLostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return_user_found, "field 'btnReturnUserFound' and method 'onViewClicked'");
    target.btnReturnUserFound = Utils.castView(view, R.id.btn_return_user_found, "field 'btnReturnUserFound'", FloatingActionButton.class);
    btnReturnUserFoundView = view;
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
    // The target is read into a local and cleared before anything else, so a repeated call fails
    // immediately with IllegalStateException.
    LostFoundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.btnBack = null;
    target.txtTitle = null;
    target.vpImage = null;
    target.indicatorTask = null;
    target.viewImageTask = null;
    target.txtName = null;
    target.txtLocation = null;
    target.txtStorage = null;
    target.txtType = null;
    target.txtCode = null;
    target.txtStatus = null;
    target.txtDesc = null;
    target.imgAvatarLost = null;
    target.txtLostName = null;
    target.txtLostRoom = null;
    target.txtLostAddress = null;
    target.txtLostMail = null;
    target.txtLostPhone = null;
    target.viewLost = null;
    target.imgFoundAvatar = null;
    target.txtFoundName = null;
    target.txtFoundRoom = null;
    target.txtFoundAddress = null;
    target.txtFoundMail = null;
    target.txtFoundPhone = null;
    target.viewFound = null;
    target.rcvTimeline = null;
    target.menuAction = null;
    target.view = null;
    target.viewDesc = null;
    target.btnUpdateUserFound = null;
    target.btnUpdateUserLost = null;
    target.btnReturnUserFound = null;

    // Clearing the listeners matters because each anonymous listener holds the activity; dropping
    // them releases it from the views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnUpdateUserFoundView.setOnClickListener(null);
    btnUpdateUserFoundView = null;
    btnUpdateUserLostView.setOnClickListener(null);
    btnUpdateUserLostView = null;
    btnReturnUserFoundView.setOnClickListener(null);
    btnReturnUserFoundView = null;
  }
}
