/*
 * Callbacks the login presenter uses: a context, success, or failure with a message to show.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.LoginPresenter;

public interface LoginView extends BaseView<LoginPresenter> {
    Context gContext();
    void onLoginSuccess();
    void onLoginFail(String message);
}
