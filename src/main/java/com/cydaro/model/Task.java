/*
 * Holds one task row as Gson maps it from a reply, nesting Department, Region, Customer and two
 * UserSimple objects. The class only stores values: dates stay unparsed strings, and no field is
 * checked or derived here. Java serialization writes the whole object graph, so each nested type
 * held here must itself be Serializable for a Task to pass through an Intent.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Task list row. The same keys as TaskDetail: the creator and the taker arrive under user_create and
 * user_take_care. Dates are raw strings in "HH:mm dd/MM/yyyy"; images is never null in a reply.
 * Serializable because lists of it travel in Intents.
 */
@SuppressWarnings("unused")
public class Task implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Department and Customer are read as nested JSON objects, and a null value or a missing key
     * leaves the field null.
     */
    @SerializedName("department")
    @Expose
    private Department department;
    @SerializedName("region")
    @Expose
    private Region region;
    @SerializedName("customer")
    @Expose
    private Customer customer;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * dateAction, dateFinish and deadline are raw strings like createdAt. Parse them before
     * comparing them, because string order is not time order: a task at 09:00 on one day sorts
     * after one at 08:00 on the next day.
     */
    @SerializedName("date_action")
    @Expose
    private String dateAction;
    @SerializedName("date_finish")
    @Expose
    private String dateFinish;
    @SerializedName("deadline")
    @Expose
    private String deadline;
    @SerializedName("number_seen")
    @Expose
    private Integer numberSeen;
    /**
     * Boxed, so an absent priority reads as null rather than as any default level.
     */
    @SerializedName("priority")
    @Expose
    private Integer priority;
    /**
     * A Task made with new Task() holds this null until setImages is called. Code that builds rows
     * by hand must set the list before anything iterates it.
     */
    @SerializedName("images")
    @Expose
    private List<String> images = null;
    /**
     * The field name does not follow the JSON key: user_create lands here, and user_take_care
     * lands in userSimpleTakeCare below. Changing SerializedName, not the field name, is what
     * changes the JSON mapping.
     */
    @SerializedName("user_create")
    @Expose
    private UserSimple userSimple;
    @SerializedName("user_take_care")
    @Expose
    private UserSimple userSimpleTakeCare;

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

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDateAction() {
        return dateAction;
    }

    public void setDateAction(String dateAction) {
        this.dateAction = dateAction;
    }

    public String getDateFinish() {
        return dateFinish;
    }

    public void setDateFinish(String dateFinish) {
        this.dateFinish = dateFinish;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public Integer getNumberSeen() {
        return numberSeen;
    }

    public void setNumberSeen(Integer numberSeen) {
        this.numberSeen = numberSeen;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public UserSimple getUserSimple() {
        return userSimple;
    }

    public void setUserSimple(UserSimple userSimple) {
        this.userSimple = userSimple;
    }

    public UserSimple getUserSimpleTakeCare() {
        return userSimpleTakeCare;
    }

    public void setUserSimpleTakeCare(UserSimple userSimpleTakeCare) {
        this.userSimpleTakeCare = userSimpleTakeCare;
    }

}
