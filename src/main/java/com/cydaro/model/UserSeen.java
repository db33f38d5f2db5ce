/*
 * Gson model of one viewer of a task: id, name, avatar and the time seen, each read from the JSON
 * key in its annotation. Fields stay null when their key is missing.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * User who opened a task, with the time (raw string).
 */
public class UserSeen {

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
     * Filled from the key "seen_at" and left as text, with no date parsing.
     */
    @SerializedName("seen_at")
    @Expose
    private String seenAt;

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

    public String getSeenAt() {
        return seenAt;
    }

    public void setSeenAt(String seenAt) {
        this.seenAt = seenAt;
    }

}
