/*
 * Reports clicks, shows and render failures of one TTAdSdk banner, using the code id kept by its
 * BannerLoadListener and the ad's own mediation manager. The show report comes from onAdShow,
 * after BannerLoadListener has added the view, and render success sends no report.
 */
package ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import config.AdConfig;

import report.AdReporter;

class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final TTNativeExpressAd ad;
    final BannerLoadListener loadListener;

    BannerInteractionListener(BannerLoadListener loadListener,
                              TTNativeExpressAd ad) {
        this.loadListener = loadListener;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        loadListener.manager.log("banner点击");
        AdReporter.getInstance().report(
                AdConfig.appId, loadListener.codeId, "3",
                "7", ad.getMediationManager());
    }

    @Override
    public void onAdShow(View view, int type) {
        loadListener.manager.log("banner展示");
        AdReporter.getInstance().report(
                AdConfig.appId, loadListener.codeId, "2",
                "7", ad.getMediationManager());
    }

    /**
     * Render failures use the same "-2" show-failure code as the other banner show failures, with
     * the SDK's message and code appended.
     */
    @Override
    public void onRenderFail(View view, String msg, int code) {
        loadListener.manager.log("banner渲染失败 "
                + msg + " " + code);
        AdReporter.getInstance().reportFailure(
                AdConfig.appId, loadListener.codeId, "-2",
                "7", "banner渲染失败 "
                        + msg + " " + code);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {

    }
}
