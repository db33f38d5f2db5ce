/*
 * Pairs a Department with the ChecklistAction entries decoded from the checklists key. Because the
 * field is typed as ArrayList, Gson builds an ArrayList and callers get a mutable list.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InspectionChecklist {

    @SerializedName("department")
    @Expose
    private Department department;
    @SerializedName("checklists")
    @Expose
    private ArrayList<ChecklistAction> checklists = null;

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public ArrayList<ChecklistAction> getChecklists() {
        return checklists;
    }

    public void setChecklists(ArrayList<ChecklistAction> checklists) {
        this.checklists = checklists;
    }

}
