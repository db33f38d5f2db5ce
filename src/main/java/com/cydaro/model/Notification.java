/*
 * Holds one notification as Gson reads it from a reply, mapping each snake_case key onto a field
 * through its SerializedName. The class has no logic, so every rule about type, objectId and
 * isRead lives in the code that reads them. All numeric fields are boxed Integers, so a key
 * missing from the JSON leaves the field null rather than 0.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Notification row. type is the push type (6 = inspection reminder, whose objectId is a
 * template id; otherwise objectId is a task id); isRead is 1 once read. id is the paging cursor.
 */
public class Notification {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("type")
    @Expose
    private Integer type;
    /**
     * Its meaning depends on type, so read type first: with type 6 this is a template id, and with
     * any other value it is a task id.
     */
    @SerializedName("object_id")
    @Expose
    private Integer objectId;
    @SerializedName("project_id")
    @Expose
    private Integer projectId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Null when the key is absent, and unboxing it to int would then throw a NullPointerException.
     */
    @SerializedName("is_read")
    @Expose
    private Integer isRead;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
