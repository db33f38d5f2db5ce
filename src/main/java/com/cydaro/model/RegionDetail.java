/*
 * Maps a region with id, name and parent_name through Gson and has no logic. Its fields are
 * Integer and String, which keeps it writable under Java serialization when a Worker is
 * serialized.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Region in the pickers, with the name of its parent region. Serializable because Worker
 * holds it.
 */
public class RegionDetail implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Null when the reply omits parent_name.
     */
    @SerializedName("parent_name")
    @Expose
    private String parentName;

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

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

}
