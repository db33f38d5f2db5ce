/*
 * Gson holder for the single id returned when an inspection is created; null if the response lacks
 * it.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Id of a newly created inspection.
 */
public class InspectionSimple {

    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

}
