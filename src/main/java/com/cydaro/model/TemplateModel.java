package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Inspection template detail: the departments it may be run for and its work types with
 * their checklist items. departments is never null in a reply.
 */
public class TemplateModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("departments")
    @Expose
    private List<Department2> departments = null;
    @SerializedName("work_type")
    @Expose
    private List<WorkType> workType = null;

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

    public List<Department2> getDepartments() {
        return departments;
    }

    public void setDepartments(List<Department2> departments) {
        this.departments = departments;
    }

    public List<WorkType> getWorkType() {
        return workType;
    }

    public void setWorkType(List<WorkType> workType) {
        this.workType = workType;
    }

}
