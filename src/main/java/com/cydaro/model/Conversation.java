package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Chat conversation: its info (id, name, image, flags) and its members, with the last message and
 * the caller's count of unread messages that the conversation list shows.
 */
public class Conversation {

    @SerializedName("info")
    @Expose
    private Info info;
    @SerializedName("participants")
    @Expose
    private List<Participant> participants = null;
    @SerializedName("last_message")
    @Expose
    private Message lastMessage;
    @SerializedName("unread")
    @Expose
    private Integer unread;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public Integer getUnread() {
        return unread;
    }
}
