/*
 * Contract a presenter uses on this screen: get a Context, deliver loaded detail, and report
 * update success or failure.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.LostFounDetail;
import com.cydaro.presenter.LostFoundDetailPresenter;

public interface LostFoundDetailView extends BaseView<LostFoundDetailPresenter> {
    Context gContext();
    void onGetData(LostFounDetail data);
    void onUpdateSuccess();
    void onUpdateFail(String error);
}
