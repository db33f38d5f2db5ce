/*
 * Gson model of a user as shown inside tasks and comments: identity, contact, title, kind and
 * department, read from the annotated JSON keys. Integer fields are boxed and stay null when their
 * key is missing. Because the class is Java-serializable, an instance can be written into an
 * Intent extra along with the task that holds it.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Short user: the creator and the taker of a task, a comment author, an inspector.
 * Serializable because TaskDetail and Task travel in Intents.
 */
public class UserSimple implements Serializable {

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
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("priority")
    @Expose
    private Integer priority;
    /**
     * Java serialization writes this nested object too, so Department has to be Serializable or
     * writing the holder throws NotSerializableException. A null department is written without
     * error.
     */
    @SerializedName("department")
    @Expose
    private Department department;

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

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

}
