/*
 * What the presenter may call back on: a Context, and a signal that the month list changed.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.CheckingPresenter;

public interface CheckingView extends BaseView<CheckingPresenter> {
    Context gContext();
    void notifyData();
}
