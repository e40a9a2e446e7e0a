// Stand-in for Banner 1.x's (com.youth.banner) OnBannerListener, a library that can't be had here.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
