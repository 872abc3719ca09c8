/*
 * Receives the result of one TTAdSdk banner request started by AdManager.loadBanner and keeps that
 * request's manager, code id, callback, activity, cache key and container for the listeners it
 * creates. On success it takes the first ad, reports the load, hands the ad to the caller,
 * attaches BannerInteractionListener and BannerDislikeListener, and adds the ad's view to the
 * container. Errors and empty results are only reported, and the caller's callback is not called.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import config.AdConfig;

import report.AdReporter;

class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    final AdManager manager;
    final String codeId;
    final AdManager.ExpressAdCallback callback;
    final Activity activity;
    final String cacheKey;
    final ViewGroup container;

    BannerLoadListener(AdManager manager,
                       String bannerId,
                       AdManager.ExpressAdCallback callback,
                       Activity activity,
                       String cacheKey, ViewGroup bannerContainer) {
        this.manager = manager;
        codeId = bannerId;
        this.callback = callback;
        this.activity = activity;
        this.cacheKey = cacheKey;
        container = bannerContainer;
    }

    @Override
    public void onError(int code, String message) {
        manager.log("banner加载失败 " + message + " " + code);
        AdReporter.getInstance().reportFailure(
                AdConfig.appId, codeId,
                "-1", "7",
                "banner加载失败 "
                        + message + " " + code);
    }

    @Override
    public void onNativeExpressAdLoad(List ads) {
        if (ads == null || ads.isEmpty()) {
            manager.log("banner加载失败 广告为空");
            AdReporter.getInstance().reportFailure(
                    AdConfig.appId, codeId, "-1",
                    "7", "banner加载失败 广告为空");
            return;
        }
        // Only the first ad is used; the rest of the list is not touched.
        TTNativeExpressAd ad = (TTNativeExpressAd) ads.get(0);
        manager.log("banner加载成功");
        AdReporter.getInstance().report(
                AdConfig.appId, codeId, "1",
                "7", ad.getMediationManager());
        // The caller receives the ad before the listeners are set and before the view is added.
        callback.onExpressAdLoaded(ad);
        ad.setExpressInteractionListener(
                new BannerInteractionListener(this, ad));
        ad.setDislikeCallback(activity,
                new BannerDislikeListener(this));
        View banner = ad.getExpressAdView();
        // A null view is reported as a show failure after the caller has already received the ad.
        if (banner == null) {
            manager.log("banner展示失败 视图为空");
            AdReporter.getInstance().reportFailure(
                    AdConfig.appId, codeId,
                    "-2", "7",
                    "banner展示失败 视图为空");
            return;
        }

        // The show is reported by BannerInteractionListener.onAdShow once the SDK shows the view.
        container.addView(banner);
    }
}
