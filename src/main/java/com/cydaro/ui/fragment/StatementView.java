/*
 * What a StatementPresenter needs from its screen: a context and a signal to redraw the list.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.StatementPresenter;

public interface StatementView extends BaseView<StatementPresenter> {
    Context gContext();
    void notifyData();
}
