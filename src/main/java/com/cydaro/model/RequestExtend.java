package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Pending request to extend a task's deadline; id > 0 while one is pending. Travels on its own
 * in an Intent, so it is Serializable. extendTime is the raw string the requester sent.
 */
public class RequestExtend implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("task_id")
    @Expose
    private Integer taskId;
    @SerializedName("extend_time")
    @Expose
    private String extendTime;
    @SerializedName("reason_extend")
    @Expose
    private String reasonExtend;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getExtendTime() {
        return extendTime;
    }

    public void setExtendTime(String extendTime) {
        this.extendTime = extendTime;
    }

    public String getReasonExtend() {
        return reasonExtend;
    }

    public void setReasonExtend(String reasonExtend) {
        this.reasonExtend = reasonExtend;
    }

}
