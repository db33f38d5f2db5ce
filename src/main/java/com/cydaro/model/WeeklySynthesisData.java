/*
 * Gson model of a server-rendered report, its name plus an HTML body.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Weekly synthesis report: its title and the HTML the server rendered.
 */
public class WeeklySynthesisData {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Markup produced by the server, kept as a single string for display.
     */
    @SerializedName("html")
    @Expose
    private String html;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

}
