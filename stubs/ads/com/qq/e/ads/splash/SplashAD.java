// Stand-in for the GDT SDK: no real ad work is done. A load fills only for a code id set in
// AdFill, with its eCPM; its view is a plain view, dismissed at once. Bidding notices go to AdFill.

package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import adsdk.AdFill;

public class SplashAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final SplashADListener listener;
    private boolean valid;
    private int ecpm = -1;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Loads the ad without showing it.
     */
    public void fetchAdOnly() {
        Integer fill = AdFill.ecpm(posId);
        main.post(() -> {
            if (fill == null) {
                listener.onNoAD(new AdError(204, "no fill"));
                return;
            }
            valid = true;
            ecpm = fill;
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        });
    }

    public boolean isValid() {
        return valid;
    }

    public int getECPM() {
        return ecpm;
    }

    /**
     * Puts the splash view into the container, then reports it shown and dismissed.
     */
    public void showAd(ViewGroup container) {
        container.addView(new View(container.getContext()));
        main.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }

    /**
     * Tells the ad it won the bidding; price is the best price it beat.
     */
    public void sendWinNotification(int price) {
        AdFill.wins.put(posId, price);
    }

    /**
     * Tells the ad it lost the bidding; price is the price it lost to.
     */
    public void sendLossNotification(int price) {
        AdFill.losses.put(posId, price);
    }
}
