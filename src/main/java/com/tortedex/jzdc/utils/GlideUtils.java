/*
 * Wraps Glide loads into ImageViews. Most variants share a light-gray placeholder and error
 * drawable, and they differ in caching, thumbnail, default image or circle crop.
 * Glide.with(context) ties each request to that context's lifecycle.
 */
package com.tortedex.jzdc.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片
 */
public class GlideUtils {
    /**
     * Parsed once when the class loads and reused by every placeholder drawable.
     */
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#F2F2F2");

    /**
     * 加载中及失败时显示灰色底
     */
    private static RequestOptions placeholder() {
        // A new RequestOptions is built on each call, so adding cache or crop settings for one
        // load never changes another load's options.
        return new RequestOptions().placeholder(new ColorDrawable(PLACEHOLDER_COLOR)).error(new ColorDrawable(PLACEHOLDER_COLOR));
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        loadImg(context, url, imageView, true);
    }

    /**
     * @param cache false 时不使用缓存（如图片验证码，同一地址每次内容不同）
     */
    public static void loadImg(Context context, String url, ImageView imageView, boolean cache) {
        RequestOptions options = placeholder();
        if (!cache) {
            // Skipping both the memory and the disk cache makes every load fetch the URL again, so
            // a changing image behind a fixed URL is always fresh.
            options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadImgNoPlaceholder(Context context, String url, ImageView imageView) {
        // No placeholder: the view keeps its current drawable until the image arrives.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 先显示 sizeMultiplier 比例的缩略图
     */
    public static void loadImgByThumbnail(Context context, String url, float sizeMultiplier, ImageView imageView) {
        // For example, 0.25f first shows a quarter-size version, which the full image then
        // replaces.
        Glide.with(context).load(url).thumbnail(sizeMultiplier)
                .apply(placeholder()).into(imageView);
    }

    /**
     * 加载中及失败时显示 defRes
     */
    public static void loadImgByDefault(Context context, String url, ImageView imageView, int defRes) {
        // defRes is used for both loading and failure.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(defRes).error(defRes)).into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void loadHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(placeholder().circleCrop()).into(imageView);
    }

    /**
     * 圆形显示图片资源
     */
    public static void loadImgRound(Context context, int resId, ImageView imageView) {
        // Loads a local resource, so no placeholder or error image is set.
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
