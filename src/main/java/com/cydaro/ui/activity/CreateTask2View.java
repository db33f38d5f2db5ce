/*
 * Callbacks the presenter uses to reach the screen: a Context plus the success and failure results
 * for creating, updating and loading.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.CreateTask2Presenter;

public interface CreateTask2View extends BaseView<CreateTask2Presenter> {
    Context gContext();

    void onCreateSuccess();

    void onCreateFail(String message);

    void onFail(String message);

    void onGetDataFail();

    void onUpdateSuccess();
}
