/*
 * Callbacks for the password reset request: a context, then plain success or failure carrying no
 * details.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.ForgetPasswordPresenter;

public interface ForgetPassowrdView extends BaseView<ForgetPasswordPresenter> {
    Context gContext();
    void onSuccess();
    void onFail();
}
