package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.ChangePasswordPresenter;

public interface ChangePasswordView extends BaseView<ChangePasswordPresenter> {
    /**
     * The presenter hands this context to Logout, which finishes it as an Activity.
     */
    Context getContext();
}
