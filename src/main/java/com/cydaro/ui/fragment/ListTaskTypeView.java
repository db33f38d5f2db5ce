/*
 * Callbacks ListTaskTypeFragment gives its presenter: a Context, the loaded TaskType list, or a
 * failure signal.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.TaskType;
import com.cydaro.presenter.ListTaskTypePresenter;

import java.util.List;

public interface ListTaskTypeView extends BaseView<ListTaskTypePresenter> {
    Context gContext();
    void onGetListTaskType(List<TaskType> taskTypes);
    void onGetDataFail();
}
