/*
 * Callbacks the group-naming presenter uses to get a Context and to report the created
 * Conversation so the screen can move on.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.Conversation;
import com.cydaro.presenter.SetNameAvatarGroupChatPresenter;

public interface SetNameAvatarGroupChatView extends BaseView<SetNameAvatarGroupChatPresenter> {
    Context gContext();

    void onSuccess(Conversation conversation);
}
