/*
 * Holds one monthly synthesis row mapped by Gson: id and name, the counts cnt and cnt_error with
 * their previous_cnt and previous_cnt_error counterparts, a w_score, and child rows. stt is kept
 * outside the JSON mapping.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthlySynthesis {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("cnt_error")
    @Expose
    private Integer cntError;
    private String stt;
    @SerializedName("cnt")
    @Expose
    private Integer cnt;
    @SerializedName("previous_cnt_error")
    @Expose
    private Integer previousCntError;
    @SerializedName("previous_cnt")
    @Expose
    private Integer previousCnt;
    /**
     * Child rows carry the same count fields but no subs or w_score of their own, so the structure
     * is at most two levels deep.
     */
    @SerializedName("subs")
    @Expose
    private List<MonthlySynthesisChildren> subs = null;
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

    public Integer getPreviousCntError() {
        return previousCntError;
    }

    public void setPreviousCntError(Integer previousCntError) {
        this.previousCntError = previousCntError;
    }

    public Integer getPreviousCnt() {
        return previousCnt;
    }

    public void setPreviousCnt(Integer previousCnt) {
        this.previousCnt = previousCnt;
    }

    public List<MonthlySynthesisChildren> getSubs() {
        return subs;
    }

    public void setSubs(List<MonthlySynthesisChildren> subs) {
        this.subs = subs;
    }

    public Integer getWScore() {
        return wScore;
    }

    public void setWScore(Integer wScore) {
        this.wScore = wScore;
    }

    public String getStt() {
        return stt;
    }

    public void setStt(String stt) {
        this.stt = stt;
    }
}
