/*
 * Callbacks the finish-task presenter uses: a context, success, or failure with a message to show.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.FinishTaskPresenter;

public interface FinishTaskView extends BaseView<FinishTaskPresenter> {
    Context gContext();
    void onFinishSuccess();
    void onFinishFail(String message);
}
