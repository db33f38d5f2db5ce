/*
 * Callbacks a ContactPresenter uses to report contact loading results and a created conversation,
 * and to get a Context.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.Conversation;
import com.cydaro.presenter.ContactPresenter;

public interface ContactView extends BaseView<ContactPresenter> {

    void onGetDataFail();

    void onGetContact();

    Context gContext();

    void onSuccess(Conversation conversation);
}
