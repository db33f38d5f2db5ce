/*
 * Gson holder for one task comment: the author both as a bare id and as a nested UserSimple, the
 * text, the creation time and the attached images, each exposed through plain getters and setters.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Comment on a task. createdAt is the raw string in "yyyy-MM-dd HH:mm:ss"; images may be null.
 */
public class Comment {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * Nested author object, filled by Gson independently of userId, so either one can be present
     * without the other.
     */
    @SerializedName("user")
    @Expose
    private UserSimple user;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Kept as text, so Gson never fails on its format; any parsing happens in the caller.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Explicitly starts null; an empty JSON array gives an empty list instead.
     */
    @SerializedName("images")
    @Expose
    private List<ImageMessage> images = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public UserSimple getUser() {
        return user;
    }

    public void setUser(UserSimple user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public List<ImageMessage> getImages() {
        return images;
    }

    public void setImages(List<ImageMessage> images) {
        this.images = images;
    }

}
