/*
 * Callbacks the template presenter uses: a Context source, plus load-success and load-failure
 * signals.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.TemplatesPresenter;

public interface TemplatesView extends BaseView<TemplatesPresenter> {
    Context gContext();

    void notifyData();

    void onLoadDataFail();
}
