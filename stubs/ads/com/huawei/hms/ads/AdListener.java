// Stand-in for the Huawei HMS Ads SDK: no real ad work is done.

package com.huawei.hms.ads;

/**
 * The events of an interstitial or banner ad; the app overrides the ones it needs.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdLeave() {
    }

    public void onAdClosed() {
    }
}
