package com.cydaro.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cydaro.R;
import com.cydaro.network.BuildConfig;
import com.cydaro.ui.adapter.ImageViewPagerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Full-screen viewer of message, comment and task images: swipes through the paths of the
 * "arrimg" extra, opened at "position"; saves the image shown to the device's pictures or shares
 * it with another app.
 */
public class SlideImageMessage extends AppCompatActivity {
    private ViewPager vpImage;
    private ArrayList<String> images;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SlideImageMessage.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_image_message);
        ButterKnife.bind(this);
        images = (ArrayList<String>) getIntent().getSerializableExtra("arrimg");
        if (images == null) {
            images = new ArrayList<>();
        }
        ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this, images);
        adapter.setOnItemClickListener(new ImageViewPagerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });
        vpImage = findViewById(R.id.vp_image);
        vpImage.setAdapter(adapter);
        vpImage.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
            case R.id.btn_share:
                if (!images.isEmpty()) {
                    withImage(view.getId() == R.id.btn_save);
                }
                break;
        }
    }

    /** Loads the image shown (as its pager page does), then saves or shares it. */
    private void withImage(boolean save) {
        Glide.with(this).asBitmap().load(BuildConfig.fileHost() + images.get(vpImage.getCurrentItem()))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        if (save) {
                            MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "image_" + System.currentTimeMillis(), null);
                            Toast.makeText(SlideImageMessage.this, R.string.da_luu_anh, Toast.LENGTH_SHORT).show();
                        } else {
                            share(bitmap);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Toast.makeText(SlideImageMessage.this, R.string.error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /** Hands a copy to the app the user picks, through the app's file provider. */
    private void share(Bitmap bitmap) {
        File file = new File(new File(getCacheDir(), "shared"), "image.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }
}
