/*
 * Supplies Universal Image Loader display options from one lazily created, shared instance. Three
 * of the option sets differ only in the placeholder shown while loading, for an empty URI and on
 * failure. The fourth, for photos, has no placeholder and decodes at full colour depth. Most
 * getters return the same defaultOptions object, so any change to it reaches all of them.
 */
package com.bellanix.image;

import android.graphics.Bitmap;

import com.bellanix.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * ImageLoader 的显示参数：商品等普通图片、头像、横幅广告、大图查看四套
 */
public class ImageConfig {

    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it in the unsynchronized first check.
     */
    private static volatile ImageConfig instance = null;

    private final DisplayImageOptions defaultOptions;
    private final DisplayImageOptions headOptions;
    private final DisplayImageOptions bannerOptions;
    private final DisplayImageOptions photoOptions;

    private ImageConfig() {
        defaultOptions = placeholderOptions(R.mipmap.d_90g);
        headOptions = placeholderOptions(R.mipmap.avater_all);
        bannerOptions = placeholderOptions(R.mipmap.d_680_248);
        // Photos skip the memory cache, are scaled down to exactly the target size and use
        // ARGB_8888 at 4 bytes per pixel, so a 1000×1000 image needs about 4 MB.
        photoOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    /**
     * Caches in memory and on disk, follows EXIF orientation and decodes to RGB_565 at 2 bytes per
     * pixel, so a 1000×1000 image takes about 2 MB.
     */
    private static DisplayImageOptions placeholderOptions(int placeholder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public static ImageConfig getInstance() {
        // The outer check skips locking once the instance exists; the inner check keeps two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ImageConfig.class) {
                if (instance == null) {
                    instance = new ImageConfig();
                }
            }
        }
        return instance;
    }

    public DisplayImageOptions getDefaultOptions() {
        return defaultOptions;
    }

    public DisplayImageOptions getDisplayOptions() {
        return defaultOptions;
    }

    public DisplayImageOptions getOptions() {
        return defaultOptions;
    }

    public DisplayImageOptions getGoodsOptions() {
        return defaultOptions;
    }

    public DisplayImageOptions getGoodsImageOptions() {
        return defaultOptions;
    }

    public DisplayImageOptions getImageOptions() {
        return defaultOptions;
    }

    public DisplayImageOptions getListOptions() {
        return defaultOptions;
    }

    public DisplayImageOptions getNaviOptions() {
        return defaultOptions;
    }

    public DisplayImageOptions getNutritionOptions() {
        return defaultOptions;
    }

    public DisplayImageOptions getPopupOptions() {
        return defaultOptions;
    }

    public DisplayImageOptions getHeadOptions() {
        return headOptions;
    }

    public DisplayImageOptions getAvatarOptions() {
        return headOptions;
    }

    public DisplayImageOptions getBannerOptions() {
        return bannerOptions;
    }

    public DisplayImageOptions getPhotoOptions() {
        return photoOptions;
    }
}
