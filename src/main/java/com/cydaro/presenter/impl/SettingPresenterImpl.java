/*
 * Connects a SettingView to the shared BasePresenterImpl base; the class adds no fields or methods
 * of its own.
 */
package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.presenter.SettingPresenter;
import com.cydaro.ui.fragment.SettingView;

public class SettingPresenterImpl extends BasePresenterImpl<SettingView> implements SettingPresenter {
    public SettingPresenterImpl(SettingView view) {
        super(view);
    }
}
