/*
 * View contract for the task list screen. The presenter reports load results through it and gets a
 * Context from it.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.ListTaskPresenter;

public interface ListTaskView extends BaseView<ListTaskPresenter> {

    void onLoadDataFail();
    void onGetListTask();
    Context gContext();
}
