/*
 * Gson holder for one lost-and-found item as the detail screen reads it: the list-row fields of
 * LostFound plus the item type, description, storage location, and the room, address, mail and
 * phone of both the owner and the finder, and the history timeline. Every field maps to a
 * snake_case JSON key with a plain getter and setter; nothing is derived or validated. It is a
 * separate class from LostFound, so a change to a shared key must be made in both.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lost-and-found item detail. type 1 is a lost item, 2 a found one; status as in LostFound.
 * userLost* describe the owner, userPick* the finder; timeline is the item's history.
 */
public class LostFounDetail {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Boxed: a switch on it unboxes and throws NullPointerException when the key was missing.
     */
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Kept as a string, so the server's format passes through unchanged.
     */
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Same status codes as the list row; a check like status == 2 on the boxed value unboxes it
     * and fails on null.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Plain strings, not objects with ids as comment images use; null when the key is missing.
     */
    @SerializedName("images")
    @Expose
    private List<String> images = null;
    /**
     * The two name fields sit apart from the rest of the owner and finder contact fields further
     * down, which follow the same order for each party.
     */
    @SerializedName("user_lost_name")
    @Expose
    private String userLostName;
    @SerializedName("user_pick_name")
    @Expose
    private String userPickName;
    @SerializedName("desc")
    @Expose
    private String desc;
    /**
     * A separate key from location; the two are never merged here.
     */
    @SerializedName("location_storage")
    @Expose
    private String locationStorage;
    /**
     * Owner contact fields: all optional strings, null when absent, with no format check on mail
     * or phone.
     */
    @SerializedName("user_lost_room")
    @Expose
    private String userLostRoom;
    @SerializedName("user_lost_address")
    @Expose
    private String userLostAddress;
    @SerializedName("user_lost_mail")
    @Expose
    private String userLostMail;
    @SerializedName("user_lost_phone")
    @Expose
    private String userLostPhone;
    /**
     * Finder contact fields, mirroring the owner group one for one.
     */
    @SerializedName("user_pick_room")
    @Expose
    private String userPickRoom;
    @SerializedName("user_pick_address")
    @Expose
    private String userPickAddress;
    @SerializedName("user_pick_mail")
    @Expose
    private String userPickMail;
    @SerializedName("user_pick_phone")
    @Expose
    private String userPickPhone;
    /**
     * History entries of type Timeline; null, not empty, when the key is absent.
     */
    @SerializedName("timeline")
    @Expose
    private List<Timeline> timeline = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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

    /**
     * Returns the stored list itself, so edits by the caller change this object.
     */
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLocationStorage() {
        return locationStorage;
    }

    public void setLocationStorage(String locationStorage) {
        this.locationStorage = locationStorage;
    }

    public String getUserLostRoom() {
        return userLostRoom;
    }

    public void setUserLostRoom(String userLostRoom) {
        this.userLostRoom = userLostRoom;
    }

    public String getUserLostAddress() {
        return userLostAddress;
    }

    public void setUserLostAddress(String userLostAddress) {
        this.userLostAddress = userLostAddress;
    }

    public String getUserLostMail() {
        return userLostMail;
    }

    public void setUserLostMail(String userLostMail) {
        this.userLostMail = userLostMail;
    }

    public String getUserLostPhone() {
        return userLostPhone;
    }

    public void setUserLostPhone(String userLostPhone) {
        this.userLostPhone = userLostPhone;
    }

    public String getUserPickRoom() {
        return userPickRoom;
    }

    public void setUserPickRoom(String userPickRoom) {
        this.userPickRoom = userPickRoom;
    }

    public String getUserPickAddress() {
        return userPickAddress;
    }

    public void setUserPickAddress(String userPickAddress) {
        this.userPickAddress = userPickAddress;
    }

    public String getUserPickMail() {
        return userPickMail;
    }

    public void setUserPickMail(String userPickMail) {
        this.userPickMail = userPickMail;
    }

    public String getUserPickPhone() {
        return userPickPhone;
    }

    public void setUserPickPhone(String userPickPhone) {
        this.userPickPhone = userPickPhone;
    }

    public List<Timeline> getTimeline() {
        return timeline;
    }

    /**
     * Replaces the list reference without copying it.
     */
    public void setTimeline(List<Timeline> timeline) {
        this.timeline = timeline;
    }

}
