package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Sub-row of an annual synthesis row, with its monthly items. stt is the client-side row number
 * and has no JSON key.
 */
public class AnnualSynthesisChildren {

    @SerializedName("name")
    @Expose
    private String name;
    private String stt;
    @SerializedName("items")
    @Expose
    private List<SynthesisMonth> items = null;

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

    public List<SynthesisMonth> getItems() {
        return items;
    }

    public void setItems(List<SynthesisMonth> items) {
        this.items = items;
    }

}
