// Stand-in for the image picker (com.esafirm.imagepicker), which the package registry does not
// serve: one picked image, as a local file.
package com.esafirm.imagepicker.model;

public class Image {
    private final String path;

    public Image(String path) {
        this.path = path;
    }

    /** Absolute path of a readable image file in the app's own storage. */
    public String getPath() {
        return path;
    }
}
