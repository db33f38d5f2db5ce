/*
 * Gson model of a whole account, filled from the JSON keys named in each @SerializedName and read
 * back through plain getters and setters. The class holds no logic. Every number is a boxed
 * Integer, so a key that is absent or null in the reply leaves the field null rather than 0. The
 * nested department and locations objects are parsed into Department and Region instances. @Expose
 * only matters to a Gson built to exclude unexposed fields; the @SerializedName keys do the
 * mapping.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Full account as returned by login and the account detail. type is the account kind
 * (1 admin, 2 supervisor, 3 director, 4 leader, 5 staff, 6 general manager, 7 hotline); quarterId and
 * department name the user's department. birthday is kept as the raw string.
 */
public class User {

    /**
     * Boxed, so an id missing from the reply stays null; unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Stored as the server sent it, with no date parsing, so a format change in the reply does not
     * fail here.
     */
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Null when the reply has no type, so a switch or == on an int must check for null first.
     */
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("priority")
    @Expose
    private Integer priority;
    @SerializedName("project_id")
    @Expose
    private Integer projectId;
    @SerializedName("quarter_id")
    @Expose
    private Integer quarterId;
    /**
     * Parsed from a nested JSON object; null when the key is absent.
     */
    @SerializedName("department")
    @Expose
    private Department department;
    /**
     * Stays null, not an empty list, when the reply has no locations key.
     */
    @SerializedName("locations")
    @Expose
    private List<Region> locations = null;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Integer getQuarterId() {
        return quarterId;
    }

    public void setQuarterId(Integer quarterId) {
        this.quarterId = quarterId;
    }

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    /**
     * Returns the list that was stored, not a copy, so changes made by a caller show up here; it
     * may be null.
     */
    public List<Region> getLocations() {
        return locations;
    }

    public void setLocations(List<Region> locations) {
        this.locations = locations;
    }

}
