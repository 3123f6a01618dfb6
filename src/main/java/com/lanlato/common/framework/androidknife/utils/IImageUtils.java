package com.lanlato.common.framework.androidknife.utils;

import android.widget.ImageView;

/**
 * Interface for loading an image from a URL and showing it in an ImageView.
 */
public interface IImageUtils {
    /**
     * 从url加载图片并显示到imageView中
     * @param imageView
     * @param url
     */
    void setImageView(ImageView imageView, String url);
}
