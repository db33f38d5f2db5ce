/*
 * The contract CheckDetailActivity fulfils for its presenter: a context, a delete-success callback
 * and a failure-message callback.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.CheckDetailPresenter;

public interface CheckDetailView extends BaseView<CheckDetailPresenter> {
    Context gContext();
    void onDeleteSuccess();
    void onFail(String message);
}
