/*
 * Builds the pager in code without a layout, gives each page a PhotoView that the shared
 * ImageLoader fills from urls, and shows the image_index page first.
 */
package com.ixsaren.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.adapter.RecyclingPagerAdapter;
import com.ixsaren.util.ImageLoaderUtils;

import uk.co.senab.photoview.PhotoView;

/**
 * 大图浏览：左右翻页，可缩放。extras：image_urls 图片地址数组，image_index 打开时显示第几张
 */
public class ImagePagerActivity extends Activity {

    private String[] urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // urls must be present, because getCount and getView read it directly.
        urls = getIntent().getStringArrayExtra("image_urls");
        int index = getIntent().getIntExtra("image_index", 0);

        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new RecyclingPagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup container) {
                // A recycled page comes back as convertView and gets the new URL, so a new
                // PhotoView is created only when none is offered.
                PhotoView photoView = (PhotoView) convertView;
                if (photoView == null) {
                    photoView = new PhotoView(ImagePagerActivity.this);
                }
                ImageLoader.getInstance().displayImage(urls[position], photoView, ImageLoaderUtils.getInstance().initOptions());
                return photoView;
            }
        });
        // Called after setAdapter so the index is clamped to the real count; for example, 3 urls
        // and index 5 end on the last page.
        pager.setCurrentItem(index);
        setContentView(pager);
    }
}
