/*
 * Callbacks the lost-and-found presenter uses: a context, the category list or a load failure, and
 * whether creating the record succeeded or failed with a message.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.LostFoundType;
import com.cydaro.base.BaseView;
import com.cydaro.presenter.CreateLostFoundPresenter;

import java.util.List;

public interface CreateLostFoundView extends BaseView<CreateLostFoundPresenter> {
    Context gContext();
    void onGetListType(List<LostFoundType> types);
    void onGetDataFail();
    void onCreateSuccess();
    void onCreateFail(String message);
}
