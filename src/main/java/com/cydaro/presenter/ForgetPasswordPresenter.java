/*
 * Presenter contract with one call that takes an email for a password reset.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface ForgetPasswordPresenter extends BasePresenter {
    void resetPassword(String email);
}
