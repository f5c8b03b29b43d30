// Stand-in for SHARE_MEDIA (com.umeng.socialize UMeng Share SDK): only what this app calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
