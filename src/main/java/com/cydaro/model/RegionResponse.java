/*
 * Holds a region lookup response with two RegionDetail lists: sub from the "sub" key and
 * breadcrumb from the "breadcrumb" key, each null when its key is absent.
 */
package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegionResponse {

    @SerializedName("sub")
    @Expose
    private List<RegionDetail> sub = null;
    @SerializedName("breadcrumb")
    @Expose
    private List<RegionDetail> breadcrumb = null;

    public List<RegionDetail> getSub() {
        return sub;
    }

    public void setSub(List<RegionDetail> sub) {
        this.sub = sub;
    }

    public List<RegionDetail> getBreadcrumb() {
        return breadcrumb;
    }

    public void setBreadcrumb(List<RegionDetail> breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

}
