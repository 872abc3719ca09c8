package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * A GDT splash in a bidding round. The winner is shown by show(container), which ends the round's
 * SplashCallback pair.
 */
class SplashBiddingAd extends BiddingAd {
    private final String codeId;
    private final AdManager.SplashCallback callback;
    private SplashAD splashAd;

    /**
     * The seed of a round: no ad, price 0.
     */
    SplashBiddingAd() {
        this(null, null, null);
    }

    SplashBiddingAd(String codeId,
                    AdManager.SplashCallback callback,
                    ResultListener resultListener) {
        super(resultListener);
        this.codeId = codeId;
        this.callback = callback;
    }

    void loadAd(Activity activity) {
        splashAd = new SplashAD(activity, codeId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                callback.onAdClose();
            }

            @Override
            public void onNoAD(AdError adError) {
                resultListener.onResult(SplashBiddingAd.this);
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long l) {
                noAdReturned = false;
                price = splashAd.getECPM();
                resultListener.onResult(SplashBiddingAd.this);
            }
        });
        // Loads without showing; the winner is shown by show(container).
        splashAd.fetchAdOnly();
    }

    /**
     * Shows the winning splash in the container. Loading is reported as finished now, and
     * onAdClose follows when the splash is dismissed.
     */
    void show(ViewGroup container) {
        callback.onSplashLoadFinished();
        splashAd.showAd(container);
    }

    @Override
    void notifyWin(int price) {
        if (splashAd != null) {
            splashAd.sendWinNotification(price);
        }
    }

    @Override
    void notifyLoss(int price) {
        if (splashAd != null) {
            splashAd.sendLossNotification(price);
        }
    }

    /**
     * Drops the splash ad; SplashAD has no destroy of its own.
     */
    @Override
    void destroyAd() {
        splashAd = null;
    }
}
