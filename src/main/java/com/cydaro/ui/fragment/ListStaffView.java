/*
 * Callbacks ListStaffFragment gives its presenter: a Context, the loaded Staff list, or a failure
 * signal.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.Staff;
import com.cydaro.presenter.ListStaffPresenter;

import java.util.List;

public interface ListStaffView extends BaseView<ListStaffPresenter> {
    Context gContext();
    void onGetData(List<Staff> staffs);
    void onGetDataFail();
}
