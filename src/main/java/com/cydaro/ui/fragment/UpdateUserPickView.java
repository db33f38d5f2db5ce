/*
 * Calls UpdateUserPickPresenter makes on its form: a context, then success or a failure message.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.UpdateUserPickPresenter;

public interface UpdateUserPickView extends BaseView<UpdateUserPickPresenter> {
    Context gContext();
    void onUpdateSuccess();
    void onUpdateFail(String message);
}
