/*
 * Contract that FilterInspectionFragment implements, so its presenter, built with the fragment,
 * can get a Context and report the staff list or a failure.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.Staff;
import com.cydaro.presenter.FilterInspectionPresenter;

import java.util.List;

public interface FilterInspectionView extends BaseView<FilterInspectionPresenter> {

    Context gContext();

    void onGetListStaff(List<Staff> data);

    void onGetDataFail();
}
