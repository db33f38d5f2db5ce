/*
 * Connects SetNameAvatarGroupChatActivity to its layout. It finds the picker image, name field,
 * member label and member list and stores them in the activity's fields. Clicks on the picker
 * image, close button and done button go to the activity's onViewClicked. The close and done
 * buttons get listeners but no activity field, so this binding keeps all three clickable views
 * itself for unbind to detach. unbind clears every reference and throws if called twice.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetNameAvatarGroupChatActivity_ViewBinding implements Unbinder {
    private SetNameAvatarGroupChatActivity target;

    /**
     * The picker image, also stored in the activity, kept here so unbind can detach its listener.
     */
    private View view7f0a0119;

    /**
     * The close and done buttons are held only here, so this is the sole way unbind can reach them
     * to clear their listeners.
     */
    private View view7f0a0047;

    private View view7f0a0055;

    @UiThread
    public SetNameAvatarGroupChatActivity_ViewBinding(SetNameAvatarGroupChatActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetNameAvatarGroupChatActivity_ViewBinding(final SetNameAvatarGroupChatActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_pick_image, "field 'imgPickImage' and method 'onViewClicked'");
        target.imgPickImage = Utils.castView(view, R.id.img_pick_image, "field 'imgPickImage'", CircleImageView.class);
        view7f0a0119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edt_group_name, "field 'edtGroupName'", EditText.class);
        target.txtMember = Utils.findRequiredViewAsType(source, R.id.txt_member, "field 'txtMember'", TextView.class);
        target.rcvMember = Utils.findRequiredViewAsType(source, R.id.rcv_member, "field 'rcvMember'", RecyclerView.class);
        // Only the click handler needs this view, so it is not cast or stored in the activity.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        view7f0a0047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_done, "method 'onViewClicked'");
        view7f0a0055 = view;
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
        SetNameAvatarGroupChatActivity target = this.target;
        // A repeated call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPickImage = null;
        target.edtGroupName = null;
        target.txtMember = null;
        target.rcvMember = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view7f0a0119.setOnClickListener(null);
        view7f0a0119 = null;
        view7f0a0047.setOnClickListener(null);
        view7f0a0047 = null;
        view7f0a0055.setOnClickListener(null);
        view7f0a0055 = null;
    }
}
