/*
 * Holds one inspection log entry as Gson maps it, with the same four keys as Timeline. The actor
 * is a nested UserSimple.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of an inspection's log: what was done, by whom and when (raw string).
 */
public class TimelineInspection {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("user")
    @Expose
    private UserSimple user;
    /**
     * Kept as the raw created_at string with no format fixed here, so any code that sorts or
     * displays entries must parse it itself.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserSimple getUser() {
        return user;
    }

    public void setUser(UserSimple user) {
        this.user = user;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
