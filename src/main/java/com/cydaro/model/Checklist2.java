package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Inspection checklist item a task was raised from. Serializable because TaskDetail holds it.
 */
public class Checklist2 implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("desc")
    @Expose
    private String desc;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
