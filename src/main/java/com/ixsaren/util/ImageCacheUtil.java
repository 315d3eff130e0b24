/*
 * Supplies Universal Image Loader display options keyed by a LoadType code, through a lazily
 * created singleton. Callers get the instance, then pass a LoadType constant to
 * initImageCacheOption. That method picks a placeholder drawable and a bitmap displayer and wraps
 * them in options that cache in memory and on disk. Every listed code currently shares the
 * launcher icon as placeholder, and only the rounded-corner choice differs.
 */
package com.ixsaren.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.ixsaren.R;

public class ImageCacheUtil {
    /**
     * Lazily created shared instance; only getInstance assigns it.
     */
    private static ImageCacheUtil instance = null;

    /**
     * Integer codes accepted by initImageCacheOption; a code gets a placeholder and displayer only
     * if it matches one of the cases there.
     */
    public interface LoadType {
        int CITY_DEFAULT = 10;
        int GUANGCHANG_DEFAULT = 11;
        int PLANNERLIST_DEFAULT = 12;
        int INDEX_DEFAULT = 13;

        int LITTLE_HEADER = 10000;
        int BIG_HEADER = 10001;
        int LITTLE_LIST = 10002;
        int BIG_DETAIL_OR_LIST = 10003;
        int BAND_DETAIL = 10004;
        int CONTENT = 10005;
        int XBIG = 10006;

        /* home */
        int INDEX_PA = 10007;
        int INDEX_HOT = 10008;
        int INDEX_DESCRIPTION = 10009;
        int USER_BG_DEFAULT = 100010;
    }

    private ImageCacheUtil() {
    }

    /**
     * Synchronized so that two threads calling at once cannot each create their own instance.
     */
    public synchronized static ImageCacheUtil getInstance() {
        if (instance == null) {
            instance = new ImageCacheUtil();
        }
        return instance;
    }

    /**
     * Maps the type code to a placeholder resource and a displayer, then builds the options. A
     * code with no matching case, such as 5, reaches the builder with tag still 0 and a null
     * displayer.
     */
    public DisplayImageOptions initImageCacheOption(int type) {
        int tag = 0;
        BitmapDisplayer bitmapDisplayer = null;
        switch (type) {
            case LoadType.CITY_DEFAULT:
                tag = R.mipmap.ic_launcher;
                bitmapDisplayer = new SimpleBitmapDisplayer();
                break;
            case LoadType.GUANGCHANG_DEFAULT:
                tag = R.mipmap.ic_launcher;
                bitmapDisplayer = new SimpleBitmapDisplayer();
                break;
            case LoadType.PLANNERLIST_DEFAULT:
                tag = R.mipmap.ic_launcher;
                bitmapDisplayer = new SimpleBitmapDisplayer();
                break;
            case LoadType.INDEX_DEFAULT:
                tag = R.mipmap.ic_launcher;
                bitmapDisplayer = new SimpleBitmapDisplayer();
                break;
            case LoadType.XBIG:
                tag = R.mipmap.ic_launcher;
                bitmapDisplayer = new SimpleBitmapDisplayer();
                break;
            case LoadType.BAND_DETAIL:
                tag = R.mipmap.ic_launcher;
                bitmapDisplayer = new SimpleBitmapDisplayer();
                break;
            case LoadType.CONTENT:
                tag = R.mipmap.ic_launcher;
                bitmapDisplayer = new SimpleBitmapDisplayer();
                break;
            case LoadType.BIG_DETAIL_OR_LIST:
                tag = R.mipmap.ic_launcher;
                // Only this type rounds the corners, with a radius of 10 pixels; every other
                // listed type draws the bitmap unchanged.
                bitmapDisplayer = new RoundedBitmapDisplayer(10);
                break;
            case LoadType.BIG_HEADER:
                tag = R.mipmap.ic_launcher;
                bitmapDisplayer = new SimpleBitmapDisplayer();
                break;
            case LoadType.LITTLE_HEADER:
                tag = R.mipmap.ic_launcher;
                bitmapDisplayer = new SimpleBitmapDisplayer();
                break;
            case LoadType.USER_BG_DEFAULT:
                tag = R.mipmap.ic_launcher;
                bitmapDisplayer = new SimpleBitmapDisplayer();
                break;
            case LoadType.LITTLE_LIST:
                tag = R.mipmap.ic_launcher;
                bitmapDisplayer = new SimpleBitmapDisplayer();
                break;
            case LoadType.INDEX_HOT:
                tag = R.mipmap.ic_launcher;
                bitmapDisplayer = new SimpleBitmapDisplayer();
                break;
            case LoadType.INDEX_PA:
                tag = R.mipmap.ic_launcher;
                bitmapDisplayer = new SimpleBitmapDisplayer();
                break;
            case LoadType.INDEX_DESCRIPTION:
                tag = R.mipmap.ic_launcher;
                bitmapDisplayer = new SimpleBitmapDisplayer();
                break;
        }
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, which halves bitmap memory
        // but drops alpha. EXACTLY decodes the image scaled to the target view size. The same tag
        // stands in while loading, for an empty URI and on failure.
        return new DisplayImageOptions
                .Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnLoading(tag)
                .showImageForEmptyUri(tag)
                .showImageOnFail(tag)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .displayer(bitmapDisplayer)
                .build();
    }

}
