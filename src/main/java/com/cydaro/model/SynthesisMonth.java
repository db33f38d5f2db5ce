/*
 * Holds one month's aggregate row as Gson maps it from JSON, with plain pass-through accessors and
 * every field null when its key is missing.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SynthesisMonth {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("cnt_error")
    @Expose
    private Integer cntError;
    @SerializedName("cnt")
    @Expose
    private Integer cnt;

    /**
     * The month accessors come before the field they use; Java allows this, and Gson maps by field
     * and annotation, so the order has no effect.
     */
    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    @SerializedName("month")
    @Expose
    private Integer month;


    /**
     * Read from the w_score key. The accessor pair is named getWScore/setWScore, which Gson
     * ignores because it reads the field directly.
     */
    @SerializedName("w_score")
    @Expose
    private Integer wScore;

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

    public Integer getCntError() {
        return cntError;
    }

    public void setCntError(Integer cntError) {
        this.cntError = cntError;
    }

    public Integer getCnt() {
        return cnt;
    }

    public void setCnt(Integer cnt) {
        this.cnt = cnt;
    }

    public Integer getWScore() {
        return wScore;
    }

    public void setWScore(Integer wScore) {
        this.wScore = wScore;
    }
}
