/*
 * Presenter contract with one call taking the old and the new password.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface ChangePasswordPresenter extends BasePresenter {
    void resetPassword(String oldPassword, String newPassword);
}
