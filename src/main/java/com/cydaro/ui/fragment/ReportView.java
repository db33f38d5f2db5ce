/*
 * Marker contract for the tabbed report screen; it adds nothing to BaseView.
 */
package com.cydaro.ui.fragment;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.ReportPresenter;

public interface ReportView extends BaseView<ReportPresenter> {
}
