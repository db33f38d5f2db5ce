/*
 * Declares one call that takes member ids, a name and an avatar String for a new conversation.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface SetNameAvatarGroupChatPresenter extends BasePresenter{
    void createConversation(ArrayList<Integer> users,String name,String avatar);

}
