// Stand-in for the Pangle (CSJ) SDK: no real ad work is done.

package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

/**
 * A filled splash ad. Its view is a plain view; once shown it closes at once.
 */
public class CSJSplashAd {
    private final MediationSplashManager mediationManager = new MediationSplashManager();
    private SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd() {
    }

    public MediationSplashManager getMediationManager() {
        return mediationManager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the splash view into the container, then reports it shown and closed.
     */
    public void showSplashView(ViewGroup container) {
        container.addView(new View(container.getContext()));
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onSplashAdShow(this);
            listener.onSplashAdClose(this, 1);
        });
    }
}
