/* Stand-in for UMeng share's com.umeng.socialize.bean.SHARE_MEDIA: the platforms the share board offers. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * UMeng's enum has many more platforms, such as QQ and SINA.
     */
    WEIXIN, WEIXIN_CIRCLE
}
