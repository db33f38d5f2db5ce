/*
 * Holds task analytics mapped by Gson: counts of complete, in-progress, new, missed-deadline and
 * total tasks. Each count is a boxed Integer that stays null when its key is absent.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Analytics {

    @SerializedName("complete")
    @Expose
    private Integer complete;
    @SerializedName("inprogress")
    @Expose
    private Integer inprogress;
    @SerializedName("total_tasks")
    @Expose
    private Integer totalTasks;
    @SerializedName("miss_deadline")
    @Expose
    private Integer missDeadline;
    @SerializedName("new")
    @Expose
    private Integer _new;

    public Integer getTotalTasks() {
        return totalTasks;
    }

    public void setTotalTasks(Integer totalTasks) {
        this.totalTasks = totalTasks;
    }

    public Integer getInprogress() {
        return inprogress;
    }

    public void setInprogress(Integer inprogress) {
        this.inprogress = inprogress;
    }

    public Integer getComplete() {
        return complete;
    }

    public void setComplete(Integer complete) {
        this.complete = complete;
    }

    public Integer getMissDeadline() {
        return missDeadline;
    }

    public void setMissDeadline(Integer missDeadline) {
        this.missDeadline = missDeadline;
    }

    public Integer getNew() {
        return _new;
    }

    public void setNew(Integer _new) {
        this._new = _new;
    }
}
