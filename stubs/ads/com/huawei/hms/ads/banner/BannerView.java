// Stand-in for the Huawei HMS Ads SDK: no real ad work is done. A load fills only for an ad id set
// in AdFill; the banner is this plain view.

package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

import adsdk.AdFill;

public class BannerView extends FrameLayout {
    private String adId;
    private AdListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize size) {
    }

    public void setBannerRefresh(long seconds) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam adParam) {
        boolean fills = AdFill.ecpm(adId) != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fills) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailed(3);
            }
        });
    }

    /**
     * Releases the banner; the stand-in holds nothing.
     */
    public void destroy() {
    }
}
