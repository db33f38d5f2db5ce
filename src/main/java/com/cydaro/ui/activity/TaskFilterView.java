/*
 * View contract for the filter screen: a data-failure callback and a Context accessor.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.TaskFilterPresenter;

public interface TaskFilterView extends BaseView<TaskFilterPresenter>{

    void onGetDataFail();

    Context gContext();

}
