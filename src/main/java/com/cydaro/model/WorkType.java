/*
 * Gson model of a named group of checklist items, with a row label that the client sets itself.
 * checklists stays null when the reply has no such key.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Group of checklist items of a template or inspection. stt is the client-side row number and
 * has no JSON key.
 */
public class WorkType {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    private String stt;
    @SerializedName("checklists")
    @Expose
    private List<ChecklistModel> checklists = null;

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

    public String getStt() {
        return stt;
    }

    public void setStt(String stt) {
        this.stt = stt;
    }

    public List<ChecklistModel> getChecklists() {
        return checklists;
    }

    public void setChecklists(List<ChecklistModel> checklists) {
        this.checklists = checklists;
    }

}
