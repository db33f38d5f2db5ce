/*
 * Shows server images full-screen in a swipeable pager. The paths come in the "arrimg" extra and
 * the page to open comes in "position". ButterKnife fills the two view fields and routes taps on
 * the back button to onViewClicked, which closes the screen.
 */
package com.cydaro.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.R;
import com.cydaro.ui.adapter.ImageViewPagerAdapter;

import java.util.ArrayList;

/**
 * Full-screen viewer of server images: swipes through the paths of the "arrimg" extra, opened at
 * "position".
 */
public class SlideImage extends AppCompatActivity {
    @BindView(R.id.vp_image)
    ViewPager vpImage;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Returns a bare intent. Callers add "arrimg" and "position" themselves, and both are
     * optional.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SlideImage.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_image);
        // Must follow setContentView, since the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        // Callers put an ArrayList<String>, which travels as a Serializable.
        ArrayList<String> images = (ArrayList<String>) getIntent().getSerializableExtra("arrimg");
        // A missing list becomes an empty one, so the pager simply shows no pages instead of
        // failing.
        ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this, images == null ? new ArrayList<String>() : images);
        adapter.setOnItemClickListener(new ImageViewPagerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });
        vpImage.setAdapter(adapter);
        vpImage.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
