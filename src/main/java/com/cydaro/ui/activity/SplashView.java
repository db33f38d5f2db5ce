/*
 * Contract for the splash screen: route a stored user onward, or show login.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.SplashPresenter;

public interface SplashView extends BaseView<SplashPresenter> {
    void login();

    void showLoginActivity();

    Context gContext();
}
