/*
 * Holds a Gson-mapped record with id, name and image, group and reply/delete flags, and two
 * integer codes, is_visible and allow_chat.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets an instance go into an Intent or Bundle through putExtra. Every field type
 * here (Integer, String, Boolean) is itself Serializable, so no custom handling is needed.
 */
public class Info implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * This flag is read through getGroup and setGroup, not getIsGroup. Like the other Boolean
     * fields it stays null when its key is absent, so unboxing it needs a null check.
     */
    @SerializedName("is_group")
    @Expose
    private Boolean isGroup;
    @SerializedName("can_reply")
    @Expose
    private Boolean canReply;
    @SerializedName("can_delete")
    @Expose
    private Boolean canDelete;
    /**
     * is_visible and allow_chat arrive as integers rather than booleans, so callers compare them
     * against the codes the response sends.
     */
    @SerializedName("is_visible")
    @Expose
    private Integer isVisible;
    @SerializedName("allow_chat")
    @Expose
    private Integer allowChat;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Boolean getGroup() {
        return isGroup;
    }

    public void setGroup(Boolean group) {
        isGroup = group;
    }

    public Boolean getCanReply() {
        return canReply;
    }

    public void setCanReply(Boolean canReply) {
        this.canReply = canReply;
    }

    public Boolean getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(Boolean canDelete) {
        this.canDelete = canDelete;
    }

    public Integer getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(Integer isVisible) {
        this.isVisible = isVisible;
    }

    public Integer getAllowChat() {
        return allowChat;
    }

    public void setAllowChat(Integer allowChat) {
        this.allowChat = allowChat;
    }
}
