/*
 * Holds one statement record as Gson maps it from JSON. Each field's @SerializedName gives the
 * snake_case key it is read from and written to, and the getters and setters pass values through
 * without conversion or checks. A key missing from the JSON, or sent as null, leaves its field
 * null, so callers must null-check before unboxing the Integer fields or using the strings. The
 * nested quarter object and the flat quarterId are filled independently from separate keys, so
 * nothing here keeps them in agreement.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Statement {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("violation_staff_name")
    @Expose
    private String violationStaffName;
    @SerializedName("violation_staff_id")
    @Expose
    private String violationStaffId;
    /**
     * Dates and timestamps stay as the raw strings from the JSON; no parsing or format check
     * happens in this class.
     */
    @SerializedName("violation_date")
    @Expose
    private String violationDate;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: a string stays a
     * String, a number becomes a Double, an object becomes a LinkedTreeMap and an array becomes an
     * ArrayList. Callers need an instanceof check before casting. The same holds for policies,
     * staffOpinion, processType and deletedAt.
     */
    @SerializedName("statement_date")
    @Expose
    private Object statementDate;
    @SerializedName("violation_content")
    @Expose
    private String violationContent;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("policies")
    @Expose
    private Object policies;
    @SerializedName("staff_opinion")
    @Expose
    private Object staffOpinion;
    @SerializedName("process_type")
    @Expose
    private Object processType;
    /**
     * Boxed Integer rather than int, so an absent key shows up as null; auto-unboxing it in a
     * condition throws NullPointerException.
     */
    @SerializedName("is_processed")
    @Expose
    private Integer isProcessed;
    @SerializedName("statement_staff_name")
    @Expose
    private String statementStaffName;
    @SerializedName("quarter_id")
    @Expose
    private Integer quarterId;
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("project_id")
    @Expose
    private Integer projectId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * Nested object read from the quarter key, separate from quarterId above; either can be null
     * while the other is set.
     */
    @SerializedName("quarter")
    @Expose
    private Quarter quarter;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getViolationStaffName() {
        return violationStaffName;
    }

    public void setViolationStaffName(String violationStaffName) {
        this.violationStaffName = violationStaffName;
    }

    public String getViolationStaffId() {
        return violationStaffId;
    }

    public void setViolationStaffId(String violationStaffId) {
        this.violationStaffId = violationStaffId;
    }

    public String getViolationDate() {
        return violationDate;
    }

    public void setViolationDate(String violationDate) {
        this.violationDate = violationDate;
    }

    public Object getStatementDate() {
        return statementDate;
    }

    public void setStatementDate(Object statementDate) {
        this.statementDate = statementDate;
    }

    public String getViolationContent() {
        return violationContent;
    }

    public void setViolationContent(String violationContent) {
        this.violationContent = violationContent;
    }

    public Object getPolicies() {
        return policies;
    }

    public void setPolicies(Object policies) {
        this.policies = policies;
    }

    public Object getStaffOpinion() {
        return staffOpinion;
    }

    public void setStaffOpinion(Object staffOpinion) {
        this.staffOpinion = staffOpinion;
    }

    public Object getProcessType() {
        return processType;
    }

    public void setProcessType(Object processType) {
        this.processType = processType;
    }

    public Integer getIsProcessed() {
        return isProcessed;
    }

    public void setIsProcessed(Integer isProcessed) {
        this.isProcessed = isProcessed;
    }

    public String getStatementStaffName() {
        return statementStaffName;
    }

    public void setStatementStaffName(String statementStaffName) {
        this.statementStaffName = statementStaffName;
    }

    public Integer getQuarterId() {
        return quarterId;
    }

    public void setQuarterId(Integer quarterId) {
        this.quarterId = quarterId;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Quarter getQuarter() {
        return quarter;
    }

    public void setQuarter(Quarter quarter) {
        this.quarter = quarter;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
