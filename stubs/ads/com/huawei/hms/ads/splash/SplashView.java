// Stand-in for the Huawei HMS Ads SDK: no real ad work is done. A load fills only for an ad id set
// in AdFill; the splash is this plain view, shown and dismissed at once.

package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

import adsdk.AdFill;

public class SplashView extends FrameLayout {
    private SplashAdDisplayListener displayListener;

    public interface SplashAdLoadListener {
        void onAdLoaded();

        void onAdFailedToLoad(int errorCode);

        void onAdDismissed();
    }

    public SplashView(Context context) {
        super(context);
    }

    public void setAudioFocusType(int audioFocusType) {
    }

    public void setAdDisplayListener(SplashAdDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    public void load(String adId, int orientation, AdParam adParam,
                     SplashAdLoadListener listener) {
        boolean fills = AdFill.ecpm(adId) != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fills) {
                listener.onAdFailedToLoad(3);
                return;
            }
            listener.onAdLoaded();
            displayListener.onAdShowed();
            listener.onAdDismissed();
        });
    }

    /**
     * Releases the splash; the stand-in holds nothing.
     */
    public void destroyView() {
    }
}
