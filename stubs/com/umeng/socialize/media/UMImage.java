// Stand-in for Umeng share's UMImage: a share thumbnail, by URL or resource (unused by the plain text share, see UMWeb).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
