// Stand-in for OnBannerListener (com.youth.banner 1.4): only what this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
