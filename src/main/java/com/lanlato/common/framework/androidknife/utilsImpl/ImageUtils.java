/*
 * Loads an image from a URL into an ImageView by sending a bitmap request through the HTTP
 * utilities obtained with the shared context. The bitmap is then set on the view in the UI
 * callback. The class is a lazily created singleton.
 */
package com.lanlato.common.framework.androidknife.utilsImpl;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanlato.common.framework.androidknife.AndroidKnife;
import com.lanlato.common.framework.androidknife.Constants;
import com.lanlato.common.framework.androidknife.utils.IImageUtils;
import com.lanlato.common.framework.androidknife.utils.UiAction;

public class ImageUtils implements IImageUtils {

    @Override
    public void setImageView(final ImageView imageView, String url) {
        AndroidKnife.getHttpUtils(Constants.getContext()).sendBitmapRequest(url, new UiAction<Bitmap>() {
            @Override
            public void doInUI(Bitmap bitmap) {
                // The bitmap is null when the fetch or the decode fails, and setImageBitmap(null)
                // leaves the view with no image.
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    public static ImageUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {

        public static ImageUtils INSTANCE = new ImageUtils();

    }

    private ImageUtils() {

    }


}
