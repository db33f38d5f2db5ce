/*
 * Gson holder for a chat contact's id, display name and image, each mapped from the JSON key of
 * the same name.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Chat contact; id is the user id. Serializable because lists of it travel in Intents.
 */
public class Contact implements Serializable {

    /**
     * Boxed Integer, so a missing key leaves null and unboxing it into an int would throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Stored as received; no URL is built here.
     */
    @SerializedName("image")
    @Expose
    private String image;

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

}
