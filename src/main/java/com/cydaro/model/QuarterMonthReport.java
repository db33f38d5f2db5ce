/*
 * Holds one department row of the monthly table as Gson reads it. The class only stores the
 * values, so score, cnt and cntError arrive already computed.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Monthly department row: weight in percent (score), checks (cnt) and errors (cnt_error).
 */
public class QuarterMonthReport {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("score")
    @Expose
    private Integer score;
    @SerializedName("cnt")
    @Expose
    private Integer cnt;
    /**
     * Mapped from the key cnt_error. Like the other counts it is a boxed Integer and stays null
     * when the key is missing.
     */
    @SerializedName("cnt_error")
    @Expose
    private Integer cntError;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getCnt() {
        return cnt;
    }

    public void setCnt(Integer cnt) {
        this.cnt = cnt;
    }

    public Integer getCntError() {
        return cntError;
    }

    public void setCntError(Integer cntError) {
        this.cntError = cntError;
    }

}
