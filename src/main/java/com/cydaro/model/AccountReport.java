/*
 * Holds an account report mapped by Gson: four task counters, a status code and three breakdown
 * lists of TaskType2, TaskUser and TaskDate entries. @SerializedName ties each field to its
 * snake_case JSON key. The getters and setters pass values through unchanged and supply no
 * defaults.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountReport {

    /**
     * The counters are boxed Integer, so a key absent from the JSON leaves null rather than 0.
     * Callers unboxing them into int must check for null first.
     */
    @SerializedName("number_done_tasks")
    @Expose
    private Integer numberDoneTasks;
    @SerializedName("number_new_tasks")
    @Expose
    private Integer numberNewTasks;
    @SerializedName("number_overdue_tasks")
    @Expose
    private Integer numberOverdueTasks;
    @SerializedName("number_processing_tasks")
    @Expose
    private Integer numberProcessingTasks;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * All three lists start as null, and Gson leaves them null when the key is missing. A
     * breakdown the response omits therefore arrives as null, not as an empty list.
     */
    @SerializedName("task_type")
    @Expose
    private List<TaskType2> taskType = null;
    @SerializedName("task_user")
    @Expose
    private List<TaskUser> taskUser = null;
    @SerializedName("task_date")
    @Expose
    private List<TaskDate> taskDate = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getNumberDoneTasks() {
        return numberDoneTasks;
    }

    public void setNumberDoneTasks(Integer numberDoneTasks) {
        this.numberDoneTasks = numberDoneTasks;
    }

    public Integer getNumberNewTasks() {
        return numberNewTasks;
    }

    public void setNumberNewTasks(Integer numberNewTasks) {
        this.numberNewTasks = numberNewTasks;
    }

    public Integer getNumberOverdueTasks() {
        return numberOverdueTasks;
    }

    public void setNumberOverdueTasks(Integer numberOverdueTasks) {
        this.numberOverdueTasks = numberOverdueTasks;
    }

    public Integer getNumberProcessingTasks() {
        return numberProcessingTasks;
    }

    public void setNumberProcessingTasks(Integer numberProcessingTasks) {
        this.numberProcessingTasks = numberProcessingTasks;
    }

    public List<TaskType2> getTaskType() {
        return taskType;
    }

    public void setTaskType(List<TaskType2> taskType) {
        this.taskType = taskType;
    }

    public List<TaskUser> getTaskUser() {
        return taskUser;
    }

    public void setTaskUser(List<TaskUser> taskUser) {
        this.taskUser = taskUser;
    }

    public List<TaskDate> getTaskDate() {
        return taskDate;
    }

    public void setTaskDate(List<TaskDate> taskDate) {
        this.taskDate = taskDate;
    }

}
