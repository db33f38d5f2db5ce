/*
 * Holds one per-date row of task counts as Gson maps it from JSON; accessors pass values through
 * unchanged and absent keys leave fields null.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class TaskDate {

    /**
     * Kept as the raw date string from the JSON, with no parsing here.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("processing_task")
    @Expose
    private Integer processingTask;
    @SerializedName("done_task")
    @Expose
    private Integer doneTask;
    @SerializedName("overdue_task")
    @Expose
    private Integer overdueTask;
    /**
     * Gson rejects a fractional JSON number such as 2.5 for these Integer fields with a
     * JsonSyntaxException, so only whole numbers can be read into them.
     */
    @SerializedName("cnt")
    @Expose
    private Integer cnt;
    /**
     * Double, unlike the counts, so a fractional value like 2.5 is read as is and an integer like
     * 3 becomes 3.0.
     */
    @SerializedName("avg")
    @Expose
    private Double avg;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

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

    public Double getAvg() {
        return avg;
    }

    public void setAvg(Double avg) {
        this.avg = avg;
    }

}
