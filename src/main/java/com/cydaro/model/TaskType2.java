/*
 * Holds one task-type row of counts as Gson maps it from JSON, with pass-through accessors and
 * null for any missing key.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class TaskType2 {

    /**
     * Boxed counts: absent keys give null, so callers must check before arithmetic such as
     * doneTask + overdueTask.
     */
    @SerializedName("cnt")
    @Expose
    private Integer cnt;
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * These fields are declared after the name accessors; Gson maps by field, so declaration order
     * does not affect reading or writing.
     */
    @SerializedName("processing_task")
    @Expose
    private Integer processingTask;
    @SerializedName("done_task")
    @Expose
    private Integer doneTask;
    @SerializedName("overdue_task")
    @Expose
    private Integer overdueTask;

    public Integer getProcessingTask() {
        return processingTask;
    }

    public void setProcessingTask(Integer processingTask) {
        this.processingTask = processingTask;
    }

    public Integer getDoneTask() {
        return doneTask;
    }

    public void setDoneTask(Integer doneTask) {
        this.doneTask = doneTask;
    }

    public Integer getOverdueTask() {
        return overdueTask;
    }

    public void setOverdueTask(Integer overdueTask) {
        this.overdueTask = overdueTask;
    }

    public Integer getCnt() {
        return cnt;
    }

    public void setCnt(Integer cnt) {
        this.cnt = cnt;
    }

}
