/*
 * Holds one answer option mapped by Gson: id, text content, a score, and the integer or boolean
 * values create_task, is_selected and is_count.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Answer {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("score")
    @Expose
    private Double score;
    @SerializedName("create_task")
    @Expose
    private Integer createTask;
    @SerializedName("is_selected")
    @Expose
    private Boolean isSelected;
    @SerializedName("is_count")
    @Expose
    private Integer isCount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * A missing score reads as 0.0 instead of null. The ternary promotes to double, and unboxing
     * happens only on the non-null branch. So an answer without "score" returns 0.0, while
     * {"score":2.5} returns 2.5.
     */
    public Double getScore() {
        return score == null ? 0 : score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public Integer getCreateTask() {
        return createTask;
    }

    public void setCreateTask(Integer createTask) {
        this.createTask = createTask;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Integer getIsCount() {
        return isCount;
    }

    public void setIsCount(Integer isCount) {
        this.isCount = isCount;
    }
}
