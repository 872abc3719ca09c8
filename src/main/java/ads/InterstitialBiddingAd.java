package ads;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * A GDT interstitial in a bidding round. The winner is shown by show(), which ends the round's
 * AdCallback pair and saves the show time under the round's cache key.
 */
class InterstitialBiddingAd extends BiddingAd {
    private final String cacheKey;
    private final String codeId;
    private final AdManager.AdCallback callback;
    private UnifiedInterstitialAD ad;

    /**
     * The seed of a round: no ad, price 0.
     */
    InterstitialBiddingAd() {
        this(null, null, null, null);
    }

    InterstitialBiddingAd(String cacheKey,
                          String codeId,
                          AdManager.AdCallback callback,
                          ResultListener resultListener) {
        super(resultListener);
        this.cacheKey = cacheKey;
        this.codeId = codeId;
        this.callback = callback;
    }

    void loadAd(Activity activity) {
        ad = new UnifiedInterstitialAD(activity, codeId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                resultListener.onResult(InterstitialBiddingAd.this);
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                AdManager.getInstance().saveShowTime(cacheKey);
                destroyAd();
                callback.onAdClose();
            }

            @Override
            public void onRenderSuccess() {
                // The ad bids once it is ready to show.
                noAdReturned = false;
                price = ad.getECPM();
                resultListener.onResult(InterstitialBiddingAd.this);
            }

            @Override
            public void onRenderFail() {
                resultListener.onResult(InterstitialBiddingAd.this);
            }
        });
        ad.loadAD();
    }

    /**
     * Shows the winning ad. Loading is reported as finished now, and onAdClose follows on close;
     * the show time is written before show and again on close.
     */
    void show() {
        callback.onLoadFinished();
        AdManager.getInstance().saveShowTime(cacheKey);
        ad.show();
    }

    @Override
    void notifyWin(int price) {
        if (ad != null) {
            ad.sendWinNotification(price);
        }
    }

    @Override
    void notifyLoss(int price) {
        if (ad != null) {
            ad.sendLossNotification(price);
        }
    }

    @Override
    void destroyAd() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }
}
