package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Inspections of one month; time is its first day as "dd/MM/yyyy". inspections is declared
 * as ArrayList because the adapter takes that type.
 */
public class InspectionMonth {

    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("inspections")
    @Expose
    private ArrayList<Inspection> inspections = null;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ArrayList<Inspection> getInspections() {
        return inspections;
    }

    public void setInspections(ArrayList<Inspection> inspections) {
        this.inspections = inspections;
    }

}
