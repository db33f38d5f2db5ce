package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Task type of a department. deadlineMinute is the default time to the deadline in minutes,
 * null when the type has none. Serializable because Worker holds it.
 */
public class TaskType implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("department")
    @Expose
    private Department department;
    @SerializedName("deadline_minute")
    @Expose
    private Integer deadlineMinute;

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

    public Integer getDeadlineMinute() {
        return deadlineMinute;
    }

    public void setDeadlineMinute(Integer deadlineMinute) {
        this.deadlineMinute = deadlineMinute;
    }

}
