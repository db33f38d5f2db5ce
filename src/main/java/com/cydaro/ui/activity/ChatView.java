/*
 * Callbacks the chat presenter uses: conversation details, a loaded page, send success, deletions
 * by list position, load failures, and the current user's id.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.Conversation;
import com.cydaro.model.Message;
import com.cydaro.presenter.ChatPresenter;

public interface ChatView extends BaseView<ChatPresenter> {
    Context gContext();
    void onGetConversation(Conversation conversation);
    void onGetListMessage(int totalResult);
    void onGetDataFail();
    void onSuccess(Message message);
    void onDeletedMessage(int position);
    void onDeletedMessageImage(int position);
    Integer getUserFrom();
}
