// Stand-in for the GDT SDK: no real ad work is done. A load fills only for a code id set in
// AdFill; the banner is this plain view.

package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import adsdk.AdFill;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean valid;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        boolean fills = AdFill.ecpm(posId) != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fills) {
                listener.onNoAD(new AdError(204, "no fill"));
                return;
            }
            valid = true;
            listener.onADReceive();
        });
    }

    public boolean isValid() {
        return valid;
    }

    public void destroy() {
        valid = false;
    }
}
