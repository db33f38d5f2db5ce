/*
 * Callbacks the main screen's presenter reports through: a context, then an update's success with
 * its entity id, its failure message, or a timeout.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.MainPresenter;

public interface MainView extends BaseView<MainPresenter> {
    Context gContext();
    void onUpdateSuccess(int entityId);
    void onUpdateFail(String message);
    void onTimeout();
}
