/*
 * Pages through image paths in a ViewPager, inflating each page from a layout and loading its
 * image with Glide from the file host. instantiateItem adds the page to the container and returns
 * the page view as its key. isViewFromObject matches that key, and destroyItem removes the page,
 * so pages are built and dropped as the pager needs them. A page tap sends its position to the
 * listener, which must be set first.
 */
package com.cydaro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.cydaro.R;
import com.cydaro.network.BuildConfig;

import java.util.ArrayList;

public class ImageViewPagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<String> images;
    private ImageViewPagerAdapter.OnItemClickListener onItemClickListener;

    public ImageViewPagerAdapter(Context context, ArrayList<String> images){
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position){
        View imageLayout = inflater.inflate(R.layout.item_image,view, false);

        ImageView imageView = imageLayout.findViewById(R.id.img_room);

        // The path is appended to the file host to form the URL.
        Glide.with(context).load(BuildConfig.fileHost() + images.get(position)).into(imageView);

        // The page is inflated with attachToRoot false and added here, because PagerAdapter leaves
        // adding the page to instantiateItem.
        view.addView(imageLayout);

        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position);
            }
        });

        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object.equals(view);
    }

    public void setOnItemClickListener(ImageViewPagerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
