/*
 * Gson holder for the full inspection that the inspection screen and report display: identity,
 * inspector name, start time, duration, score against maximum score, place, task count, checklist
 * count, work types, signature and timeline. Fields map one-to-one onto snake_case JSON keys, and
 * no value is computed or checked here. Unlike Inspection it is not Serializable.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Inspection with its checklist tree, as the inspection screen and report read it. user is the
 * inspector's name; dateStart is the raw string in "yyyy-MM-dd HH:mm:ss"; duration is a decimal string;
 * signature is a path relative to the host.
 */
public class InspectionModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A plain string here, whereas Inspection carries the inspector as a nested UserSimple; the
     * two shapes are not interchangeable.
     */
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("date_start")
    @Expose
    private String dateStart;
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * score and maxScore are both boxed; a percentage such as 45.0 of 60.0 giving 75 needs both to
     * be non-null and maxScore to be above zero.
     */
    @SerializedName("score")
    @Expose
    private Double score;
    @SerializedName("max_score")
    @Expose
    private Double maxScore;
    @SerializedName("region")
    @Expose
    private Region region;
    @SerializedName("department")
    @Expose
    private Department department;
    /**
     * Free-text address, separate from region and department.
     */
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("number_task")
    @Expose
    private Integer numberTask;
    @SerializedName("checklist_count")
    @Expose
    private Integer checklistCount;
    /**
     * Lists start as null and remain null if the key is missing, so callers must check before
     * iterating.
     */
    @SerializedName("work_type")
    @Expose
    private List<WorkType> workType = null;
    /**
     * A null value leaves nothing to resolve against the host.
     */
    @SerializedName("signature")
    @Expose
    private String signature;
    /**
     * Entries are TimelineInspection, a different type from the Timeline used by lost-and-found
     * items.
     */
    @SerializedName("timeline")
    @Expose
    private List<TimelineInspection> timeline = null;

    /**
     * Kept in the JSON that the checklist screen saves offline, so the main screen can upload it.
     */
    public Integer getId() {
        // No setter exists, so only Gson reflection or code in this class can assign id.
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public Double getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(Double maxScore) {
        this.maxScore = maxScore;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getNumberTask() {
        return numberTask;
    }

    public void setNumberTask(Integer numberTask) {
        this.numberTask = numberTask;
    }

    public Integer getChecklistCount() {
        return checklistCount;
    }

    public void setChecklistCount(Integer checklistCount) {
        this.checklistCount = checklistCount;
    }

    public List<WorkType> getWorkType() {
        return workType;
    }

    public void setWorkType(List<WorkType> workType) {
        this.workType = workType;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public List<TimelineInspection> getTimeline() {
        return timeline;
    }

    /**
     * Replaces the reference; later changes to the passed list show through this object.
     */
    public void setTimeline(List<TimelineInspection> timeline) {
        this.timeline = timeline;
    }

}
