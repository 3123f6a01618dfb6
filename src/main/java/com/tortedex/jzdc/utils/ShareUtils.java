/*
 * Shares a web link through Umeng's ShareAction to a single platform. A toast reports the result,
 * the error or the cancellation.
 */
package com.tortedex.jzdc.utils;

import android.app.Activity;

import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享
 */
public class ShareUtils {

    /**
     * 分享网页链接；imageUrl 为空时用 imageRes 作缩略图
     */
    public static void shareWeb(final Activity activity, String url, String title, String text, String imageUrl, int imageRes, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        // StringUtils.isBlank treats null and blank URLs alike, so either one makes the local
        // resource the thumbnail.
        web.setThumb(StringUtils.isBlank(imageUrl) ? new UMImage(activity, imageRes) : new UMImage(activity, imageUrl));
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    // Nothing is shown when the share starts.
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    public void onResult(SHARE_MEDIA share_media) {
                        TToast.showLong(activity, "分享成功");
                    }

                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        TToast.showLong(activity, "分享失败");
                    }

                    public void onCancel(SHARE_MEDIA share_media) {
                        TToast.showLong(activity, "分享已取消");
                    }
                })
                .share();
    }
}
