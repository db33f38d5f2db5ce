/*
 * Callbacks the group-settings presenter uses to report fetch results, member and admin changes,
 * leave and update outcomes, and setting values back to the screen, plus a Context getter.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.Conversation;
import com.cydaro.model.Participant;
import com.cydaro.presenter.SettingGroupChatPresenter;

import java.util.List;

public interface SettingGroupChatView extends BaseView<SettingGroupChatPresenter> {
    void onGetDataFail();
    void onGetConversation(Conversation conversation);
    void onDeleteSuccess();

    void onLeaveSuccess();

    void onAddSuccess();

    void onUpdateSuccess();

    void onShowRoleOfAdmin(int isVisible, int allowChat);

    void checkAdmin(List<Participant> list);
    void updateSuccessful(String msg);

    Context gContext();
}
