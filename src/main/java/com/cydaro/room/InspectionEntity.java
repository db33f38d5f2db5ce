package com.cydaro.room;

import android.graphics.Bitmap;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.ArrayList;

/**
 * An inspection saved while offline, to be sent later: the inspection as JSON, the ids of the
 * images deleted, the start time ("yyyy-MM-dd HH:mm:ss") and the signature, if any.
 */
@Entity
@TypeConverters(Converters.class)
public class InspectionEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String content;
    private ArrayList<Integer> deleteImages;
    private String startTime;
    private Bitmap signature;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<Integer> getDeleteImages() {
        return deleteImages;
    }

    public void setDeleteImages(ArrayList<Integer> deleteImages) {
        this.deleteImages = deleteImages;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Bitmap getSignature() {
        return signature;
    }

    public void setSignature(Bitmap signature) {
        this.signature = signature;
    }
}
