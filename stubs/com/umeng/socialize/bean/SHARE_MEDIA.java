// Stand-in for Umeng share's SHARE_MEDIA: the platforms a share names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE, SINA
}
