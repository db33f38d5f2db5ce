/*
 * Callbacks the presenter uses to tell the member picker that contacts changed or loading failed,
 * and to get its Context.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.AddMemberGroupChatPresenter;

/**
 * Communicate with AddMemberGroupChatActivity
 */
public interface AddMemberGroupChatView extends BaseView<AddMemberGroupChatPresenter> {

    void onGetContact();

    void onGetDataFail();

    Context gContext();
}
