// Stand-in for the GDT SDK: no real ad work is done. A load fills only for a code id set in
// AdFill, with its eCPM; once shown the ad closes at once. Bidding notices go to AdFill.

package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import adsdk.AdFill;

public class UnifiedInterstitialAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean valid;
    private int ecpm = -1;

    public UnifiedInterstitialAD(Activity activity, String posId,
                                 UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Integer fill = AdFill.ecpm(posId);
        main.post(() -> {
            if (fill == null) {
                listener.onNoAD(new AdError(204, "no fill"));
                return;
            }
            valid = true;
            ecpm = fill;
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public boolean isValid() {
        return valid;
    }

    public int getECPM() {
        return ecpm;
    }

    public void show() {
        main.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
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

    public void destroy() {
        valid = false;
    }
}
