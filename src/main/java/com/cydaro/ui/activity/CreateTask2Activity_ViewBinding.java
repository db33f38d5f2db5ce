/*
 * Connects CreateTask2Activity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the activity, and gives the six clickable controls
 * listeners that forward to onViewClicked. Those clickable views are also kept here so that unbind
 * can detach their listeners. Construction must happen after the layout is set, and unbind may run
 * only once; after it, the activity's view fields are null.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class CreateTask2Activity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null in unbind, which is how a second unbind is detected.
     */
    private CreateTask2Activity target;

    /**
     * Clickable views are kept only so their listeners can be removed in unbind.
     */
    private View imgBackClickView;
    private View btnAddImageClickView;
    private View btnDeadlineClickView;
    private View btnAddWorkerClickView;
    private View btnCancelClickView;
    private View btnSaveClickView;

    @UiThread
    public CreateTask2Activity_ViewBinding(CreateTask2Activity target) {
        // Uses the window's decor view as the root, so any id in the activity's whole view tree
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateTask2Activity_ViewBinding(CreateTask2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackClickView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are found and cast in one call, so a view of the wrong type
        // also fails here rather than later.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtChecklist = Utils.findRequiredViewAsType(source, R.id.txt_checklist, "field 'txtChecklist'", TextView.class);
        target.viewChecklist = Utils.findRequiredViewAsType(source, R.id.view_checklist, "field 'viewChecklist'", LinearLayout.class);
        target.edtDescribe = Utils.findRequiredViewAsType(source, R.id.edt_describe, "field 'edtDescribe'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_add_image, "field 'btnAddImage' and method 'onViewClicked'");
        target.btnAddImage = Utils.castView(view, R.id.btn_add_image, "field 'btnAddImage'", TextView.class);
        btnAddImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
        target.rbLevel3 = Utils.findRequiredViewAsType(source, R.id.rb_level_3, "field 'rbLevel3'", RadioButton.class);
        target.rbLevel2 = Utils.findRequiredViewAsType(source, R.id.rb_level_2, "field 'rbLevel2'", RadioButton.class);
        target.rbLevel1 = Utils.findRequiredViewAsType(source, R.id.rb_level_1, "field 'rbLevel1'", RadioButton.class);
        target.segmented = Utils.findRequiredViewAsType(source, R.id.segmented, "field 'segmented'", SegmentedGroup.class);
        target.swDeadline = Utils.findRequiredViewAsType(source, R.id.sw_deadline, "field 'swDeadline'", Switch.class);
        target.twoHours = Utils.findRequiredViewAsType(source, R.id.two_hours, "field 'twoHours'", RadioButton.class);
        target.fourHours = Utils.findRequiredViewAsType(source, R.id.four_hours, "field 'fourHours'", RadioButton.class);
        target.aDay = Utils.findRequiredViewAsType(source, R.id.a_day, "field 'aDay'", RadioButton.class);
        target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", RadioButton.class);
        // Both SegmentedGroups are bound as their concrete type, which lets the activity call
        // RadioGroup methods such as getCheckedRadioButtonId and setOnCheckedChangeListener on
        // them.
        target.segmentedDeadline = Utils.findRequiredViewAsType(source, R.id.segmented_deadline, "field 'segmentedDeadline'", SegmentedGroup.class);
        target.txtDeadline = Utils.findRequiredViewAsType(source, R.id.txt_deadline, "field 'txtDeadline'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_deadline, "field 'btnDeadline' and method 'onViewClicked'");
        target.btnDeadline = Utils.castView(view, R.id.btn_deadline, "field 'btnDeadline'", LinearLayout.class);
        btnDeadlineClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_worker, "field 'btnAddWorker' and method 'onViewClicked'");
        target.btnAddWorker = Utils.castView(view, R.id.btn_add_worker, "field 'btnAddWorker'", TextView.class);
        btnAddWorkerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcvWorker = Utils.findRequiredViewAsType(source, R.id.rcv_worker, "field 'rcvWorker'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveClickView = view;
        // Every clickable control routes to the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateTask2Activity target = this.target;
        // target is cleared before the fields, so a second call fails at once with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once unbound.
        target.imgBack = null;
        target.txtTitle = null;
        target.txtChecklist = null;
        target.viewChecklist = null;
        target.edtDescribe = null;
        target.btnAddImage = null;
        target.rcvImage = null;
        target.rbLevel3 = null;
        target.rbLevel2 = null;
        target.rbLevel1 = null;
        target.segmented = null;
        target.swDeadline = null;
        target.twoHours = null;
        target.fourHours = null;
        target.aDay = null;
        target.other = null;
        target.segmentedDeadline = null;
        target.txtDeadline = null;
        target.btnDeadline = null;
        target.btnAddWorker = null;
        target.rcvWorker = null;
        target.btnCancel = null;
        target.btnSave = null;

        // Listeners are removed as well, because each anonymous listener captures target and would
        // otherwise keep the activity reachable through its view.
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
        btnAddImageClickView.setOnClickListener(null);
        btnAddImageClickView = null;
        btnDeadlineClickView.setOnClickListener(null);
        btnDeadlineClickView = null;
        btnAddWorkerClickView.setOnClickListener(null);
        btnAddWorkerClickView = null;
        btnCancelClickView.setOnClickListener(null);
        btnCancelClickView = null;
        btnSaveClickView.setOnClickListener(null);
        btnSaveClickView = null;
    }
}
