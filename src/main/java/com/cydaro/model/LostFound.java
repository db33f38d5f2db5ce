/*
 * Gson holder for one lost-and-found list row: item name, location, code, status, image paths and
 * the owner and finder names, each under a snake_case JSON key with plain accessors. It carries a
 * subset of LostFounDetail's keys and no type field.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lost-and-found list row. status: 0 received, 1 in storage, 2 returned to the owner, 3 returned to
 * the finder. images are paths relative to the media host.
 */
public class LostFound {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Boxed code: check it for null before comparing with 0 to 3, since unboxing a missing value
     * throws.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Null until set or filled from JSON; a row without images can arrive as null or as an empty
     * list.
     */
    @SerializedName("images")
    @Expose
    private List<String> images = null;
    @SerializedName("user_lost_name")
    @Expose
    private String userLostName;
    /**
     * Either name is null when its key is missing; nothing here picks one for display.
     */
    @SerializedName("user_pick_name")
    @Expose
    private String userPickName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getUserLostName() {
        return userLostName;
    }

    public void setUserLostName(String userLostName) {
        this.userLostName = userLostName;
    }

    public String getUserPickName() {
        return userPickName;
    }

    public void setUserPickName(String userPickName) {
        this.userPickName = userPickName;
    }

}
