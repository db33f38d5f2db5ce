/*
 * Presenter contract for one conversation's messages: paging and reading them, loading the
 * conversation, sending text with one image or a list of images under a uiId, and deleting
 * messages or single images.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Message;

import java.util.ArrayList;

public interface ChatPresenter extends BasePresenter {
    void refresh();

    void loadmore();

    ArrayList<Message> getListMessage();

    void callAPIGetListMessage(int conversationId);

    void callAPIGetConversation(int conversationId);

    void sendMessage(int conversationId, String content, String image, ArrayList<String> images, String uiId);

    void deleteMessage(int messageId, int conversationId);

    void deleteMessageImage(int folderId, int imageId);
}
