/*
 * Callbacks the extend-request presenter uses to reach its screen: a context, then success or
 * failure with a message.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.ExtendRequestPresenter;

public interface ExtendRequestView extends BaseView<ExtendRequestPresenter> {
    Context gContext();
    void onRequestSuccess();
    void onRequestFail(String message);
}
