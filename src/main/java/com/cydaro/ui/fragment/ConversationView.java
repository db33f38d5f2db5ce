/*
 * Callbacks a ConversationPresenter uses to report list loads, failures, deletions and the
 * unread-conversation count, and to get a Context from its view.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.ConversationPresenter;

public interface ConversationView extends BaseView<ConversationPresenter> {

    void onGetDataFail();

    void notifyDataSetChanged();

    Context gContext();

    void onGetListConversation();

    void setConversationUnread(Integer unreadConversation);

    void onDeletedConversation(int position);
}
