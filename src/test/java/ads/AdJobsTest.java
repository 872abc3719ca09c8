package ads;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import adsdk.AdFill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AdConfig;

/**
 * Each AdManager job once through the SDK stand-ins, on each platform's path, with every id
 * filled and with nothing filled.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest extends AdTestBase {
    private static final String PAIRS = "init ok, splash loaded, splash closed, "
            + "home loaded, home closed, feature loaded, feature closed";

    private FrameLayout splashBox;
    private FrameLayout bannerBox;

    private void runJobs(boolean filled) throws ReflectiveOperationException {
        String platform = AdConfig.platform;
        resetAds();
        AdConfig.platform = platform;
        if (filled) {
            for (String id : new String[]{"splash", "home", "feature", "banner", "feed"}) {
                AdFill.fill(id, 10);
            }
        }
        splashBox = new FrameLayout(activity);
        bannerBox = new FrameLayout(activity);
        manager.init(activity, "no-such-config", initCallback());
        idle();
        manager.showSplash(activity, splashBox, splashPair());
        idle();
        manager.showHomeAd(activity, 1, pair("home"));
        idle();
        manager.showFeatureAd(activity, 1, pair("feature"));
        idle();
        manager.loadBanner(activity, bannerBox, 600, 100, "banner-key",
                ad -> log.add("banner"));
        manager.loadFeedAd(activity, 600, 0, "feed-key",
                ads -> log.add("feed " + ads.size()));
        idle();
    }

    /**
     * The pairs ended in order, the views left in the splash and banner containers, and whether
     * the home and feature ads were shown (their show time written).
     */
    private void check(String expectedLog, int splashViews, int bannerViews, boolean shown) {
        assertEquals(expectedLog, logText());
        assertEquals(splashViews, splashBox.getChildCount());
        assertEquals(bannerViews, bannerBox.getChildCount());
        assertEquals(!shown, manager.isExpired("home", MIN));
        assertEquals(!shown, manager.isExpired("feature", MIN));
    }

    @Test
    public void csjPath() throws Exception {
        runJobs(true);
        check(PAIRS + ", banner, feed 3", 1, 1, true);
        runJobs(false);
        check(PAIRS, 0, 0, false);
    }

    @Test
    public void hmsPath() throws Exception {
        AdConfig.platform = "jhdn";
        // The splash view is removed once dismissed; the banner view is in place before it loads.
        runJobs(true);
        check(PAIRS, 0, 1, true);
        runJobs(false);
        check(PAIRS, 1, 1, false);
    }

    @Test
    public void gdtPath() throws Exception {
        AdConfig.platform = "ylh";
        runJobs(true);
        check(PAIRS, 1, 1, true);
        runJobs(false);
        check(PAIRS, 0, 0, false);
    }
}
