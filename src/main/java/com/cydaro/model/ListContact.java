/*
 * Splits contacts into two lists by JSON key: "employee" entries go to contactEmployee and
 * "renter" entries to contactRenter. Either list stays null when its key is missing.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListContact {

    @SerializedName("employee")
    @Expose
    private List<Contact> contactEmployee = null;
    @SerializedName("renter")
    @Expose
    private List<Contact> contactRenter = null;

    public List<Contact> getContactEmployee() {
        return contactEmployee;
    }

    public void setContactEmployee(List<Contact> contactEmployee) {
        this.contactEmployee = contactEmployee;
    }

    public List<Contact> getContactRenter() {
        return contactRenter;
    }

    public void setContactRenter(List<Contact> contactRenter) {
        this.contactRenter = contactRenter;
    }

}
