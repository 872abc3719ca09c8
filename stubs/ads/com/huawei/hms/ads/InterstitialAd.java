// Stand-in for the Huawei HMS Ads SDK: no real ad work is done. A load fills only for an ad id set
// in AdFill; once shown the ad closes at once.

package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.AdFill;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setVideoConfiguration(VideoConfiguration videoConfiguration) {
    }

    public void loadAd(AdParam adParam) {
        boolean fills = AdFill.ecpm(adId) != null;
        main.post(() -> {
            if (!fills) {
                listener.onAdFailed(3);
                return;
            }
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        main.post(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
