package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One checklist item of an inspection. type 2 takes a free-text answer (answerContent), the
 * others a choice among answer. isAddImage 1 means a photo is required. stt (row number such as
 * "2.3") and update (changed since the screen opened) are client-side and have no JSON key; update
 * is a primitive so that it reads false until set. The whole tree is stored as plain Gson JSON for
 * offline upload.
 */
public class ChecklistModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    private String stt;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("answer")
    @Expose
    private List<Answer> answer = null;
    @SerializedName("answer_content")
    @Expose
    private String answerContent;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("max_score")
    @Expose
    private Double maxScore;
    @SerializedName("is_add_image")
    @Expose
    private Integer isAddImage;
    @SerializedName("checklist_images")
    @Expose
    private List<ChecklistImage> checklistImages = null;
    @SerializedName("standard_images")
    @Expose
    private List<StandardImage> standardImages = null;
    private boolean update;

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

    public String getStt() {
        return stt;
    }

    public void setStt(String stt) {
        this.stt = stt;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<Answer> getAnswer() {
        return answer;
    }

    public void setAnswer(List<Answer> answer) {
        this.answer = answer;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Double getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(Double maxScore) {
        this.maxScore = maxScore;
    }

    public Integer getIsAddImage() {
        return isAddImage;
    }

    public void setIsAddImage(Integer isAddImage) {
        this.isAddImage = isAddImage;
    }

    public List<ChecklistImage> getChecklistImages() {
        return checklistImages;
    }

    public void setChecklistImages(List<ChecklistImage> checklistImages) {
        this.checklistImages = checklistImages;
    }

    public List<StandardImage> getStandardImages() {
        return standardImages;
    }

    public void setStandardImages(List<StandardImage> standardImages) {
        this.standardImages = standardImages;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

}
