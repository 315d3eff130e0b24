/*
 * Sets up the shared Universal Image Loader and builds default display options for callers such as
 * ImagePagerActivity. initImageLoader must run before any displayImage call.
 */
package com.ixsaren.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixsaren.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Universal Image Loader 初始化与默认显示选项
 */
public class ImageLoaderUtils {
    private static ImageLoaderUtils instance = null;

    private ImageLoaderUtils() {
    }

    public synchronized static ImageLoaderUtils getInstance() {
        if (instance == null) {
            instance = new ImageLoaderUtils();
        }
        return instance;
    }

    public void initImageLoader(Context context) {
        // The priority is NORM_PRIORITY - 2, that is 5 - 2 = 3. The disk cache holds 50 * 1024 *
        // 1024 = 52,428,800 bytes. LIFO serves the newest request first, file names are MD5
        // hashes, and only one size per image stays in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    public DisplayImageOptions initOptions() {
        // Builds a new options object on each call. RGB_565 uses 2 bytes per pixel instead of 4,
        // so a 1000 by 1000 image takes about 2 MB, and the launcher icon shows while loading, for
        // empty URIs and on failure.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_launcher)
                .showImageForEmptyUri(R.mipmap.ic_launcher)
                .showImageOnFail(R.mipmap.ic_launcher)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
