package com.esafirm.imagepicker.features;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.esafirm.imagepicker.model.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The screens upload, show and stamp what getPath() names, so it must be a real local file. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    /** Starts the picker from a screen and returns the picker's activity and its request code. */
    private IntentForResult start(Activity screen) {
        IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    @Test
    public void galleryPicksAreCopiedToLocalFilesUpToTheLimit() throws Exception {
        Uri first = Uri.parse("content://com.example.gallery/images/1");
        Uri second = Uri.parse("content://com.example.gallery/images/2");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(first, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(second, new ByteArrayInputStream(new byte[]{4}));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        ImagePicker.create(screen).limit(1).start();
        IntentForResult started = start(screen);
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, started.intent).setup().get();
        IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertFalse(gallery.intent.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));
        Intent chosen = new Intent();
        chosen.setClipData(ClipData.newRawUri("", first));
        chosen.getClipData().addItem(new ClipData.Item(second));
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, chosen);

        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        int resultCode = shadowOf(picker).getResultCode();
        assertTrue(ImagePicker.shouldHandle(started.requestCode, resultCode, result));
        assertFalse(ImagePicker.shouldHandle(started.requestCode + 1, resultCode, result));
        List<Image> images = ImagePicker.getImages(result);
        assertEquals(1, images.size());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(images.get(0).getPath()).toPath()));
    }

    @Test
    public void cancelledPickIsNotHandled() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePicker.create(screen).start();
        IntentForResult started = start(screen);
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, started.intent).setup().get();
        IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertTrue(gallery.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);

        assertFalse(ImagePicker.shouldHandle(started.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent()));
        assertNull(ImagePicker.getFirstImageOrNull(shadowOf(picker).getResultIntent()));
    }

    @Test
    public void cameraPhotoComesBackAsTheFileTheCameraWrote() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        ImagePicker.cameraOnly().start(screen);
        IntentForResult started = start(screen);
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, started.intent).setup().get();
        IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes where the app's FileProvider maps the uri (res/xml/provider_paths.xml)
        assertEquals("com.cydaro.provider", output.getAuthority());
        Files.write(new File(picker.getFilesDir(), "imagepicker/" + output.getLastPathSegment()).toPath(), new byte[]{9, 8});
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);

        Intent result = shadowOf(picker).getResultIntent();
        assertTrue(ImagePicker.shouldHandle(started.requestCode, shadowOf(picker).getResultCode(), result));
        assertArrayEquals(new byte[]{9, 8}, Files.readAllBytes(new File(ImagePicker.getFirstImageOrNull(result).getPath()).toPath()));
    }
}
