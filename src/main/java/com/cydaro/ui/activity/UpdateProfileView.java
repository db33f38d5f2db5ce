/*
 * Callbacks a profile-update presenter uses to report success or failure, plus the Context it
 * needs.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.UpdateProfilePresenter;

public interface UpdateProfileView extends BaseView<UpdateProfilePresenter> {
    Context gContext();
    void onUpdateSuccess();
    void onUpdateFail();
}
