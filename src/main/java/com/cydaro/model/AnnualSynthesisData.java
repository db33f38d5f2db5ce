/*
 * Holds the top-level annual synthesis response: a name, an HTML string, a string-to-string map
 * under min_month and the list of AnnualSynthesis rows.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class AnnualSynthesisData {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Declared as a HashMap, so the JSON value must be an object; an array or plain string here
     * fails deserialization.
     */
    @SerializedName("min_month")
    @Expose
    private HashMap<String, String> minMonth;
    @SerializedName("html")
    @Expose
    private String html;
    @SerializedName("list")
    @Expose
    private List<AnnualSynthesis> list = null;

    public List<AnnualSynthesis> getList() {
        return list;
    }

    public void setList(List<AnnualSynthesis> list) {
        this.list = list;
    }

    /**
     * name has a setter but no getter in this class, so it can be assigned but not read back
     * through it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public HashMap<String, String> getMinMonth() {
        return minMonth;
    }

    public void setMinMonth(HashMap<String, String> minMonth) {
        this.minMonth = minMonth;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
