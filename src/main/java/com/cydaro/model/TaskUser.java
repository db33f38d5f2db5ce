/*
 * Holds one user's task counts as Gson maps them from JSON. Unlike the plain models, most of its
 * getters replace null with a default, so callers can display or sum values without checks; getId
 * has no default and can still return null.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class TaskUser {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("processing_task")
    @Expose
    private Integer processingTask;
    @SerializedName("done_task")
    @Expose
    private Integer doneTask;
    @SerializedName("overdue_task")
    @Expose
    private Integer overdueTask;
    @SerializedName("cnt")
    @Expose
    private Integer cnt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns an empty string when name is null, so a JSON null or a missing name key reads as "".
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getProcessingTask() {
        // Null becomes 0: with {"processing_task": null} this returns 0, but the field itself
        // stays null, so Gson, which reads fields directly, still sees null when serializing.
        return processingTask == null ? 0 : processingTask;
    }

    /**
     * Setters store null as given; only the getters apply the defaults.
     */
    public void setProcessingTask(Integer processingTask) {
        this.processingTask = processingTask;
    }

    public Integer getDoneTask() {
        return doneTask == null ? 0 : doneTask;
    }

    public void setDoneTask(Integer doneTask) {
        this.doneTask = doneTask;
    }

    public Integer getOverdueTask() {
        return overdueTask == null ? 0 : overdueTask;
    }

    public void setOverdueTask(Integer overdueTask) {
        this.overdueTask = overdueTask;
    }

    public Integer getCnt() {
        return cnt == null ? 0 : cnt;
    }

    public void setCnt(Integer cnt) {
        this.cnt = cnt;
    }

}
