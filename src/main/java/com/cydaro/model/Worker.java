/*
 * Groups a quarter detail, region detail, task type, one assigned Staff and a list of supporting
 * Staff into one Serializable holder with plain accessors. Unlike the JSON models it carries no
 * Gson annotations, and every field is null until its setter is called.
 */
package com.cydaro.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Worker implements Serializable {
    private QuarterDetail quarterDetail;
    private RegionDetail region;
    private TaskType taskType;

    private Staff assign;
    /**
     * Declared as ArrayList, which is Serializable, but Java serialization of a Worker still needs
     * each non-null Staff and the other nested objects to be Serializable too.
     */
    private ArrayList<Staff> supporters;

    public QuarterDetail getQuarterDetail() {
        return quarterDetail;
    }

    public void setQuarterDetail(QuarterDetail quarterDetail) {
        this.quarterDetail = quarterDetail;
    }

    public RegionDetail getRegion() {
        return region;
    }

    public void setRegion(RegionDetail region) {
        this.region = region;
    }

    public TaskType getTaskType() {
        return taskType;
    }

    public void setTaskType(TaskType taskType) {
        this.taskType = taskType;
    }

    public Staff getAssign() {
        return assign;
    }

    public void setAssign(Staff assign) {
        this.assign = assign;
    }

    public ArrayList<Staff> getSupporters() {
        return supporters;
    }

    public void setSupporters(ArrayList<Staff> supporters) {
        this.supporters = supporters;
    }
}
