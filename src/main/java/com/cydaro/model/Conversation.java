package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Chat conversation: its info (id, name, image, flags) and its members.
 */
public class Conversation {

    @SerializedName("info")
    @Expose
    private Info info;
    @SerializedName("participants")
    @Expose
    private List<Participant> participants = null;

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

}
