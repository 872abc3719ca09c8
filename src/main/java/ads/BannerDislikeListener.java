/*
 * Handles the dislike dialog of a TTAdSdk banner: picking an option stamps the banner's cache key
 * with the current time, so isExpired blocks that banner for the ad interval, and empties the
 * container.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdDislike;

class BannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final BannerLoadListener loadListener;

    BannerDislikeListener(BannerLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value,
                           boolean enforce) {
        loadListener.manager.log("banner不喜欢");
        loadListener.manager.saveShowTime(
                loadListener.cacheKey);
        loadListener.container.removeAllViews();
    }

    @Override
    public void onCancel() {

    }
}
