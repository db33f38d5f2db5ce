/*
 * Holds one department row of the yearly table as Gson maps it, with the monthly figures nested as
 * SynthesisMonth objects in items.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Yearly department row: weight in percent (score) and one item per month.
 */
public class QuarterYearReport {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("score")
    @Expose
    private Integer score;
    /**
     * Starts null and stays null when the reply has no items key. When the key is present, Gson
     * fills it with a new list.
     */
    @SerializedName("items")
    @Expose
    private List<SynthesisMonth> items = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public List<SynthesisMonth> getItems() {
        return items;
    }

    public void setItems(List<SynthesisMonth> items) {
        this.items = items;
    }

}
