/*
 * Gson holder for an inspection's summary: identity and place, start and finish times, duration,
 * two scores, the checklist count and the inspector, review status, region and department. Every
 * field maps to a snake_case JSON key and has a plain getter and setter; nothing is computed here.
 * Its nested Region, Department and UserSimple references must themselves be Serializable for this
 * holder to be serialized without a NotSerializableException.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Inspection summary, as a list row and inside TaskDetail. Dates are raw strings in
 * "yyyy-MM-dd HH:mm:ss"; dateFinish is null while the inspection is open. duration is a decimal
 * string. Serializable because TaskDetail holds it.
 */
public class Inspection implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("date_start")
    @Expose
    private String dateStart;
    /**
     * Only the string is stored, so comparing finish with start requires parsing both with the
     * same pattern.
     */
    @SerializedName("date_finish")
    @Expose
    private String dateFinish;
    /**
     * Parse with a decimal parser rather than Integer.parseInt, which would throw on a fractional
     * value.
     */
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * Both score fields are boxed Double, so a missing key reads null, and a ratio between them
     * must guard against null and zero.
     */
    @SerializedName("score")
    @Expose
    private Double score;
    @SerializedName("score_selected")
    @Expose
    private Double scoreSelected;
    /**
     * Boxed count of checklist items; null if the response omits it.
     */
    @SerializedName("checklist_count")
    @Expose
    private Integer checklistCount;
    /**
     * Raw inspector id, kept alongside the nested inspector object below; both come straight from
     * the JSON.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("inspector")
    @Expose
    private UserSimple inspector;
    /**
     * Numeric status code passed through unchanged; its values are not interpreted in this class.
     */
    @SerializedName("review_status")
    @Expose
    private Integer reviewStatus;
    @SerializedName("region")
    @Expose
    private Region region;
    @SerializedName("department")
    @Expose
    private Department department;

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getDateFinish() {
        return dateFinish;
    }

    public void setDateFinish(String dateFinish) {
        this.dateFinish = dateFinish;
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

    public Double getScoreSelected() {
        return scoreSelected;
    }

    public void setScoreSelected(Double scoreSelected) {
        this.scoreSelected = scoreSelected;
    }

    public Integer getChecklistCount() {
        return checklistCount;
    }

    public void setChecklistCount(Integer checklistCount) {
        this.checklistCount = checklistCount;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public UserSimple getInspector() {
        return inspector;
    }

    public void setInspector(UserSimple inspector) {
        this.inspector = inspector;
    }

    public Integer getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(Integer reviewStatus) {
        this.reviewStatus = reviewStatus;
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

    /**
     * Replaces the reference only; the Department passed in is not copied.
     */
    public void setDepartment(Department department) {
        this.department = department;
    }

}
