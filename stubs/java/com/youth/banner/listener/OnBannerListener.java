// Stand-in for Banner 1.4.x (com.youth.banner): a tap on an image; position indexes the images.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
