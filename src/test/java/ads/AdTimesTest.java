package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import adsdk.AdFill;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AdConfig;

import testsupport.TestSupport;

/**
 * The rules the jobs rest on: show times and intervals, the launch resets, the saved cache keys
 * with a banner dislike, and the gates.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTimesTest extends AdTestBase {
    private static long now() {
        return Calendar.getInstance().getTimeInMillis();
    }

    @Test
    public void isExpiredMeasuresFromTheSavedShowTime() {
        assertTrue(manager.isExpired("key", 30 * MIN));
        manager.saveShowTime("key");
        assertFalse(manager.isExpired("key", MIN));
        Paper.book().write("key", now() - 10 * MIN);
        assertFalse(manager.isExpired("key", 30 * MIN));
        assertTrue(manager.isExpired("key", 9 * MIN));
    }

    @Test
    public void resetHomeShowTime() {
        // Never shown: the first home ad is due after the start delay (interval 20, delay 3).
        manager.resetHomeShowTime();
        assertEquals(now() - 17 * MIN, stored("home"), 5000);
        assertFalse(manager.isExpired("home", 20 * MIN));
        // A stored time is kept, unless homeResetOnLaunch is set.
        Paper.book().write("home", 5L);
        manager.resetHomeShowTime();
        assertEquals(5L, stored("home"));
        AdConfig.homeResetOnLaunch = 1;
        manager.resetHomeShowTime();
        assertEquals(now() - 17 * MIN, stored("home"), 5000);
    }

    @Test
    public void resetFeatureShowTime() {
        // Interval 30, delay 5: due five minutes from now.
        manager.resetFeatureShowTime();
        assertEquals(now() - 25 * MIN, stored("feature"), 5000);
        assertFalse(manager.isExpired("feature", 30 * MIN));
        AdConfig.featureStartDelayMinutes = 0;
        manager.resetFeatureShowTime();
        assertEquals(0L, stored("feature"));
    }

    @Test
    public void dislikedBannerWaitsUntilItsCacheKeyIsReset() {
        AdFill.fill("banner", 10);
        FrameLayout box = new FrameLayout(activity);
        manager.loadBanner(activity, box, 600, 100, "banner-key", ad -> log.add("banner"));
        idle();
        assertEquals(1, box.getChildCount());

        // The user dislikes it: it goes, and no banner comes for one interval.
        BannerLoadListener loadListener = new BannerLoadListener(manager, "banner",
                ad -> log.add("banner"), activity, "banner-key", box);
        new BannerDislikeListener(loadListener).onSelected(0, "", false);
        assertEquals(0, box.getChildCount());
        manager.loadBanner(activity, box, 600, 100, "banner-key", ad -> log.add("banner"));
        idle();
        assertEquals(0, box.getChildCount());

        // A gated feed request still saves its key; each key is saved once.
        AdConfig.feedEnabled = 0;
        manager.loadFeedAd(activity, 600, 0, "feed-key", ads -> log.add("feed"));
        manager.saveShowTime("feed-key");
        assertEquals("[\"banner-key\",\"feed-key\"]", DislikeLockStore.getDislikeLockJson());

        // The next launch resets the saved keys, and the banner comes back.
        manager.resetHomeShowTime();
        assertTrue(manager.isExpired("feed-key", MIN));
        manager.loadBanner(activity, box, 600, 100, "banner-key", ad -> log.add("banner"));
        idle();
        assertEquals(1, box.getChildCount());
        assertEquals("banner, banner", logText());
    }

    @Test
    public void bannerShowIsReportedOnce() throws Exception {
        TestSupport.startServer();
        AdConfig.bannerId = "shown-banner";
        AdFill.fill("shown-banner", 10);
        FrameLayout box = new FrameLayout(activity);
        activity.setContentView(box);
        idle();
        manager.loadBanner(activity, box, 600, 100, "banner-key", ad -> log.add("banner"));
        TestSupport.waitFor(() -> shownBannerEvents().size() >= 2);
        Thread.sleep(500);
        // loaded once, shown once
        assertEquals("[1, 2]", shownBannerEvents().toString());
    }

    private static List<String> shownBannerEvents() {
        List<String> events = new ArrayList<>();
        for (Map<String, String> report : TestSupport.reports()) {
            if ("shown-banner".equals(report.get("codeId"))) {
                events.add(report.get("event"));
            }
        }
        Collections.sort(events);
        return events;
    }

    @Test
    public void gatedCallsStillEndTheirPairs() {
        AdFill.fill("splash", 10);
        AdFill.fill("home", 10);
        AdFill.fill("feature", 10);
        AdFill.fill("banner", 10);
        FrameLayout box = new FrameLayout(activity);

        // appId "x" is not configured: init fails and turns ads off, and every pair ends at once.
        AdConfig.appId = "x";
        manager.init(activity, null, initCallback());
        assertEquals(0, AdConfig.adEnabled);
        manager.showSplash(activity, box, splashPair());
        manager.showHomeAd(activity, 1, pair("home"));
        manager.showFeatureAd(activity, 1, pair("feature"));
        manager.loadBanner(activity, box, 600, 100, "banner-key", ad -> log.add("banner"));
        assertEquals("init failed, splash loaded, splash closed, home loaded, home closed, "
                + "feature loaded, feature closed", logText());
        idle();
        assertEquals(7, log.size());
        assertEquals(0, box.getChildCount());

        // Ads on, but the home ad was just shown and the feature ad is switched off.
        AdConfig.adEnabled = 1;
        AdConfig.featureFullScreenEnabled = 0;
        manager.saveShowTime("home");
        log.clear();
        manager.showHomeAd(activity, 1, pair("home"));
        manager.showFeatureAd(activity, 1, pair("feature"));
        assertEquals("home loaded, home closed, feature loaded, feature closed", logText());
    }
}
