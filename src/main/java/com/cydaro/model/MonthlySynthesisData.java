/*
 * Holds the top-level monthly synthesis response: a name, an HTML string, the min_current_month
 * and min_previous_month strings, and the list of MonthlySynthesis rows.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthlySynthesisData {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * min_month in AnnualSynthesisData is a string map, but these two are single strings. Their
     * JSON values must therefore be scalars; an object here fails deserialization.
     */
    @SerializedName("min_current_month")
    @Expose
    private String minCurrentMonth;
    @SerializedName("min_previous_month")
    @Expose
    private String minPreviousMonth;
    @SerializedName("html")
    @Expose
    private String html;
    @SerializedName("list")
    @Expose
    private List<MonthlySynthesis> list = null;

    public List<MonthlySynthesis> getList() {
        return list;
    }

    public void setList(List<MonthlySynthesis> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMinCurrentMonth() {
        return minCurrentMonth;
    }

    public void setMinCurrentMonth(String minCurrentMonth) {
        this.minCurrentMonth = minCurrentMonth;
    }

    public String getMinPreviousMonth() {
        return minPreviousMonth;
    }

    public void setMinPreviousMonth(String minPreviousMonth) {
        this.minPreviousMonth = minPreviousMonth;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
