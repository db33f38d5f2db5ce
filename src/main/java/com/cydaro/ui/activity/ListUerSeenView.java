/*
 * Callbacks the seen-by presenter uses: a context, the list of users who have seen the task, or a
 * bare failure.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.UserSeen;
import com.cydaro.presenter.ListUserSeenPresenter;

import java.util.List;

public interface ListUerSeenView extends BaseView<ListUserSeenPresenter> {
    Context gContext();
    void onGetData(List<UserSeen> userSeens);
    void onGetDataFail();
}
