/*
 * Calls UpdateUserLostPresenter makes on its form: a context, then success or a failure message.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.UpdateUserLostPresenter;

public interface UpdateUserLostView extends BaseView<UpdateUserLostPresenter> {
    Context gContext();
    void onUpdateSuccess();
    void onUpdateFail(String message);
}
