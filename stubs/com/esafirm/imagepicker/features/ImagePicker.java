// Stand-in for the image picker (com.esafirm.imagepicker), which the package registry does not
// serve. It hands the choice to the device's own gallery (ACTION_GET_CONTENT) or camera
// (ACTION_IMAGE_CAPTURE) through ImagePickerActivity, which copies what comes back into the app's
// files, and returns those files' paths to the starting activity's onActivityResult.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    /** The picker's request code: no screen that starts the picker uses it for anything else. */
    static final int RC_IMAGE_PICKER = 2301;
    static final String EXTRA_PATHS = "com.esafirm.imagepicker.paths";

    private final Activity activity;
    private int limit;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    /** At most this many images; 1 makes the gallery single-select. */
    public ImagePicker limit(int count) {
        limit = count;
        return this;
    }

    /** The device's picker shows in its own theme. */
    public ImagePicker theme(int theme) {
        return this;
    }

    /** The device's picker speaks the device's language. */
    public ImagePicker language(String language) {
        return this;
    }

    public void start() {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_LIMIT, limit), RC_IMAGE_PICKER);
    }

    public static CameraOnly cameraOnly() {
        return new CameraOnly();
    }

    /** True only for the picker's own result that carries at least one image. */
    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && !getImages(data).isEmpty();
    }

    public static List<Image> getImages(Intent data) {
        List<Image> images = new ArrayList<>();
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_PATHS);
        if (paths != null) {
            for (String path : paths) {
                images.add(new Image(path));
            }
        }
        return images;
    }

    public static Image getFirstImageOrNull(Intent data) {
        List<Image> images = getImages(data);
        return images.isEmpty() ? null : images.get(0);
    }

    /** Takes one new photo with the device's camera. */
    public static class CameraOnly {
        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class)
                    .putExtra(ImagePickerActivity.EXTRA_CAMERA, true), RC_IMAGE_PICKER);
        }
    }
}
