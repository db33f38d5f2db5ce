/*
 * Holds the full detail of one task as Gson maps it from JSON, combining scalar fields with nested
 * objects and lists, each filled from its own key. Accessors pass values through with no copying
 * or checks, so a list returned by a getter is the stored instance and changes to it show in this
 * object. Implementing Serializable lets an instance go through Java serialization. That succeeds
 * only if every non-null nested object it reaches is Serializable too; otherwise writing it throws
 * NotSerializableException.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class TaskDetail implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("department")
    @Expose
    private Department department;
    @SerializedName("region")
    @Expose
    private Region region;
    /**
     * Date values such as createdAt, deadline, dateAction and dateFinish stay as raw JSON strings;
     * nothing here parses or compares them.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("number_seen")
    @Expose
    private Integer numberSeen;
    @SerializedName("deadline")
    @Expose
    private String deadline;
    /**
     * Boxed, so a missing priority is null rather than 0; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("priority")
    @Expose
    private Integer priority;
    @SerializedName("checklist")
    @Expose
    private Checklist2 checklist;
    @SerializedName("user_create")
    @Expose
    private UserSimple userCreate;
    @SerializedName("user_take_care")
    @Expose
    private UserSimple userTakeCare;
    @SerializedName("date_action")
    @Expose
    private String dateAction;
    @SerializedName("date_finish")
    @Expose
    private String dateFinish;
    @SerializedName("result")
    @Expose
    private String result;
    /**
     * The explicit null initializer equals the default. When the key is absent or null, the list
     * stays null rather than empty, so iterate only after a null check.
     */
    @SerializedName("result_images")
    @Expose
    private List<String> resultImages = null;
    @SerializedName("images")
    @Expose
    private List<String> images = null;
    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives: String, Double,
     * LinkedTreeMap or ArrayList. Cast only after an instanceof check.
     */
    @SerializedName("location_note")
    @Expose
    private Object locationNote;
    @SerializedName("request_extend")
    @Expose
    private RequestExtend requestExtend;
    /**
     * Each element is built as a Staff object from the matching JSON array entry, and the list
     * itself is the instance handed out by getSupports.
     */
    @SerializedName("supports")
    @Expose
    private List<Staff> supports = null;
    /**
     * Like the lists, template and inspection start null and stay null when the JSON omits them.
     */
    @SerializedName("template")
    @Expose
    private Template template = null;
    @SerializedName("inspection")
    @Expose
    private Inspection inspection = null;
    /**
     * A count read from the JSON; nothing here keeps it in step with any list of comments.
     */
    @SerializedName("cnt_comments")
    @Expose
    private Integer cntComments;
    @SerializedName("customer")
    @Expose
    private Customer customer;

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

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getNumberSeen() {
        return numberSeen;
    }

    public void setNumberSeen(Integer numberSeen) {
        this.numberSeen = numberSeen;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Checklist2 getChecklist() {
        return checklist;
    }

    public void setChecklist(Checklist2 checklist) {
        this.checklist = checklist;
    }

    public UserSimple getUserCreate() {
        return userCreate;
    }

    public void setUserCreate(UserSimple userCreate) {
        this.userCreate = userCreate;
    }

    public UserSimple getUserTakeCare() {
        return userTakeCare;
    }

    public void setUserTakeCare(UserSimple userTakeCare) {
        this.userTakeCare = userTakeCare;
    }

    public String getDateAction() {
        return dateAction;
    }

    public void setDateAction(String dateAction) {
        this.dateAction = dateAction;
    }

    public String getDateFinish() {
        return dateFinish;
    }

    public void setDateFinish(String dateFinish) {
        this.dateFinish = dateFinish;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this object's
     * state.
     */
    public List<String> getResultImages() {
        return resultImages;
    }

    public void setResultImages(List<String> resultImages) {
        this.resultImages = resultImages;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Object getLocationNote() {
        return locationNote;
    }

    public void setLocationNote(Object locationNote) {
        this.locationNote = locationNote;
    }

    public RequestExtend getRequestExtend() {
        return requestExtend;
    }

    public void setRequestExtend(RequestExtend requestExtend) {
        this.requestExtend = requestExtend;
    }

    public List<Staff> getSupports() {
        return supports;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * appear here.
     */
    public void setSupports(List<Staff> supports) {
        this.supports = supports;
    }

    public Template getTemplate() {
        return template;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    public Inspection getInspection() {
        return inspection;
    }

    public void setInspection(Inspection inspection) {
        this.inspection = inspection;
    }

    public Integer getCntComments() {
        return cntComments;
    }

    public void setCntComments(Integer cntComments) {
        this.cntComments = cntComments;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
