// Stands in for Banner 1.4 (com.youth.banner.listener): a tap on a page, by its position in the image list.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
