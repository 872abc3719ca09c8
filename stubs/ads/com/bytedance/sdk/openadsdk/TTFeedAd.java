// Stand-in for the Pangle (CSJ) SDK: no real ad work is done.

package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * One feed ad, shown as a row among a list's items.
 */
public interface TTFeedAd {
    /**
     * The view of the ad's row.
     */
    View getAdView();

    void destroy();
}
