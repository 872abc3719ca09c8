// Stand-in for the Pangle (CSJ) SDK: no real ad work is done. A load fills only for a code id set
// in AdFill; otherwise it answers through its error callback.

package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import adsdk.AdFill;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private static final int NO_FILL = 204;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * A filled load gives as many ads as the slot asks for, each with a plain view.
     */
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        // Whether the load fills is read from AdFill at the moment of the call and not from any
        // request, so a later AdFill.fill does not change a load that is already posted.
        boolean fills = AdFill.ecpm(slot.codeId) != null;
        // Each result is posted to the main looper, so a test sees it only after the looper runs,
        // for example through TestSupport.waitFor.
        main.post(() -> {
            if (!fills) {
                listener.onError(NO_FILL, "no fill");
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                View view = new View(context);
                ads.add(new TTFeedAd() {
                    @Override
                    public View getAdView() {
                        return view;
                    }

                    @Override
                    public void destroy() {
                    }
                });
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        boolean fills = AdFill.ecpm(slot.codeId) != null;
        main.post(() -> {
            if (!fills) {
                listener.onError(NO_FILL, "no fill");
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        boolean fills = AdFill.ecpm(slot.codeId) != null;
        main.post(() -> {
            if (!fills) {
                listener.onError(NO_FILL, "no fill");
                return;
            }
            listener.onNativeExpressAdLoad(
                    Collections.singletonList(new TTNativeExpressAd(context)));
        });
    }

    /**
     * The timeout is ignored in this stub, so a splash load never fails because time runs out.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        boolean fills = AdFill.ecpm(slot.codeId) != null;
        main.post(() -> {
            if (!fills) {
                listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no fill"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd();
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }
}
