package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Conversation;

import java.util.ArrayList;

/**
 * deleteConversation takes the adapter position as well as the conversation id. Region ids are
 * Strings.
 */
public interface ConversationPresenter extends BasePresenter {
    void refresh();

    void loadmore();

    void refreshConversation(String regionId);

    void update();

    void callAPIGetListConversation(String regionId, boolean isRefresh);

    ArrayList<Conversation> getListConversation();

    void getConversationUnread();

    void deleteConversation(int conversationId, int adapterPosition);
}
