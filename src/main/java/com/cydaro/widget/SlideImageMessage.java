/*
 * Full-screen image pager like SlideImage, but with save and share. onCreate keeps the image list
 * in a field. onViewClicked takes the current page's path from that list, joins it to the file
 * host, and then either downloads that address or shares it.
 */
package com.cydaro.widget;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.cydaro.R;
import com.cydaro.network.BuildConfig;
import com.cydaro.ui.adapter.ImageViewPagerAdapter;

import java.util.ArrayList;

/**
 * Full-screen viewer of server images with save and share: swipes through the paths of the
 * "arrimg" extra, opened at "position". Save downloads the image shown into Pictures; share sends
 * its address.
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
        // Looked up directly. onViewClicked reads its current page, so it must be set here before
        // any click.
        vpImage = findViewById(R.id.vp_image);
        // Callers put an ArrayList<String>, which travels as a Serializable.
        images = (ArrayList<String>) getIntent().getSerializableExtra("arrimg");
        // Never null afterwards, so onViewClicked can test isEmpty without a null check.
        if (images == null) {
            images = new ArrayList<>();
        }
        ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this, images);
        adapter.setOnItemClickListener(new ImageViewPagerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });
        vpImage.setAdapter(adapter);
        vpImage.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    /**
     * Dispatches on the clicked view's id. Back works even with no images, while save and share
     * need a current image.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // With no images, getCurrentItem is 0 and images.get(0) would throw, so nothing is done.
        if (images.isEmpty()) {
            return;
        }
        // The same address the pager loads.
        String url = BuildConfig.fileHost() + images.get(vpImage.getCurrentItem());
        if (view.getId() == R.id.btn_save) {
            // The file is named after the address's last path segment, so an address ending in
            // /img/a.jpg is saved as Pictures/a.jpg. The system service runs the download and
            // shows a notification that stays after it completes.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, Uri.parse(url).getLastPathSegment())
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        } else if (view.getId() == R.id.btn_share) {
            // Only the address text is sent, not the image bytes.
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
            startActivity(Intent.createChooser(share, getString(R.string.share)));
        }
    }
}
