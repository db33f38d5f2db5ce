/*
 * Callbacks for the list-template screen: a context, a signal with no payload that data is ready,
 * and a failure message.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.ListTemplatePresenter;

public interface ListTemplateView extends BaseView<ListTemplatePresenter> {
    Context gContext();
    void onGetData();
    void onFail(String message);
}
