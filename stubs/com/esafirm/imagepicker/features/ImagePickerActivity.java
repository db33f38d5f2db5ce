// Part of the image picker stand-in (see ImagePicker): a see-through activity that starts the
// device's gallery or camera, copies each chosen image into the app's files (folder
// "imagepicker"), and finishes with those files' absolute paths. A camera photo is written through
// the app's FileProvider (authority <package>.provider, declared in the manifest).
package com.esafirm.imagepicker.features;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends Activity {
    static final String EXTRA_LIMIT = "limit";
    static final String EXTRA_CAMERA = "camera";
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAPTURE = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 3;
    private static final String STATE_CAPTURE = "capture";

    /** The file the camera writes into; kept across the process being killed meanwhile. */
    private File capture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_CAPTURE);
            capture = path == null ? null : new File(path);
            return;
        }
        // The gallery branch hands the choice to the device's own picker through
        // ACTION_GET_CONTENT, unlike the library's activity, which lists the device's images
        // itself in its own grid.
        if (!getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (getIntent().getIntExtra(EXTRA_LIMIT, 0) != 1) {
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            launch(pick, REQUEST_PICK);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            // The manifest declares CAMERA, and the camera intent is refused until it is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        startCamera();
    }

    private void startCamera() {
        try {
            capture = newFile("jpg");
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", capture);
            launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAPTURE);
        } catch (IOException e) {
            finishWith(new ArrayList<String>());
        }
    }

    private void launch(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            finishWith(new ArrayList<String>());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && requestCode == REQUEST_CAPTURE && capture != null && capture.length() > 0) {
            paths.add(capture.getAbsolutePath());
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PICK && data != null) {
            int limit = getIntent().getIntExtra(EXTRA_LIMIT, 0);
            for (Uri uri : picked(data)) {
                // Picks beyond the limit are dropped here, after the user has chosen, while the
                // library's own grid stops the user from selecting more than the limit.
                if (limit > 0 && paths.size() == limit) {
                    break;
                }
                String path = copy(uri);
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        if (capture != null && paths.isEmpty()) {
            capture.delete();
        }
        finishWith(paths);
    }

    private static List<Uri> picked(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** Copies the content behind uri into a new file of the app; null if it cannot be read. */
    private String copy(Uri uri) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            file = newFile(extension == null ? "jpg" : extension);
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            if (file != null) {
                file.delete();
            }
            return null;
        }
    }

    private File newFile(String extension) throws IOException {
        File dir = new File(getFilesDir(), "imagepicker");
        dir.mkdirs();
        return File.createTempFile("IMG_", "." + extension, dir);
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_PATHS, paths));
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (capture != null) {
            outState.putString(STATE_CAPTURE, capture.getAbsolutePath());
        }
    }
}
