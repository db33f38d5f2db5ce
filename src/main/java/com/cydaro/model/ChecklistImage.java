package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Photo on a checklist item. id 0 is a photo taken on the device and not yet uploaded (image is then
 * a local file path), -1 one uploaded while the screen is open, above 0 a server image (image is a
 * path relative to the host).
 */
public class ChecklistImage {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
