// Stand-in for OnBannerClickListener of the youth banner library 1.4 (com.youth.banner), which no
// registry serves: a tap on a banner page, position counted from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
