/*
 * Wires TaskReportFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's field and attaches a debouncing click listener that forwards to
 * onViewClicked. A second private reference to every clickable view is kept, so unbind can detach
 * the listeners after the fragment's fields are cleared. The two containers are bound as fields
 * only, and txt_region is bound as a click target only, with no field on the fragment. unbind may
 * run once; a second call throws because target is already null.
 */
package com.cydaro.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

public class TaskReportFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also makes it the marker that bindings were already cleared.
   */
  private TaskReportFragment target;

  private View txtTaskForStateClickView;

  private View txtTaskForPartClickView;

  private View txtTaskForTimeClickView;

  private View txtTaskTypeClickView;

  private View btnMonthlySynthesisClickView;

  private View btnAnnualSynthesisClickView;

  private View btnQuarterMonthClickView;

  private View btnQuarterYearClickView;

  private View txtStateClickView;

  private View txtTypeClickView;

  private View txtPersonnelClickView;

  private View txtDateClickView;

  private View btnWeeklySynthesisClickView;

  private View btnQuarterWeekClickView;

  /**
   * The only reference to the region entry, since the fragment declares no field for it.
   */
  private View txtRegionClickView;

  /**
   * source is the root of the fragment's inflated layout; lookups and listener setup happen on the
   * UI thread.
   */
  @UiThread
  public TaskReportFragment_ViewBinding(final TaskReportFragment target, View source) {
    this.target = target;

    // Reused holder for each view found by id before it is cast and stored.
    View view;
    // findRequiredView fails with an exception when the id is absent from source; the description
    // string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.txtTaskForState, "field 'txtTaskForState' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before the fragment field is assigned.
    target.txtTaskForState = Utils.castView(view, R.id.txtTaskForState, "field 'txtTaskForState'", TextView.class);
    txtTaskForStateClickView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap does not open the report twice; doClick passes the tapped view to onViewClicked, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping this entry opens QuarterReportActivity.
    view = Utils.findRequiredView(source, R.id.txtTaskForPart, "field 'txtTaskForPart' and method 'onViewClicked'");
    target.txtTaskForPart = Utils.castView(view, R.id.txtTaskForPart, "field 'txtTaskForPart'", TextView.class);
    txtTaskForPartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping this entry opens TimeReportActivity.
    view = Utils.findRequiredView(source, R.id.txtTaskForTime, "field 'txtTaskForTime' and method 'onViewClicked'");
    target.txtTaskForTime = Utils.castView(view, R.id.txtTaskForTime, "field 'txtTaskForTime'", TextView.class);
    txtTaskForTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping this entry opens TaskTypeReportActivity.
    view = Utils.findRequiredView(source, R.id.txtTaskType, "field 'txtTaskType' and method 'onViewClicked'");
    target.txtTaskType = Utils.castView(view, R.id.txtTaskType, "field 'txtTaskType'", TextView.class);
    txtTaskTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens MonthlySynthesisReportActivity; one of the six buttons the fragment hides when it has
    // arguments.
    view = Utils.findRequiredView(source, R.id.btn_monthly_synthesis, "field 'btnMonthlySynthesis' and method 'onViewClicked'");
    target.btnMonthlySynthesis = Utils.castView(view, R.id.btn_monthly_synthesis, "field 'btnMonthlySynthesis'", TextView.class);
    btnMonthlySynthesisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens AnnualSynthesisReportActivity; also hidden when arguments are present.
    view = Utils.findRequiredView(source, R.id.btn_annual_synthesis, "field 'btnAnnualSynthesis' and method 'onViewClicked'");
    target.btnAnnualSynthesis = Utils.castView(view, R.id.btn_annual_synthesis, "field 'btnAnnualSynthesis'", TextView.class);
    btnAnnualSynthesisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens QuarterTaskMonthReportActivity; also hidden when arguments are present.
    view = Utils.findRequiredView(source, R.id.btn_quarter_month, "field 'btnQuarterMonth' and method 'onViewClicked'");
    target.btnQuarterMonth = Utils.castView(view, R.id.btn_quarter_month, "field 'btnQuarterMonth'", TextView.class);
    btnQuarterMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens QuarterTaskYearReportActivity; also hidden when arguments are present.
    view = Utils.findRequiredView(source, R.id.btn_quarter_year, "field 'btnQuarterYear' and method 'onViewClicked'");
    target.btnQuarterYear = Utils.castView(view, R.id.btn_quarter_year, "field 'btnQuarterYear'", TextView.class);
    btnQuarterYearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container with no listener: findRequiredViewAsType does the lookup and the type check in one
    // call.
    target.viewNotLeader = Utils.findRequiredViewAsType(source, R.id.view_not_leader, "field 'viewNotLeader'", LinearLayout.class);
    // Opens AccountStateReportActivity.
    view = Utils.findRequiredView(source, R.id.txt_state, "field 'txtState' and method 'onViewClicked'");
    target.txtState = Utils.castView(view, R.id.txt_state, "field 'txtState'", TextView.class);
    txtStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens AccountTaskTypeReportActivity.
    view = Utils.findRequiredView(source, R.id.txt_type, "field 'txtType' and method 'onViewClicked'");
    target.txtType = Utils.castView(view, R.id.txt_type, "field 'txtType'", TextView.class);
    txtTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens AccountPersonnelReportActivity.
    view = Utils.findRequiredView(source, R.id.txt_personnel, "field 'txtPersonnel' and method 'onViewClicked'");
    target.txtPersonnel = Utils.castView(view, R.id.txt_personnel, "field 'txtPersonnel'", TextView.class);
    txtPersonnelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens AccountDateReportActivity.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'txtDate' and method 'onViewClicked'");
    target.txtDate = Utils.castView(view, R.id.txt_date, "field 'txtDate'", TextView.class);
    txtDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second container, bound as a field only; the fragment toggles its visibility by user type.
    target.viewLeader = Utils.findRequiredViewAsType(source, R.id.view_leader, "field 'viewLeader'", LinearLayout.class);
    // Opens WeeklySynthesisReportActivity; also hidden when arguments are present.
    view = Utils.findRequiredView(source, R.id.btn_weekly_synthesis, "field 'btnWeeklySynthesis' and method 'onViewClicked'");
    target.btnWeeklySynthesis = Utils.castView(view, R.id.btn_weekly_synthesis, "field 'btnWeeklySynthesis'", TextView.class);
    btnWeeklySynthesisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens QuarterTaskWeekReportActivity; also hidden when arguments are present.
    view = Utils.findRequiredView(source, R.id.btn_quarter_week, "field 'btnQuarterWeek' and method 'onViewClicked'");
    target.btnQuarterWeek = Utils.castView(view, R.id.btn_quarter_week, "field 'btnQuarterWeek'", TextView.class);
    btnQuarterWeekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only: there is no cast and no fragment field, and the description names only the
    // method. Taps open RegionReportActivity.
    view = Utils.findRequiredView(source, R.id.txt_region, "method 'onViewClicked'");
    txtRegionClickView = view;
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
    // The local copy lets the field be nulled first, so a repeated call reaches the null check and
    // throws.
    TaskReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment sees null in each of these fields.
    target.txtTaskForState = null;
    target.txtTaskForPart = null;
    target.txtTaskForTime = null;
    target.txtTaskType = null;
    target.btnMonthlySynthesis = null;
    target.btnAnnualSynthesis = null;
    target.btnQuarterMonth = null;
    target.btnQuarterYear = null;
    target.viewNotLeader = null;
    target.txtState = null;
    target.txtType = null;
    target.txtPersonnel = null;
    target.txtDate = null;
    target.viewLeader = null;
    target.btnWeeklySynthesis = null;
    target.btnQuarterWeek = null;

    // Listeners are removed through the binding's own references, because the fragment fields were
    // just cleared and txt_region never had a field.
    txtTaskForStateClickView.setOnClickListener(null);
    txtTaskForStateClickView = null;
    txtTaskForPartClickView.setOnClickListener(null);
    txtTaskForPartClickView = null;
    txtTaskForTimeClickView.setOnClickListener(null);
    txtTaskForTimeClickView = null;
    txtTaskTypeClickView.setOnClickListener(null);
    txtTaskTypeClickView = null;
    btnMonthlySynthesisClickView.setOnClickListener(null);
    btnMonthlySynthesisClickView = null;
    btnAnnualSynthesisClickView.setOnClickListener(null);
    btnAnnualSynthesisClickView = null;
    btnQuarterMonthClickView.setOnClickListener(null);
    btnQuarterMonthClickView = null;
    btnQuarterYearClickView.setOnClickListener(null);
    btnQuarterYearClickView = null;
    txtStateClickView.setOnClickListener(null);
    txtStateClickView = null;
    txtTypeClickView.setOnClickListener(null);
    txtTypeClickView = null;
    txtPersonnelClickView.setOnClickListener(null);
    txtPersonnelClickView = null;
    txtDateClickView.setOnClickListener(null);
    txtDateClickView = null;
    btnWeeklySynthesisClickView.setOnClickListener(null);
    btnWeeklySynthesisClickView = null;
    btnQuarterWeekClickView.setOnClickListener(null);
    btnQuarterWeekClickView = null;
    txtRegionClickView.setOnClickListener(null);
    txtRegionClickView = null;
  }
}
