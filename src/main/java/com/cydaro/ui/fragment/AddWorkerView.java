package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.AddWorkerPresenter;

/**
 * Callbacks the AddWorkerPresenter uses: a data-failure hook and a Context getter.
 */
public interface AddWorkerView extends BaseView<AddWorkerPresenter> {
    void onGetDataFail();
    Context gContext();
}
