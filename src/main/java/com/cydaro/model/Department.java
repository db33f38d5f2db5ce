/*
 * Gson holder pairing a department's id and name under the JSON keys of the same names.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Department {id, name}. Serializable because TaskDetail, Task, UserSimple and TaskType hold it.
 */
public class Department implements Serializable {

    /**
     * Boxed Integer: compare ids with equals, since == on values outside the small-integer cache
     * compares references.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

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

}
