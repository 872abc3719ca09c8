// Stand-in for the Huawei HMS Ads SDK: no real ad work is done.

package com.huawei.hms.ads.splash;

public class SplashAdDisplayListener {
    public void onAdShowed() {
    }

    public void onAdClick() {
    }
}
