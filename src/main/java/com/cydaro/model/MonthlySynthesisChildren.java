/*
 * Holds a child row nested under a MonthlySynthesis entry. It has the same id, name, cnt,
 * cnt_error, previous_cnt and previous_cnt_error fields and the stt string, but no w_score and no
 * further subs.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthlySynthesisChildren {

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

    public String getStt() {
        return stt;
    }

    public void setStt(String stt) {
        this.stt = stt;
    }
}
