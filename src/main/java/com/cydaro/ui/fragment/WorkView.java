/*
 * What a TaskPresenter calls on its screen: a context, loaded tasks, load failure.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.TaskPresenter;

public interface WorkView extends BaseView<TaskPresenter> {
    Context gContext();
    void onGetListTask();
    void onLoadDataFail();
}
