/*
 * Callbacks a create-violation presenter uses to report back: the loaded quarter list, create
 * success or failure, and a Context through gContext.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.QuarterDetail;
import com.cydaro.presenter.CreateViolationPresenter;

import java.util.List;

public interface CreateViolationView extends BaseView<CreateViolationPresenter> {
    void onGetListQuarter(List<QuarterDetail> data);

    void onCreateSuccess();

    void onCreateFail();

    Context gContext();
}
