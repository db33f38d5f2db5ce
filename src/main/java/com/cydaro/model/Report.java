/*
 * Groups a Department with its Analytics as Gson reads them from the department and analytics
 * keys. Either one stays null when its key is missing, so check it before calling into it.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Task statistics of one department.
 */
public class Report {

    @SerializedName("department")
    @Expose
    private Department department;
    @SerializedName("analytics")
    @Expose
    private Analytics analytics;

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public void setAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

}
