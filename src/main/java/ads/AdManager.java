/*
 * Singleton that runs every ad placement of the app through one of three SDKs picked by
 * AdConfig.platform: "jhdn" uses HwAds, "ylh" uses GDTAdSdk with optional sequential price
 * bidding, and any other value uses TTAdSdk with mediation. Callers run init once, then request
 * splash, home or feature interstitials, banners or feeds. Each request first checks the AdConfig
 * switches and the ad-free flag, and for several placements a quiet interval measured from a show
 * time kept in Paper under a cache key. Per-placement fields hold in-flight loads, cached ads,
 * bidding rounds and waiting callbacks, and a repeated request of the same kind overwrites them.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.draromex.utillib.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import io.paperdb.Paper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.AdConfig;

import report.AdReporter;

import device.DeviceUtil;

import util.ResourceUtil;

// 广告管理类，封装了穿山甲SDK，广点通SDK，华为Hms SDK
public class AdManager {
    /**
     * Price of the best task that was displaced during the splash bidding round; it is handed to
     * notifyWin of the final winner and reset to 0 whenever showSplash starts a new round.
     */
    private int splashBestPrice;
    /**
     * Created in init on the calling thread's Looper, which the no-argument Handler constructor
     * requires. The GDT and TTAdSdk start results are posted through it, so InitCallback runs on
     * that thread.
     */
    private Handler handler;
    /**
     * Read only by loadFeatureFullScreenIfEnabled; the show methods and the other loaders ignore
     * it.
     */
    private boolean enabled = true;
    /**
     * Space-separated ids taken from AdConfig.featureFullScreenId during a bidding round. Index 0
     * is never bid; it is kept as the fallback id for a round in which no bid returns an ad.
     */
    private List<String> featureIds;
    /**
     * Position of the next id to bid. It starts at 1 and is advanced after each task result, so
     * the round ends when it reaches the list size.
     */
    private int featureIndex;
    /**
     * Best feature bidding task so far. It starts as an empty InterstitialBiddingAd, is replaced
     * by any later result with a strictly higher price, and is nulled after the winner is shown.
     */
    private InterstitialBiddingAd featureTask;
    /**
     * Win price for the feature round, updated only when a new best displaces the old one.
     */
    private int featureBestPrice;
    /**
     * GDT banner from the most recent loadBanner call; it is destroyed and nulled when it fails to
     * load, arrives invalid or is closed.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set by pauseHomeFullScreen and cleared at the start of each showHomeAd. A load that finishes
     * while it is set ends the waiting caller with onAdClose instead of showing, and the ad stays
     * cached.
     */
    private boolean homeFullScreenPaused;
    /**
     * TTAdSdk home interstitial that has finished caching and has not yet been shown. showHomeAd
     * shows it at once instead of loading, and the close handler in showHomeFullScreen destroys
     * and nulls it.
     */
    private TTFullScreenVideoAd homeFullScreenAd;
    /**
     * True from the start of loadHomeFullScreen until its error or cached callback; while it is
     * set, showHomeAd attaches to the running load instead of starting another one.
     */
    private boolean homeFullScreenLoading;
    /**
     * The single showHomeAd caller waiting on the running load. The loader's callbacks invoke it,
     * and each implementation nulls the field before acting.
     */
    private HomeFullScreenCallback homeFullScreenCallback;
    /**
     * Home bidding state, kept exactly like the feature fields above but filled from
     * AdConfig.homeFullScreenId by showHomeAd and driven by loadNextHomeAd.
     */
    private List<String> homeIds;
    private int homeIndex;
    private InterstitialBiddingAd homeTask;
    private int homeBestPrice;
    /**
     * Feature counterparts of the home full-screen fields above, used by showFeatureAd,
     * loadFeatureFullScreen and showFeatureFullScreen.
     */
    private boolean featureFullScreenPaused;
    private TTFullScreenVideoAd featureFullScreenAd;
    private boolean featureFullScreenLoading;
    private FullScreenCallback featureFullScreenCallback;
    /**
     * Splash bidding state, filled from AdConfig.splashId by showSplash and consumed by
     * loadNextSplashAd and onSplashTaskResult.
     */
    private List<String> splashIds;
    private int splashIndex;
    private SplashBiddingAd splashTask;
    /**
     * GDT feature interstitial being loaded or shown; each failure and close path in
     * loadFeatureInterstitial destroys and nulls it before calling back.
     */
    private UnifiedInterstitialAD featureInterstitialAd;
    /**
     * Caller of the running HwAds or TTAdSdk splash. It is nulled once onAdClose has been
     * delivered, so a late SDK event cannot close the flow twice; a second showSplash replaces it.
     */
    private SplashCallback splashCallback;
    /**
     * GDT home interstitial, handled the same way as featureInterstitialAd by
     * loadHomeInterstitial.
     */
    private UnifiedInterstitialAD homeInterstitialAd;
    /**
     * GDT splash fetched by loadSplashAd; nulled when it is dismissed, returns no ad or loads
     * invalid.
     */
    private SplashAD splashAd;

    /**
     * Private so that getInstance is the only way to reach the shared instance and its
     * per-placement state.
     */
    private AdManager() {

    }

    // 处理一次广点通竞价结果，保留出价最高的广告
    private void onFeatureTaskResult(String cacheKey,
                                     Activity activity,
                                     AdCallback callback,
                                     BiddingAd task) {
        // Called by each feature bidding task once its load settles. It keeps featureTask as the
        // highest bidder and then chains to the next id, so the round runs one id at a time. A
        // task with no ad, or with a price lower than or equal to the best, loses at the best's
        // price and is destroyed. Example: best at 50 and a new task at 80 makes featureBestPrice
        // 50, sends notifyLoss(80) to the old best and makes the new task the best.
        if (task.getNoAdReturned()) {
            // A task without an ad is told the price it would have had to beat, then released.
            task.notifyLoss(featureTask.getPrice());
            task.destroyAd();
        } else if (task.getPrice() > featureTask.getPrice()) {
            // The comparison is strict, so a tie keeps the earlier task. The displaced best's
            // price becomes the win price: the eventual winner is told the price of the bid it
            // last replaced, and a later lower bid, such as 50 arriving after a best of 80, leaves
            // that price unchanged.
            featureBestPrice = featureTask.getPrice();
            featureTask.notifyLoss(task.getPrice());
            featureTask.destroyAd();
            featureTask = (InterstitialBiddingAd) task;
        } else {
            task.notifyLoss(featureTask.getPrice());
            task.destroyAd();
        }
        // The index is advanced before recursing; loadNextFeatureAd decides whether another id
        // remains or the round is over.
        featureIndex++;
        loadNextFeatureAd(cacheKey, activity, callback);
    }

    // 处理一次广点通竞价结果，保留出价最高的广告
    private void onHomeTaskResult(String cacheKey,
                                  Activity activity,
                                  AdCallback callback,
                                  BiddingAd task) {
        // Home version of onFeatureTaskResult, working on homeTask, homeBestPrice and homeIndex
        // with the same strict comparison and loss notices.
        if (task.getNoAdReturned()) {
            task.notifyLoss(homeTask.getPrice());
            task.destroyAd();
        } else if (task.getPrice() > homeTask.getPrice()) {
            homeBestPrice = homeTask.getPrice();
            homeTask.notifyLoss(task.getPrice());
            homeTask.destroyAd();
            homeTask = (InterstitialBiddingAd) task;
        } else {
            task.notifyLoss(homeTask.getPrice());
            task.destroyAd();
        }
        homeIndex++;
        loadNextHomeAd(cacheKey, activity, callback);
    }

    // 处理一次广点通竞价结果，保留出价最高的广告
    private void onSplashTaskResult(Activity activity,
                                    ViewGroup container,
                                    SplashCallback callback,
                                    BiddingAd task) {
        // Splash version of the same comparison; the winner is kept as a SplashBiddingAd and the
        // round continues through loadNextSplashAd with the same container.
        if (task.getNoAdReturned()) {
            task.notifyLoss(splashTask.getPrice());
            task.destroyAd();
        } else if (task.getPrice() > splashTask.getPrice()) {
            splashBestPrice = splashTask.getPrice();
            splashTask.notifyLoss(task.getPrice());
            splashTask.destroyAd();
            splashTask = (SplashBiddingAd) task;
        } else {
            task.notifyLoss(splashTask.getPrice());
            task.destroyAd();
        }
        splashIndex++;
        loadNextSplashAd(activity, container, callback);
    }

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AdManager instance;

    public static AdManager getInstance() {
        // The lock is taken only on first use; the second null check inside it stops two racing
        // threads from each building an instance.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    final void log(String message) {
    }

    // 保存需要清理的广告缓存键
    private void saveCacheKey(String cacheKey) {
        // Adds cacheKey to the JSON array kept by DislikeLockStore so that resetHomeShowTime can
        // later zero its show time. A linear scan skips duplicates, and a parse failure leaves the
        // store unchanged with the exception only printed. Example: a stored ["a"] with key "b"
        // becomes ["a","b"]; key "a" again causes no write.
        try {
            JSONArray jsonArray = new JSONArray(DislikeLockStore.getDislikeLockJson());
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.getString(i).equals(cacheKey)) {
                    return;
                }
            }
            jsonArray.put(cacheKey);
            DislikeLockStore.setDislikeLockJson(jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One step of the feature bidding round. While ids remain it starts the next task, whose
     * result comes back through onFeatureTaskResult and calls this method again. Once all ids are
     * used it either shows the best task or, if no bid produced an ad, loads the fallback id 0
     * without bidding. Example: ids "A B C" bid B and then C; featureIndex then reaches 3, which
     * equals the size, and the round ends.
     */
    private void loadNextFeatureAd(String cacheKey,
                                   Activity activity,
                                   AdCallback callback) {
        // Equivalent to featureIndex < featureIds.size().
        if (featureIndex <= featureIds.size() - 1) {
            InterstitialBiddingAd task = new InterstitialBiddingAd(
                    cacheKey, featureIds.get(featureIndex),
                    callback, result ->
                    onFeatureTaskResult(cacheKey, activity, callback, result));
            // The lambda captures cacheKey, activity and callback for the whole round, so every
            // step reuses the values from the showFeatureAd call that started it.
            task.loadAd(activity);
        } else {
            // Results without an ad never replace featureTask, so a best that reports no ad means
            // no bid ever displaced the starting task.
            if (featureTask.getNoAdReturned()) {
                // 没有广告填充了
                loadFeatureInterstitial(activity, featureIds.get(0),
                        callback);
            } else {
                // 获胜
                featureTask.notifyWin(featureBestPrice);
                // The winner is told the price of the best it displaced and is then shown; the
                // field is cleared, and the next round starts from a new empty task created in
                // showFeatureAd.
                featureTask.show();
                featureTask = null;
            }
        }
    }

    /**
     * Home counterpart of loadNextFeatureAd: it chains through onHomeTaskResult and falls back to
     * loadHomeInterstitial with homeIds index 0 when no bid returned an ad.
     */
    private void loadNextHomeAd(String cacheKey,
                                Activity activity,
                                AdCallback callback) {
        if (homeIndex <= homeIds.size() - 1) {
            InterstitialBiddingAd task = new InterstitialBiddingAd(
                    cacheKey, homeIds.get(homeIndex),
                    callback, result ->
                    onHomeTaskResult(cacheKey, activity, callback, result));
            task.loadAd(activity);
        } else {
            if (homeTask.getNoAdReturned()) {
                // 没有广告填充了
                loadHomeInterstitial(activity, homeIds.get(0),
                        callback);
            } else {
                // 获胜
                homeTask.notifyWin(homeBestPrice);
                homeTask.show();
                homeTask = null;
            }
        }
    }

    /**
     * Splash counterpart: it bids splashIds one at a time and shows the winner in splashContainer,
     * or falls back to loadSplashAd with index 0 when no bid returned an ad.
     */
    private void loadNextSplashAd(Activity activity,
                                  ViewGroup splashContainer,
                                  SplashCallback callback) {
        if (splashIndex <= splashIds.size() - 1) {
            SplashBiddingAd task = new SplashBiddingAd(
                    splashIds.get(splashIndex),
                    callback, result ->
                    onSplashTaskResult(activity, splashContainer, callback,
                            result));
            task.loadAd(activity);
        } else {
            if (splashTask.getNoAdReturned()) {
                // 没有广告填充了
                loadSplashAd(activity, splashContainer,
                        splashIds.get(0), callback);
            } else {
                // 获胜
                splashTask.notifyWin(splashBestPrice);
                // The winner goes into the container that showSplash cleared before the round
                // started.
                splashTask.show(splashContainer);
                splashTask = null;
            }
        }
    }


    /**
     * Gates only the feature preload in loadFeatureFullScreenIfEnabled.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // 初始化广告SDK
    public void init(Context context,
                     String adKey,
                     InitCallback callback) {
        // Starts the SDK chosen by AdConfig.platform and reports through callback. The HwAds path
        // reports success before returning, while GDTAdSdk and TTAdSdk report after their
        // asynchronous start, posted through handler. A failure sets AdConfig.adEnabled to 0,
        // which the public load and show methods check, so later requests are skipped.
        handler = new Handler();

        if ("jhdn".equals(AdConfig.platform)) {
            // 华为SDK
            HwAds.init(context.getApplicationContext());
            // No start step is awaited on this path, so success is reported right away and there
            // is no failure branch.
            callback.onSuccess();
        } else if ("ylh".equals(AdConfig.platform)) {
            // 广点通SDK
            Map<String, Boolean> settings = new HashMap<>();
            // Privacy flags for the GDT SDK, set before initWithoutStart so they apply before
            // start runs; the keys and values are passed to GlobalSetting unchanged.
            settings.put("cell_id", false);
            settings.put("android_id", false);
            settings.put("mipaddr", false);
            settings.put("wipaddr", false);
            settings.put("soate", true);
            GlobalSetting.setAgreeReadPrivacyInfo(settings);
            // Setup and start are separate calls, so the outcome arrives only through
            // OnStartListener.
            GDTAdSdk.initWithoutStart(context.getApplicationContext(), AdConfig.appId);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    // Posted rather than called directly so the InitCallback runs on the thread
                    // that created handler.
                    handler.post(() -> callback.onSuccess());
                }

                @Override
                public void onStartFailed(Exception e) {
                    // 初始化失败
                    AdConfig.adEnabled = 0;
                    // adEnabled is cleared before the callback is posted, so any code run from
                    // onInitFailed already sees ads disabled.
                    handler.post(() -> callback.onInitFailed());
                }
            });
        } else {
            // 穿山甲
            if (TextUtils.isEmpty(AdConfig.appId) || "x".equals(AdConfig.appId)) {
                // 未配置appId，不加载广告
                AdConfig.adEnabled = 0;

                // Fails synchronously, unlike the posted start failures, so the caller can receive
                // onInitFailed before init returns.
                callback.onInitFailed();
                return;
            }

            // 初始化穿山甲
            JSONObject localConfig = null;
            // A local mediation config is read only when adKey is non-empty. A missing resource or
            // unparsable JSON leaves localConfig null, and it is passed to the builder as it is.
            if (!TextUtils.isEmpty(adKey)) {
                String localConfigText =
                        ResourceUtil.getConfigJson(context, adKey);
                if (!TextUtils.isEmpty(localConfigText)) {
                    try {
                        localConfig =
                                new JSONObject(localConfigText);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            MediationConfig mediationConfig = new MediationConfig.Builder()
                    .setCustomLocalConfig(localConfig)
                    .build();
            // Denies the SDK location, phone state, external storage writes, Android ID, audio
            // recording, Wi-Fi state and alist. The mediation privacy config allows OAID and
            // programmatic recommendation and does not limit personal ads.
            TTCustomController ttCustomController = new TTCustomController() {
                @Override
                public boolean isCanUseLocation() {
                    return false;
                }

                @Override
                public boolean isCanUsePhoneState() {
                    return false;
                }

                @Override
                public boolean isCanUseWriteExternal() {
                    return false;
                }

                @Override
                public boolean alist() {
                    return false;
                }

                @Override
                public boolean isCanUseAndroidId() {
                    return false;
                }

                @Override
                public boolean isCanUsePermissionRecordAudio() {
                    return false;
                }

                @Override
                public boolean isCanUseWifiState() {
                    return false;
                }

                @Override
                public Map userPrivacyConfig() {
                    Map map = new HashMap();
                    map.put("mcod", "0");
                    return map;
                }

                @Override
                public MediationPrivacyConfig getMediationPrivacyConfig() {
                    return new MediationPrivacyConfig() {
                        @Override
                        public boolean isLimitPersonalAds() {
                            return false;
                        }

                        @Override
                        public boolean isProgrammaticRecommend() {
                            return true;
                        }

                        @Override
                        public boolean isCanUseOaid() {
                            return true;
                        }
                    };
                }
            };
            // The app name comes from the app_name string resource; mediation, the local config
            // and the privacy controller above all go into this one config.
            TTAdConfig config = new TTAdConfig.Builder()
                    .appId(AdConfig.appId)
                    .appName(context.getString(R.string.app_name))
                    .useMediation(true)
                    .debug(false)
                    .supportMultiProcess(true)
                    .setMediationConfig(mediationConfig)
                    .customController(ttCustomController)
                    .build();
            // init registers the config; start below is what reports success or failure to the
            // callback.
            TTAdSdk.init(context.getApplicationContext(), config);

            // 启动穿山甲
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    // Posted through handler like the GDT start result.
                    handler.post(() -> callback.onSuccess());
                }

                @Override
                public void fail(int code, String message) {
                    // 初始化失败
                    AdConfig.adEnabled = 0;

                    // As on the GDT path, adEnabled is already 0 when onInitFailed runs.
                    handler.post(() -> callback.onInitFailed());
                }
            });
        }
    }

    // 检查广告上次展示距离当前的间隔时间是否已经超过所指定的间隔，
    // 检查是否过期，返回true表示需要继续展示广告，false表示上次广告距离现在时间较短，在免打扰期内
    public boolean isExpired(String cacheKey, long intervalTime) {
        // Compares now with the stored show time plus intervalTime. A missing key reads as 0, so a
        // key that was never shown counts as expired. Example: shown at T with a 30-minute
        // interval (1,800,000 ms): at T+20 min remaining is -600,000 and the ad is blocked; at
        // T+31 min it is 60,000 and the ad may show. At exactly T+30 it is 0, which still blocks.
        long remaining = Calendar.getInstance().getTimeInMillis()
                - Paper.book().read(cacheKey, 0L) - intervalTime;
        log(cacheKey + " 大于0是过期  " + remaining);
        return remaining > 0;
    }

    // 加载普通信息流广告
    public void loadFeedAd(Context context,
                           int width,
                           int height,
                           String cacheKey,
                           FeedAdCallback callback) {
        // Feeds exist only on the TTAdSdk path; other platforms return without any callback. The
        // callback fires only on a non-empty result, and errors are reported while the caller
        // hears nothing.
        if ("jhdn".equals(AdConfig.platform)
                || "ylh".equals(AdConfig.platform)) {
            return;
        }
        saveCacheKey(cacheKey);

        String codeId = AdConfig.feedId;
        // The key is registered before these gates, so resetHomeShowTime clears it even when this
        // request is skipped. Feeds share AdConfig.adIntervalMinutes with TTAdSdk banners, and
        // this method writes no show time itself, so the interval blocks only after some other
        // code saves one for the same key.
        if (DeviceUtil.isAdFree() || AdConfig.adEnabled != 1
                || AdConfig.feedEnabled != 1
                || !isExpired(cacheKey,
                AdConfig.adIntervalMinutes * 60 * 1000L)) {
            return;
        }

        MediationAdSlot mediationAdSlot =
                new MediationAdSlot.Builder()
                        .setMuted(true)
                        .build();
        // Requests three ads at the caller's size; whatever list arrives is handed to
        // onFeedAdLoaded in full.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(width, height)
                .setAdCount(3)
                .setMediationAdSlot(mediationAdSlot)
                .build();
        // Every feed report in this class uses kind code "4".
        TTAdSdk.getAdManager().createAdNative(context)
                .loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        log("普通信息流加载失败 "
                                + message + " " + code);
                        AdReporter.getInstance().reportFailure(
                                AdConfig.appId, codeId, "-1",
                                "4", "普通信息流加载失败 "
                                        + message + " " + code);
                    }

                    @Override
                    public void onFeedAdLoad(List ads) {
                        // An empty success counts as a load failure and the callback is not
                        // called.
                        if (ads == null || ads.isEmpty()) {
                            log("普通信息流加载失败 广告为空");
                            AdReporter.getInstance().reportFailure(
                                    AdConfig.appId, codeId,
                                    "-1", "4",
                                    "普通信息流加载失败 广告为空");
                            return;
                        }

                        log("普通信息流加载成功");
                        // The success report carries no mediation manager, unlike the full-screen
                        // and banner reports on this SDK.
                        AdReporter.getInstance().report(
                                AdConfig.appId, codeId, "1",
                                "4", null);
                        callback.onFeedAdLoaded(ads);
                    }
                });
    }

    // 首页插屏广告暂停展示
    public void pauseHomeFullScreen() {
        // Affects only the TTAdSdk path of showHomeAd and only a load that is still running, since
        // showHomeAd clears the flag and shows an already cached ad straight away.
        homeFullScreenPaused = true;
    }

    // 加载功能插屏广告
    public void loadFeatureFullScreenIfEnabled(Context context,
                                               int orientation) {
        // Preloads the TTAdSdk feature interstitial so that a later showFeatureAd finds it cached
        // or in flight. It does not touch featureFullScreenCallback, so a load that finishes with
        // no caller waiting just stores the ad.
        if (!enabled) {
            return;
        }

        if ("jhdn".equals(AdConfig.platform)
                || "ylh".equals(AdConfig.platform)) {
            return;
        }

        loadFeatureFullScreen(context, orientation);
    }

    // 加载首页插屏广告
    public void loadHomeFullScreen(Context context,
                                   int orientation) {
        // Starts a TTAdSdk full-screen video load for the home slot. When it finishes it stores
        // the ad and notifies whichever HomeFullScreenCallback is waiting at that moment; called
        // with none waiting, it works as a preload.
        if ("jhdn".equals(AdConfig.platform)
                || "ylh".equals(AdConfig.platform)) {
            return;
        }

        String codeId = AdConfig.homeFullScreenId;
        // No interval check here; showHomeAd applies homeIntervalMinutes before it reaches this
        // method.
        if (DeviceUtil.isAdFree() || AdConfig.adEnabled != 1
                || AdConfig.homeFullScreenEnabled != 1) {
            return;
        }

        MediationAdSlot mediationAdSlot =
                new MediationAdSlot.Builder()
                        .setMuted(true)
                        .build();
        AdSlot adSlot = new AdSlot.Builder()
                .setImageAcceptedSize(600, 600)
                .setCodeId(codeId)
                .setOrientation(orientation)
                .setMediationAdSlot(mediationAdSlot)
                .build();
        // Set before the request so that a showHomeAd arriving meanwhile attaches to this load;
        // both outcomes clear it before notifying.
        homeFullScreenLoading = true;
        TTAdSdk.getAdManager().createAdNative(context)
                .loadFullScreenVideoAd(adSlot,
                        new TTAdNative.FullScreenVideoAdListener() {
                            @Override
                            public void onError(int code, String message) {
                                log("首页插屏加载失败 "
                                        + message + " " + code);
                                AdReporter.getInstance().reportFailure(
                                        AdConfig.appId, codeId,
                                        "-1", "2",
                                        "首页插屏加载失败 "
                                                + message + " " + code);
                                homeFullScreenLoading = false;

                                // Only a showHomeAd caller waiting at this moment hears of the
                                // failure; a plain preload ends silently.
                                if (homeFullScreenCallback != null) {
                                    homeFullScreenCallback.onLoadFailed();
                                }
                            }

                            // Load without cache is ignored; the ad becomes visible to showHomeAd
                            // only through onFullScreenVideoCached(ad).
                            @Override
                            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                            }

                            @Override
                            public void onFullScreenVideoCached() {
                            }

                            @Override
                            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                                log("首页插屏加载成功");
                                AdReporter.getInstance().report(
                                        AdConfig.appId, codeId, "1",
                                        "2", ad.getMediationManager());
                                // Stored before the flag is cleared and the callback runs, because
                                // onLoaded calls showHomeFullScreen, which reads homeFullScreenAd.
                                homeFullScreenAd = ad;
                                homeFullScreenLoading = false;

                                if (homeFullScreenCallback != null) {
                                    homeFullScreenCallback.onLoaded();
                                }
                            }
                        });
    }

    // 加载功能插屏广告
    private void loadFeatureFullScreen(Context context,
                                       int orientation) {
        // Feature twin of loadHomeFullScreen with reports under kind code "3".
        String codeId = AdConfig.featureFullScreenId;
        // The enable gate differs from the home one: any featureFullScreenEnabled value other than
        // 0 allows loading, while home requires exactly 1. As with home, there is no interval
        // check here.
        if (DeviceUtil.isAdFree() || AdConfig.adEnabled != 1
                || AdConfig.featureFullScreenEnabled == 0) {
            return;
        }

        MediationAdSlot mediationAdSlot =
                new MediationAdSlot.Builder()
                        .setMuted(true)
                        .build();
        AdSlot adSlot = new AdSlot.Builder()
                .setImageAcceptedSize(600, 600)
                .setCodeId(codeId)
                .setOrientation(orientation)
                .setMediationAdSlot(mediationAdSlot)
                .build();
        // Lets showFeatureAd see that a load, possibly a preload, is already running.
        featureFullScreenLoading = true;
        TTAdSdk.getAdManager().createAdNative(context)
                .loadFullScreenVideoAd(adSlot,
                        new TTAdNative.FullScreenVideoAdListener() {
                            @Override
                            public void onError(int code, String message) {
                                log("功能插屏加载失败 "
                                        + message + " " + code);
                                AdReporter.getInstance().reportFailure(
                                        AdConfig.appId, codeId,
                                        "-1", "3",
                                        "功能插屏加载失败 "
                                                + message + " " + code);
                                featureFullScreenLoading = false;

                                // A waiting showFeatureAd caller is ended with onLoadFinished and
                                // onAdClose through its FullScreenCallback.
                                if (featureFullScreenCallback != null) {
                                    featureFullScreenCallback.onLoadFailed();
                                }
                            }

                            @Override
                            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                            }

                            @Override
                            public void onFullScreenVideoCached() {
                            }

                            @Override
                            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                                log("功能插屏加载成功");
                                AdReporter.getInstance().report(
                                        AdConfig.appId, codeId, "1",
                                        "3", ad.getMediationManager());
                                // Kept until the close handler in showFeatureFullScreen destroys
                                // it, so a preloaded ad waits here for the next showFeatureAd.
                                featureFullScreenAd = ad;
                                featureFullScreenLoading = false;

                                if (featureFullScreenCallback != null) {
                                    featureFullScreenCallback.onLoaded();
                                }
                            }
                        });
    }

    // 重置功能插屏相关参数
    public void resetFeatureShowTime() {
        // Writes a back-dated show time so that the feature quiet period ends
        // featureStartDelayMinutes from now, because isExpired adds featureIntervalMinutes back
        // on. Example: interval 30 and delay 5 at time N store N-25 min; isExpired then needs now
        // > N+5 min. With no delay the value 0 lets the next check pass at once.
        if (AdConfig.featureStartDelayMinutes != 0) {
            // 加了免打扰期，需要重置
            log("重置 功能插屏");
            long time =
                    Calendar.getInstance().getTimeInMillis()
                            - AdConfig.featureIntervalMinutes * 60 * 1000L
                            + AdConfig.featureStartDelayMinutes * 60 * 1000L;
            // Stored under the configured feature id, the same key that showFeatureAd checks.
            Paper.book().write(AdConfig.featureFullScreenId, time);
        } else {
            Paper.book().write(AdConfig.featureFullScreenId, 0L);
        }
    }

    // 重置首页插屏广告相关参数
    public void resetHomeShowTime() {
        // Three steps in order: an optional wipe of the home time, a start delay for a home time
        // still at 0, and then zeroing every cache key registered by saveCacheKey.
        if (AdConfig.homeResetOnLaunch == 1) {
            log("重置 首页插屏");
            // Wiping to 0 makes the check below apply the start delay again on this launch.
            Paper.book().write(AdConfig.homeFullScreenId, 0L);
        }

        // Example: interval 60 and start delay 10 at time N store N-50 min, so isExpired allows
        // the first home ad only after N+10 min. A stored time other than 0 is left alone.
        if (Paper.book().read(AdConfig.homeFullScreenId, 0L) == 0L) {
            // 第一次打开APP，距离下次打开免打扰期时间
            long time =
                    Calendar.getInstance().getTimeInMillis()
                            - AdConfig.homeIntervalMinutes * 60 * 1000L
                            + AdConfig.homeStartDelayMinutes * 60 * 1000L;
            Paper.book().write(AdConfig.homeFullScreenId, time);
        }

        // 重置需要清理的广告缓存
        try {
            // Each registered key is set to 0, which isExpired treats as never shown; this lifts
            // the feed, banner and banner-dislike blocks. A parse failure leaves every key as it
            // was.
            JSONArray jsonArray =
                    new JSONArray(DislikeLockStore.getDislikeLockJson());
            for (int i = 0; i < jsonArray.length(); i++) {
                String cacheKey = jsonArray.getString(i);
                Paper.book().write(cacheKey, 0L);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 保存最新展示时间
    public void saveShowTime(String cacheKey) {
        // This is the time isExpired measures from. The interstitial paths call it both before
        // showing and again on close, so the quiet interval counts from whichever write came last.
        log("设置当前时间 " + cacheKey);
        // Calendar time in milliseconds, the same clock isExpired reads.
        Paper.book().write(cacheKey,
                Calendar.getInstance().getTimeInMillis());
    }

    // 加载banner广告，无需主动显示
    public void loadBanner(Activity activity,
                           ViewGroup container,
                           int width,
                           int height,
                           String cacheKey,
                           ExpressAdCallback callback) {
        // Replaces whatever is in container with a banner from the configured SDK. Only the
        // TTAdSdk path uses cacheKey, the interval gate and callback; the HwAds and GDT paths add
        // their own view and ignore them.
        if (DeviceUtil.isAdFree() || AdConfig.adEnabled != 1
                || AdConfig.bannerEnabled != 1) {
            return;
        }

        // Cleared up front so that repeated calls do not stack banners; on the TTAdSdk path the
        // container stays empty if the interval check then returns.
        container.removeAllViews();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        String bannerId = AdConfig.bannerId;
        if ("jhdn".equals(AdConfig.platform)) {
            // 华为
            BannerView banner = new BannerView(activity);
            // The HwAds banner is attached before loading; on close it is removed and destroyed
            // and not reloaded.
            container.addView(banner, layoutParams);
            banner.setAdId(bannerId);
            banner.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
            banner.setBannerRefresh(60L);
            banner.setAdListener(new AdListener() {
                                     @Override
                                     public void onAdClosed() {
                                         container.removeAllViews();
                                         banner.destroy();
                                     }

                                     @Override
                                     public void onAdClicked() {
                                         log("banner点击");
                                         // Every banner report in this package uses kind code "7".
                                         AdReporter.getInstance().report(
                                                 AdConfig.appId, bannerId,
                                                 "3", "7",
                                                 null);
                                     }

                                     @Override
                                     public void onAdFailed(int errorCode) {
                                         log("banner加载失败 " + errorCode);
                                         AdReporter.getInstance().reportFailure(
                                                 AdConfig.appId, bannerId,
                                                 "-1", "7",
                                                 "banner加载失败 " + errorCode);
                                     }

                                     @Override
                                     public void onAdImpression() {

                                     }

                                     @Override
                                     public void onAdLeave() {

                                     }

                                     @Override
                                     public void onAdLoaded() {
                                         log("banner加载成功");
                                         AdReporter.getInstance().report(
                                                 AdConfig.appId, bannerId,
                                                 "1", "7",
                                                 null);
                                     }

                                     @Override
                                     public void onAdOpened() {
                                         log("banner展示");
                                         AdReporter.getInstance().report(
                                                 AdConfig.appId, bannerId,
                                                 "2", "7",
                                                 null);
                                     }
                                 }
            );
            AdParam adParam = new AdParam.Builder()
                    .build();
            banner.loadAd(adParam);
        } else if ("ylh".equals(AdConfig.platform)) {
            // 广点通
            bannerView = new UnifiedBannerView(activity, bannerId, new UnifiedBannerADListener() {
                @Override
                public void onADReceive() {
                    // The GDT banner is added to the container only once it arrives and passes
                    // isValid; an invalid one is reported with show-failure code "-2" and
                    // destroyed.
                    if (bannerView == null || !bannerView.isValid()) {
                        log("banner展示失败 广告不可用");
                        AdReporter.getInstance().reportFailure(
                                AdConfig.appId, bannerId,
                                "-2", "7",
                                "banner展示失败 广告不可用");

                        if (bannerView != null) {
                            bannerView.destroy();
                            bannerView = null;
                        }
                        return;
                    }

                    log("banner展示");
                    AdReporter.getInstance().report(
                            AdConfig.appId, bannerId,
                            "2", "7",
                            null);
                    // On this path the show is reported on receipt, just before the view is added;
                    // onADExposure does nothing.
                    container.addView(bannerView, layoutParams);
                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClosed() {
                    // A close removes the banner and clears bannerView, so the next loadBanner
                    // builds a new one.
                    container.removeAllViews();

                    if (bannerView != null) {
                        bannerView.destroy();
                        bannerView = null;
                    }
                }

                @Override
                public void onADClicked() {
                    log("banner点击");
                    AdReporter.getInstance().report(
                            AdConfig.appId, bannerId,
                            "3", "7",
                            null);
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onNoAD(AdError adError) {
                    log("banner加载失败 "
                            + adError.getErrorMsg() + " " + adError.getErrorCode());
                    AdReporter.getInstance().reportFailure(
                            AdConfig.appId, bannerId,
                            "-1", "7",
                            "banner加载失败 "
                                    + adError.getErrorMsg() + " " + adError.getErrorCode());
                    if (bannerView != null) {
                        bannerView.destroy();
                        bannerView = null;
                    }
                }
            });
            // Results come back through the listener above, which reads and clears the shared
            // bannerView field.
            bannerView.loadAD();
        } else {
            // Registered before the interval check, so resetHomeShowTime clears this key even when
            // the banner is skipped. No show time is saved when the banner shows; only a dislike
            // in BannerDislikeListener writes one, and only then does this check block.
            saveCacheKey(cacheKey);

            if (!isExpired(cacheKey, AdConfig.adIntervalMinutes * 60 * 1000L)) {
                return;
            }

            // 穿山甲
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(bannerId)
                    .setImageAcceptedSize(width, height)
                    .build();
            // Loading, reporting, dislike handling and adding the view to container continue in
            // BannerLoadListener.
            TTAdSdk.getAdManager().createAdNative(activity)
                    .loadBannerExpressAd(adSlot, new BannerLoadListener(
                            this, bannerId, callback, activity, cacheKey, container));
        }
    }

    // Banner加载广告回调
    public interface ExpressAdCallback {
        /**
         * Receives the TTAdSdk banner before its listeners are attached and before its view is
         * added to the container.
         */
        void onExpressAdLoaded(TTNativeExpressAd ad);
    }

    // 插屏广告回调
    public interface AdCallback {
        /**
         * onLoadFinished marks that loading has settled and onAdClose marks the end of the flow,
         * whether or not an ad appeared. The paths in this class call them in that order, and
         * gate, load and render failures call both back to back.
         */
        void onLoadFinished();

        void onAdClose();
    }

    // 开屏广告回调
    public interface SplashCallback {
        /**
         * Splash counterpart of AdCallback: onSplashLoadFinished when loading settles and
         * onAdClose when the splash is done, including when nothing was shown.
         */
        void onSplashLoadFinished();

        void onAdClose();
    }

    // 初始化回调
    public interface InitCallback {
        /**
         * On the HwAds path and when appId is missing the call happens before init returns;
         * otherwise it is posted later on the thread that created handler.
         */
        void onInitFailed();

        void onSuccess();
    }

    // 信息流加载回调
    public interface FeedAdCallback {
        /**
         * Gets the raw list of TTAdSdk feed ads; loadFeedAd never passes a null or empty list.
         */
        void onFeedAdLoaded(List ads);
    }

    // 加载功能插屏广告
    private void loadFeatureInterstitial(Activity activity,
                                         String codeId,
                                         AdCallback callback) {
        // No gates here; callers have already checked them. The show time is written just before
        // show and again on close, under the configured id that showFeatureAd checks, so the
        // interval counts from close.
        featureInterstitialAd = new UnifiedInterstitialAD(activity, codeId, new UnifiedInterstitialADListener() {
            // The ad is shown from onRenderSuccess, so nothing outside this listener calls show.
            // Every failure and close path destroys the ad and nulls featureInterstitialAd before
            // calling back, so the next call starts from a fresh instance.
            @Override
            public void onADReceive() {

            }

            @Override
            public void onVideoCached() {

            }

            // A load failure ends the flow with both callbacks, just as a gate rejection in
            // showFeatureAd does.
            @Override
            public void onNoAD(AdError adError) {
                log("功能插屏加载失败 "
                        + adError.getErrorMsg() + " " + adError.getErrorCode());
                AdReporter.getInstance().reportFailure(
                        AdConfig.appId, codeId,
                        "-1", "3",
                        "功能插屏加载失败 "
                                + adError.getErrorMsg() + " " + adError.getErrorCode());
                if (featureInterstitialAd != null) {
                    featureInterstitialAd.destroy();
                    featureInterstitialAd = null;
                }

                callback.onLoadFinished();
                callback.onAdClose();
            }

            @Override
            public void onADOpened() {
                log("功能插屏展示");
                AdReporter.getInstance().report(
                        AdConfig.appId, codeId,
                        "2", "3",
                        null);
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                log("功能插屏点击");
                AdReporter.getInstance().report(
                        AdConfig.appId, codeId,
                        "3", "3",
                        null);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                saveShowTime(AdConfig.featureFullScreenId);
                if (featureInterstitialAd != null) {
                    featureInterstitialAd.destroy();
                    featureInterstitialAd = null;
                }
                // The caller hears onAdClose only after the show time is saved and the ad
                // released.
                callback.onAdClose();
            }

            @Override
            public void onRenderSuccess() {
                log("功能插屏加载成功");
                AdReporter.getInstance().report(
                        AdConfig.appId, codeId,
                        "1", "3",
                        null);
                // onLoadFinished comes before the validity check, so a caller can see loading
                // finish and then the close without any show.
                callback.onLoadFinished();
                // A null or invalid ad after rendering is reported with show-failure code "-2" and
                // ends the flow without showing.
                if (featureInterstitialAd == null
                        || !featureInterstitialAd.isValid()) {
                    log("功能插屏展示失败 广告不可用");
                    AdReporter.getInstance().reportFailure(
                            AdConfig.appId, codeId,
                            "-2", "3",
                            "功能插屏展示失败 广告不可用");

                    if (featureInterstitialAd != null) {
                        featureInterstitialAd.destroy();
                        featureInterstitialAd = null;
                    }
                    callback.onAdClose();
                    return;
                }
                saveShowTime(AdConfig.featureFullScreenId);
                featureInterstitialAd.show();
            }

            @Override
            public void onRenderFail() {
                log("功能插屏展示失败 ");
                AdReporter.getInstance().reportFailure(
                        AdConfig.appId, codeId,
                        "-2", "3",
                        "功能插屏展示失败 ");

                if (featureInterstitialAd != null) {
                    featureInterstitialAd.destroy();
                    featureInterstitialAd = null;
                }
                // A render failure still calls onLoadFinished before onAdClose, keeping the
                // callback order.
                callback.onLoadFinished();
                callback.onAdClose();
            }
        });
        // Nothing is shown until onRenderSuccess.
        featureInterstitialAd.loadAD();
    }

    // 加载首页插屏广告
    private void loadHomeInterstitial(Activity activity,
                                      String codeId,
                                      AdCallback callback) {
        // Home twin of loadFeatureInterstitial. It reports under kind code "2" and saves the show
        // time under AdConfig.homeFullScreenId, the key showHomeAd checks, rather than under
        // codeId, which during a bidding fallback is only the first id.
        homeInterstitialAd = new UnifiedInterstitialAD(activity, codeId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                log("首页插屏加载失败 "
                        + adError.getErrorMsg() + " " + adError.getErrorCode());
                AdReporter.getInstance().reportFailure(
                        AdConfig.appId, codeId,
                        "-1", "2",
                        "首页插屏加载失败 "
                                + adError.getErrorMsg() + " " + adError.getErrorCode());
                if (homeInterstitialAd != null) {
                    homeInterstitialAd.destroy();
                    homeInterstitialAd = null;
                }

                callback.onLoadFinished();
                callback.onAdClose();
            }

            @Override
            public void onADOpened() {
                log("首页插屏展示");
                AdReporter.getInstance().report(
                        AdConfig.appId, codeId,
                        "2", "2",
                        null);
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                log("首页插屏点击");
                AdReporter.getInstance().report(
                        AdConfig.appId, codeId,
                        "3", "2",
                        null);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                // Saved on close as well as before the show, so the home interval counts from the
                // moment the ad was closed.
                saveShowTime(AdConfig.homeFullScreenId);
                if (homeInterstitialAd != null) {
                    homeInterstitialAd.destroy();
                }
                homeInterstitialAd = null;
                callback.onAdClose();
            }

            @Override
            public void onRenderSuccess() {
                log("首页插屏加载成功");
                AdReporter.getInstance().report(
                        AdConfig.appId, codeId,
                        "1", "2",
                        null);
                callback.onLoadFinished();
                if (homeInterstitialAd == null
                        || !homeInterstitialAd.isValid()) {
                    log("首页插屏展示失败 广告不可用");
                    AdReporter.getInstance().reportFailure(
                            AdConfig.appId, codeId,
                            "-2", "2",
                            "首页插屏加载失败 广告不可用");

                    if (homeInterstitialAd != null) {
                        homeInterstitialAd.destroy();
                        homeInterstitialAd = null;
                    }
                    callback.onAdClose();
                    return;
                }
                // Saved before the show, so a second home request made while this ad is on screen
                // is already inside the quiet period.
                saveShowTime(AdConfig.homeFullScreenId);
                homeInterstitialAd.show();
            }

            @Override
            public void onRenderFail() {
                log("首页插屏展示失败 ");
                AdReporter.getInstance().reportFailure(
                        AdConfig.appId, codeId,
                        "-2", "2",
                        "首页插屏加载失败 ");

                if (homeInterstitialAd != null) {
                    homeInterstitialAd.destroy();
                    homeInterstitialAd = null;
                }
                callback.onLoadFinished();
                callback.onAdClose();
            }
        });
        homeInterstitialAd.loadAD();
    }

    // 加载开屏广告
    private void loadSplashAd(Activity activity,
                              ViewGroup splashContainer,
                              String codeId,
                              SplashCallback callback) {
        // Fetches a GDT splash without showing it and shows it into splashContainer from
        // onADLoaded after a validity check. onSplashLoadFinished comes first in that handler, so
        // the caller learns that loading ended before the show is tried. The flow ends with
        // onAdClose on dismiss, no ad or an invalid ad.
        splashAd = new SplashAD(activity, codeId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                splashAd = null;
                callback.onAdClose();
            }

            @Override
            public void onNoAD(AdError adError) {
                log("开屏加载失败 "
                        + adError.getErrorMsg() + " " + adError.getErrorCode());
                AdReporter.getInstance().reportFailure(
                        AdConfig.appId, codeId,
                        "-1", "1",
                        "开屏加载失败 "
                                + adError.getErrorMsg() + " " + adError.getErrorCode());
                splashAd = null;

                // No ad sends both splash callbacks back to back.
                callback.onSplashLoadFinished();
                callback.onAdClose();
            }

            @Override
            public void onADPresent() {
                log("开屏展示");
                AdReporter.getInstance().report(
                        AdConfig.appId, codeId,
                        "2", "1",
                        null);
            }

            @Override
            public void onADClicked() {
                log("开屏点击");
                AdReporter.getInstance().report(
                        AdConfig.appId, codeId,
                        "3", "1",
                        null);
            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long l) {
                log("开屏加载成功 " + splashAd.getECPM());
                AdReporter.getInstance().report(
                        AdConfig.appId, codeId,
                        "1", "1",
                        null);

                // 显示广告
                callback.onSplashLoadFinished();
                if (splashAd == null || !splashAd.isValid()) {
                    log("开屏加载失败 广告不可用");
                    AdReporter.getInstance().reportFailure(
                            AdConfig.appId, codeId,
                            "-1", "1",
                            "开屏加载失败 广告不可用");
                    splashAd = null;

                    callback.onAdClose();
                    return;
                }
                // showAd puts the splash into the container that showSplash cleared.
                splashAd.showAd(splashContainer);
            }
        });
        // fetchAdOnly leaves showing to onADLoaded, so the validity check runs before anything is
        // displayed.
        splashAd.fetchAdOnly();
    }

    // 加载开屏广告
    public void showSplash(Activity activity,
                           ViewGroup splashContainer,
                           SplashCallback callback) {
        // Splash ignores the ad-free flag and the interval check used by the interstitials; only
        // these two AdConfig switches turn it off, and then the caller gets both callbacks at
        // once.
        if (AdConfig.adEnabled != 1 || AdConfig.splashEnabled != 1) {
            callback.onSplashLoadFinished();
            callback.onAdClose();
            return;
        }

        // Cleared so each platform's view goes into an empty container.
        splashContainer.removeAllViews();

        // 开屏广告
        String codeId = AdConfig.splashId;
        if ("jhdn".equals(AdConfig.platform)) {
            // 华为
            splashCallback = callback;
            // The SplashView fills the container and is loaded with the listeners below; the
            // caller is reached only through splashCallback, which the failure and dismiss
            // handlers null after onAdClose.
            SplashView splashView = new SplashView(activity);
            splashContainer.addView(splashView,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
            SplashView.SplashAdLoadListener loadListener =
                    new SplashView.SplashAdLoadListener() {
                        @Override
                        public void onAdLoaded() {
                            // This handler makes no show call; it only reports the load and
                            // signals onSplashLoadFinished.
                            log("开屏加载成功");
                            AdReporter.getInstance().report(
                                    AdConfig.appId, codeId,
                                    "1", "1",
                                    null);
                            if (splashCallback != null) {
                                splashCallback.onSplashLoadFinished();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            log("开屏加载失败 " + errorCode);
                            AdReporter.getInstance().reportFailure(
                                    AdConfig.appId, codeId,
                                    "-1", "1",
                                    "开屏加载失败 " + errorCode);
                            splashView.destroyView();
                            if (splashCallback != null) {
                                splashCallback.onSplashLoadFinished();
                                splashCallback.onAdClose();
                                splashCallback = null;
                            }
                        }

                        @Override
                        public void onAdDismissed() {
                            // Removes the view, destroys it and delivers onAdClose once.
                            splashContainer.removeAllViews();
                            splashView.destroyView();
                            if (splashCallback != null) {
                                splashCallback.onAdClose();
                                splashCallback = null;
                            }
                        }
                    };
            final int audioFocusType = 1;
            splashView.setAudioFocusType(audioFocusType);
            splashView.setAdDisplayListener(new SplashAdDisplayListener() {
                @Override
                public void onAdShowed() {
                    log("开屏展示");
                    AdReporter.getInstance().report(
                            AdConfig.appId, codeId,
                            "2", "1",
                            null);
                }

                @Override
                public void onAdClick() {
                    log("开屏点击");
                    AdReporter.getInstance().report(
                            AdConfig.appId, codeId,
                            "3", "1",
                            null);
                }
            });
            AdParam adParam = new AdParam.Builder().build();
            splashView.load(codeId, 1, adParam, loadListener);
        } else if ("ylh".equals(AdConfig.platform)) {
            // 广点通
            Map<String, String> extras = new HashMap<>();
            extras.put("shakable", "0"); // 关闭摇一摇
            GlobalSetting.setExtraUserData(extras);

            // AdConfig.splashId may hold several space-separated ids. Fewer than three means a
            // plain load of the first; three or more start a bidding round over every id after the
            // first, with the first kept as fallback. Example: "A B" loads only A, while "A B C"
            // bids B and then C.
            String[] ids = codeId.split(" ");
            if (ids.length < 3) {
                // 没有竞价ID
                loadSplashAd(activity,
                        splashContainer,
                        ids[0],
                        callback);
            } else {
                // 进行竞价
                splashIds = Arrays.asList(ids);
                // Index 1 skips the fallback id; every round starts from a new empty best task and
                // a best price of 0.
                splashIndex = 1;
                splashTask = new SplashBiddingAd();
                splashBestPrice = 0;
                loadNextSplashAd(activity, splashContainer,
                        callback);
            }
        } else {
            // 穿山甲
            splashCallback = callback;
            // As on the HwAds path the caller is kept in splashCallback. The mediation request
            // info is built from AdConfig.splashSlotCode and appId for this splash slot.
            MediationSplashRequestInfo info =
                    new MediationSplashRequestInfo(
                            "pangle",
                            AdConfig.splashSlotCode,
                            AdConfig.appId,
                            "") {
                    };
            MediationAdSlot mediationAdSlot =
                    new MediationAdSlot.Builder()
                            .setMediationSplashRequestInfo(info)
                            .build();
            // The ad is requested at the full screen size reported by ResourceUtil.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(
                            ResourceUtil.getScreenWidth(activity),
                            ResourceUtil.getScreenHeight(activity))
                    .setMediationAdSlot(mediationAdSlot)
                    .build();
            TTAdSdk.getAdManager().createAdNative(activity)
                    .loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                        // Nothing happens on load; the splash is shown only after
                        // onSplashRenderSuccess.
                        @Override
                        public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                        }

                        @Override
                        public void onSplashLoadFail(CSJAdError csjAdError) {
                            log("开屏加载失败 "
                                    + csjAdError.getMsg() + " " + csjAdError.getCode());
                            AdReporter.getInstance().reportFailure(
                                    AdConfig.appId, codeId,
                                    "-1", "1",
                                    "开屏加载失败 "
                                            + csjAdError.getMsg() + " " + csjAdError.getCode());

                            // splashCallback is nulled after the two calls so any later event from
                            // this load finds no caller.
                            if (splashCallback != null) {
                                splashCallback.onSplashLoadFinished();
                                splashCallback.onAdClose();
                                splashCallback = null;
                            }
                        }

                        // 开屏广告渲染失败
                        @Override
                        public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                            log("开屏渲染失败 "
                                    + csjAdError.getMsg() + " " + csjAdError.getCode());
                            AdReporter.getInstance().reportFailure(
                                    AdConfig.appId, codeId,
                                    "-1", "1",
                                    "开屏渲染失败 "
                                            + csjAdError.getMsg() + " " + csjAdError.getCode());

                            // The mediation manager is released both here and on close, the two
                            // ways this splash can end after it has loaded.
                            MediationSplashManager mediationManager = csjSplashAd.getMediationManager();
                            if (mediationManager != null) {
                                mediationManager.destroy();
                            }

                            if (splashCallback != null) {
                                splashCallback.onSplashLoadFinished();
                                splashCallback.onAdClose();
                                splashCallback = null;
                            }
                        }

                        // 开屏渲染成功，设置监听并展示广告
                        @Override
                        public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                            log("开屏渲染成功");
                            // On this path the load report is sent on render success, with the
                            // ad's mediation manager.
                            AdReporter.getInstance().report(
                                    AdConfig.appId, codeId,
                                    "1", "1",
                                    csjSplashAd.getMediationManager());

                            // onSplashLoadFinished comes before the show and onAdClose later from
                            // onSplashAdClose, the same order as the other platforms.
                            if (splashCallback != null) {
                                splashCallback.onSplashLoadFinished();
                            }

                            csjSplashAd.setSplashAdListener(
                                    new CSJSplashAd.SplashAdListener() {
                                        @Override
                                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                                            log("开屏展示");
                                            AdReporter.getInstance().report(
                                                    AdConfig.appId, codeId,
                                                    "2", "1",
                                                    csjSplashAd.getMediationManager());
                                        }

                                        @Override
                                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                                            log("开屏点击");
                                            AdReporter.getInstance().report(
                                                    AdConfig.appId, codeId,
                                                    "3", "1",
                                                    csjSplashAd.getMediationManager());
                                        }

                                        @Override
                                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                                            MediationSplashManager mediationManager = csjSplashAd.getMediationManager();
                                            if (mediationManager != null) {
                                                mediationManager.destroy();
                                            }
                                            if (splashCallback != null) {
                                                splashCallback.onAdClose();
                                                splashCallback = null;
                                            }
                                        }
                                    });

                            // Shows the splash in the container cleared at the start of
                            // showSplash.
                            csjSplashAd.showSplashView(splashContainer);
                        }
                    }, 3500);
        }
    }

    // 首页插屏加载回调
    interface HomeFullScreenCallback {
        /**
         * Links the TTAdSdk home loader to the single showHomeAd caller waiting on it; the
         * implementations in showHomeAd null the field before acting.
         */
        void onLoaded();

        void onLoadFailed();
    }

    // 功能插屏加载回调
    interface FullScreenCallback {
        /**
         * Feature twin of HomeFullScreenCallback, set by showFeatureAd and called by
         * loadFeatureFullScreen.
         */
        void onLoaded();

        void onLoadFailed();
    }

    // 显示首页插屏广告
    public void showHomeAd(Activity activity,
                           int orientation,
                           AdCallback callback) {
        // Shows the home interstitial through the configured SDK once the quiet interval has
        // passed. HwAds and GDT load a new ad for each call, GDT bidding when several ids are
        // configured, while TTAdSdk reuses a cached ad, joins a running load or starts one.
        String codeId = AdConfig.homeFullScreenId;

        // Example: homeIntervalMinutes 30 gives 1,800,000 ms, so a home ad closed ten minutes ago
        // still blocks this call, which then returns with both callbacks.
        if (DeviceUtil.isAdFree() || AdConfig.adEnabled != 1
                || AdConfig.homeFullScreenEnabled != 1
                || !isExpired(codeId,
                AdConfig.homeIntervalMinutes * 60 * 1000L)) {
            callback.onLoadFinished();
            callback.onAdClose();
            return;
        }

        // 华为
        if ("jhdn".equals(AdConfig.platform)) {
            // A new InterstitialAd is built for each call and lives only in its listener's
            // closure.
            InterstitialAd interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdId(codeId);
            interstitialAd.setAdListener(new AdListener() {
                // The interval starts again when the ad is closed.
                @Override
                public void onAdClosed() {
                    saveShowTime(codeId);
                    callback.onAdClose();
                }

                @Override
                public void onAdFailed(int errorCode) {
                    log("首页插屏加载失败 " + errorCode);
                    AdReporter.getInstance().reportFailure(
                            AdConfig.appId, codeId,
                            "-1", "2",
                            "首页插屏加载失败 " + errorCode);
                    callback.onLoadFinished();
                    callback.onAdClose();
                }

                @Override
                public void onAdLoaded() {
                    log("首页插屏加载成功");
                    AdReporter.getInstance().report(
                            AdConfig.appId, codeId, "1",
                            "2", null);
                    callback.onLoadFinished();
                    // isLoaded is checked after onLoadFinished, so a caller can see loading finish
                    // and then the close without a show.
                    if (!interstitialAd.isLoaded()) {
                        log("首页插屏展示失败 广告不可用");
                        AdReporter.getInstance().reportFailure(
                                AdConfig.appId, codeId,
                                "-2", "2",
                                "首页插屏加载失败 广告不可用");

                        callback.onAdClose();
                        return;
                    }
                    // Saved before the show and again in onAdClosed.
                    saveShowTime(codeId);
                    interstitialAd.show(activity);
                }

                @Override
                public void onAdImpression() {

                }

                @Override
                public void onAdOpened() {
                    log("首页插屏展示");
                    AdReporter.getInstance().report(
                            AdConfig.appId, codeId,
                            "2", "2",
                            null);
                }

                @Override
                public void onAdLeave() {

                }

                @Override
                public void onAdClicked() {
                    log("首页插屏点击");
                    AdReporter.getInstance().report(
                            AdConfig.appId, codeId,
                            "3", "2",
                            null);
                }
            });
            VideoConfiguration.Builder configBuilder =
                    new VideoConfiguration.Builder();
            configBuilder.setAutoPlayNetwork(2);
            configBuilder.setStartMuted(true);
            VideoConfiguration videoConfig = configBuilder.build();
            interstitialAd.setVideoConfiguration(videoConfig);
            interstitialAd.loadAd(new AdParam.Builder().build());
        } else if ("ylh".equals(AdConfig.platform)) {
            // 广点通
            String[] ids = codeId.split(" ");
            // Same id-list rule as showSplash: below three ids only the first is loaded; otherwise
            // every id after the first is bid and the first is the fallback.
            if (ids.length < 3) {
                // 没有竞价ID
                loadHomeInterstitial(activity, ids[0], callback);
            } else {
                // 进行竞价
                homeIds = Arrays.asList(ids);
                homeIndex = 1;
                homeTask = new InterstitialBiddingAd();
                homeBestPrice = 0;
                // The whole configured string is passed to the bidding tasks as their cache key.
                loadNextHomeAd(codeId, activity, callback);
            }
        } else {
            // 穿山甲
            homeFullScreenPaused = false;
            // The pause flag was cleared just above so this caller's ad can show; the three
            // branches cover a load already running, a cached ad, and nothing yet.
            if (homeFullScreenLoading) {
                // An earlier caller still waiting is closed without a show, so its pair ends and
                // only the latest caller is shown the ad when the load finishes.
                if (homeFullScreenCallback != null) {
                    homeFullScreenCallback.onLoadFailed();
                }
                homeFullScreenCallback = new HomeFullScreenCallback() {
                    @Override
                    public void onLoaded() {
                        // Nulled first so the loader cannot reach this caller a second time.
                        homeFullScreenCallback = null;

                        callback.onLoadFinished();
                        // A pause set after this call leaves the ad cached in homeFullScreenAd for
                        // the next showHomeAd.
                        if (homeFullScreenPaused) {
                            log("首页插屏暂停展示");
                            callback.onAdClose();
                        } else {
                            showHomeFullScreen(activity, callback);
                        }
                    }

                    @Override
                    public void onLoadFailed() {
                        homeFullScreenCallback = null;

                        callback.onLoadFinished();
                        callback.onAdClose();
                    }
                };
            } else if (homeFullScreenAd != null) {
                // A preloaded or previously paused ad is shown at once, with onLoadFinished first
                // to keep the callback order.
                callback.onLoadFinished();
                showHomeFullScreen(activity, callback);
            } else {
                homeFullScreenCallback = new HomeFullScreenCallback() {
                    @Override
                    public void onLoaded() {
                        homeFullScreenCallback = null;

                        callback.onLoadFinished();
                        if (homeFullScreenPaused) {
                            log("首页插屏暂停展示");
                            callback.onAdClose();
                        } else {
                            showHomeFullScreen(activity, callback);
                        }
                    }

                    @Override
                    public void onLoadFailed() {
                        homeFullScreenCallback = null;

                        callback.onLoadFinished();
                        callback.onAdClose();
                    }
                };
                // The callback is installed before the load so the loader finds it when the ad is
                // cached.
                loadHomeFullScreen(activity, orientation);
            }
        }
    }

    // 实际显示首页插屏广告
    private void showHomeFullScreen(Activity activity,
                                    AdCallback callback) {
        // 穿山甲
        String codeId = AdConfig.homeFullScreenId;
        // Needs homeFullScreenAd to be non-null; showHomeAd calls this only when the ad is cached
        // or from onLoaded after the cached callback stored it.
        saveShowTime(codeId);
        homeFullScreenAd
                .setFullScreenVideoAdInteractionListener(
                        new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                log("首页插屏展示");
                                AdReporter.getInstance().report(
                                        AdConfig.appId, codeId,
                                        "2", "2",
                                        homeFullScreenAd.getMediationManager());
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                log("首页插屏点击");
                                AdReporter.getInstance().report(
                                        AdConfig.appId, codeId,
                                        "3", "2",
                                        homeFullScreenAd.getMediationManager());
                            }

                            @Override
                            public void onAdClose() {
                                // Closing releases the mediation manager and nulls
                                // homeFullScreenAd, so the next showHomeAd starts a new load.
                                saveShowTime(codeId);
                                if (homeFullScreenAd != null) {
                                    MediationFullScreenManager mediationManager =
                                            homeFullScreenAd.getMediationManager();
                                    if (mediationManager != null) {
                                        mediationManager.destroy();
                                    }
                                    homeFullScreenAd = null;
                                }
                                callback.onAdClose();
                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onSkippedVideo() {

                            }
                        });

        homeFullScreenAd.showFullScreenVideoAd(activity);
    }

    // 显示功能插屏广告
    public void showFeatureAd(Activity activity,
                              int orientation,
                              AdCallback callback) {
        // Feature counterpart of showHomeAd using AdConfig.featureFullScreenId and
        // featureIntervalMinutes; its enable gate lets any featureFullScreenEnabled value except 0
        // through.
        String codeId = AdConfig.featureFullScreenId;
        if (DeviceUtil.isAdFree() || AdConfig.adEnabled != 1
                || AdConfig.featureFullScreenEnabled == 0
                || !isExpired(codeId,
                AdConfig.featureIntervalMinutes * 60 * 1000L)) {
            callback.onLoadFinished();
            callback.onAdClose();
            return;
        }

        // 华为
        if ("jhdn".equals(AdConfig.platform)) {
            // Built fresh for every call like the home version, so nothing from an earlier feature
            // ad is reused.
            InterstitialAd interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdId(codeId);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    saveShowTime(codeId);
                    callback.onAdClose();
                }

                @Override
                public void onAdFailed(int errorCode) {
                    log("功能插屏加载失败 " + errorCode);
                    AdReporter.getInstance().reportFailure(
                            AdConfig.appId, codeId,
                            "-1", "3",
                            "功能插屏加载失败 " + errorCode);
                    callback.onLoadFinished();
                    callback.onAdClose();
                }

                @Override
                public void onAdLoaded() {
                    log("功能插屏加载成功");
                    AdReporter.getInstance().report(
                            AdConfig.appId, codeId, "1",
                            "3", null);
                    callback.onLoadFinished();
                    if (!interstitialAd.isLoaded()) {
                        log("功能插屏展示失败 广告不可用");
                        AdReporter.getInstance().reportFailure(
                                AdConfig.appId, codeId,
                                "-2", "3",
                                "功能插屏展示失败 广告不可用");

                        callback.onAdClose();
                        return;
                    }
                    saveShowTime(codeId);
                    interstitialAd.show(activity);
                }

                @Override
                public void onAdImpression() {

                }

                @Override
                public void onAdOpened() {
                    log("功能插屏展示");
                    AdReporter.getInstance().report(
                            AdConfig.appId, codeId,
                            "2", "3",
                            null);
                }

                @Override
                public void onAdLeave() {

                }

                @Override
                public void onAdClicked() {
                    log("功能插屏点击");
                    AdReporter.getInstance().report(
                            AdConfig.appId, codeId,
                            "3", "3",
                            null);
                }
            });
            VideoConfiguration.Builder configBuilder =
                    new VideoConfiguration.Builder();
            configBuilder.setAutoPlayNetwork(2);
            configBuilder.setStartMuted(true);
            VideoConfiguration videoConfig = configBuilder.build();
            interstitialAd.setVideoConfiguration(videoConfig);
            interstitialAd.loadAd(new AdParam.Builder().build());
        } else if ("ylh".equals(AdConfig.platform)) {
            // 广点通
            String[] ids = codeId.split(" ");
            // Same id-list split as the home and splash paths.
            if (ids.length < 3) {
                // 没有竞价ID
                loadFeatureInterstitial(activity, ids[0], callback);
            } else {
                // 进行竞价
                featureIds = Arrays.asList(ids);
                // Starts a feature bidding round: index 1, an empty best task and price 0,
                // followed by the first step of loadNextFeatureAd.
                featureIndex = 1;
                featureTask = new InterstitialBiddingAd();
                featureBestPrice = 0;
                loadNextFeatureAd(codeId, activity, callback);
            }
        } else {
            // 穿山甲
            featureFullScreenPaused = false;
            // A caller already waiting on the running load is ended through onLoadFailed, so only
            // this caller gets the ad when it arrives.
            if (featureFullScreenLoading) {
                if (featureFullScreenCallback != null) {
                    featureFullScreenCallback.onLoadFailed();
                }
                featureFullScreenCallback = new FullScreenCallback() {
                    @Override
                    public void onLoaded() {
                        featureFullScreenCallback = null;

                        // onLoadFinished comes first, then either a close because of a pause or
                        // the actual show.
                        callback.onLoadFinished();
                        if (featureFullScreenPaused) {
                            log("功能插屏暂停展示");
                            callback.onAdClose();
                        } else {
                            showFeatureFullScreen(activity, callback);
                        }
                    }

                    @Override
                    public void onLoadFailed() {
                        featureFullScreenCallback = null;

                        callback.onLoadFinished();
                        callback.onAdClose();
                    }
                };
            } else if (featureFullScreenAd != null) {
                // Reached when a preload from loadFeatureFullScreenIfEnabled or an earlier load
                // has cached an ad that was never shown.
                callback.onLoadFinished();
                showFeatureFullScreen(activity, callback);
            } else {
                featureFullScreenCallback = new FullScreenCallback() {
                    @Override
                    public void onLoaded() {
                        featureFullScreenCallback = null;

                        callback.onLoadFinished();
                        if (featureFullScreenPaused) {
                            log("功能插屏暂停展示");
                            callback.onAdClose();
                        } else {
                            showFeatureFullScreen(activity, callback);
                        }
                    }

                    @Override
                    public void onLoadFailed() {
                        featureFullScreenCallback = null;

                        callback.onLoadFinished();
                        callback.onAdClose();
                    }
                };
                // Installed before the load so the cached callback finds it.
                loadFeatureFullScreen(activity, orientation);
            }
        }
    }

    // 实际显示功能插屏广告
    private void showFeatureFullScreen(Activity activity,
                                       AdCallback callback) {
        // 穿山甲
        String codeId = AdConfig.featureFullScreenId;
        // Feature twin of showHomeFullScreen; needs featureFullScreenAd to be non-null, which
        // showFeatureAd ensures in the same way.
        saveShowTime(codeId);
        featureFullScreenAd
                .setFullScreenVideoAdInteractionListener(
                        new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                log("功能插屏展示");
                                AdReporter.getInstance().report(
                                        AdConfig.appId, codeId,
                                        "2", "3",
                                        featureFullScreenAd.getMediationManager());
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                log("功能插屏点击");
                                AdReporter.getInstance().report(
                                        AdConfig.appId, codeId,
                                        "3", "3",
                                        featureFullScreenAd.getMediationManager());
                            }

                            @Override
                            public void onAdClose() {
                                // Nulling the ad after close makes the next showFeatureAd start a
                                // new load or use a new preload.
                                saveShowTime(codeId);
                                if (featureFullScreenAd != null) {
                                    MediationFullScreenManager mediationManager =
                                            featureFullScreenAd.getMediationManager();
                                    if (mediationManager != null) {
                                        mediationManager.destroy();
                                    }
                                    featureFullScreenAd = null;
                                }
                                // The caller hears onAdClose only after the ad has been released.
                                callback.onAdClose();
                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onSkippedVideo() {

                            }
                        });

        featureFullScreenAd.showFullScreenVideoAd(activity);
    }
}
