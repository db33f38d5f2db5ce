/*
 * Contract between the settings page and its SettingPresenter; it adds nothing to BaseView.
 */
package com.cydaro.ui.fragment;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.SettingPresenter;

public interface SettingView extends BaseView<SettingPresenter> {
}
