/*
 * Marker view for CheckFragment's presenter; it adds nothing to BaseView.
 */
package com.cydaro.ui.fragment;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.CheckPresenter;

public interface CheckView extends BaseView<CheckPresenter> {
}
