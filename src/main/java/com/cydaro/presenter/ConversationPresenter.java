package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Conversation;

import java.util.ArrayList;

/**
 * deleteConversation takes the adapter position as well as the conversation id. The name filter
 * is a String.
 */
public interface ConversationPresenter extends BasePresenter {
    void refresh();

    void loadmore();

    void refreshConversation(String name);

    void update();

    void callAPIGetListConversation(String name, boolean isRefresh);

    ArrayList<Conversation> getListConversation();

    void getConversationUnread();

    void deleteConversation(int conversationId, int adapterPosition);
}
