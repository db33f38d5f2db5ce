/*
 * Holds one annual synthesis row: an id and name from the JSON, a list of SynthesisMonth values
 * and a list of AnnualSynthesisChildren rows, plus an unannotated stt string.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnnualSynthesis {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    private String stt;
    @SerializedName("items")
    @Expose
    private List<SynthesisMonth> items = null;
    @SerializedName("subs")
    @Expose
    private List<AnnualSynthesisChildren> subs = null;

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

    public List<SynthesisMonth> getItems() {
        return items;
    }

    public void setItems(List<SynthesisMonth> items) {
        this.items = items;
    }

    public List<AnnualSynthesisChildren> getSubs() {
        return subs;
    }

    public void setSubs(List<AnnualSynthesisChildren> subs) {
        this.subs = subs;
    }

    public String getStt() {
        return stt;
    }

    public void setStt(String stt) {
        this.stt = stt;
    }
}
