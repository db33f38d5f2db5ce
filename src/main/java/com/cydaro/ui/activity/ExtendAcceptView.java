/*
 * Callbacks for the extension decision: a context, and success or a failure message.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.ExtendAcceptPresenter;

public interface ExtendAcceptView extends BaseView<ExtendAcceptPresenter> {
    Context gContext();
    void onAcceptSuccess();
    void onAcceptFail(String message);
}
