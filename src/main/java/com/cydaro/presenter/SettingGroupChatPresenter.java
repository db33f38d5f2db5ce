/*
 * Declares group-chat operations, and all of them except callAPIGetConversation take the group id
 * as their first argument.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface SettingGroupChatPresenter extends BasePresenter {
    void callAPIGetConversation(int id);
    void addMember(int groupId, ArrayList<Integer> users);
    void deleteMember(int groupId, ArrayList<Integer> users);
    void leave(int groupId);
    void updateConversation(int groupId, String name, String avatar);
    /**
     * isVisible and allowChat are typed as Strings, not booleans.
     */
    void updateConversationSetting(int groupId, String isVisible, String allowChat);
    void setAdmin(int groupId, int staffId);
    void removeAdmin(int groupId, int staffId);
}
