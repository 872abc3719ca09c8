package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import adsdk.AdFill;

import io.paperdb.Paper;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AdConfig;

/**
 * The TTAdSdk home ad's wait, cache and pause cases, the feature preload, and GDT bidding.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadingTest extends AdTestBase {
    private static String notices(Map<String, Integer> notices) {
        return new TreeMap<>(notices).toString();
    }

    @Test
    public void homeAdWaitsUsesTheCacheAndPauses() {
        AdFill.fill("home", 10);
        // A preload is running: showHomeAd waits for it, then shows the ad.
        manager.loadHomeFullScreen(activity, 1);
        manager.showHomeAd(activity, 1, pair("home"));
        assertTrue(log.isEmpty());
        idle();
        assertEquals("home loaded, home closed", logText());
        assertFalse(manager.isExpired("home", MIN));

        // A finished preload is shown at once.
        Paper.book().write("home", 0L);
        log.clear();
        manager.loadHomeFullScreen(activity, 1);
        idle();
        assertTrue(log.isEmpty());
        manager.showHomeAd(activity, 1, pair("home"));
        assertEquals("home loaded", logText());
        idle();
        assertEquals("home loaded, home closed", logText());

        // Paused while loading: closes without showing, and keeps the ad for the next call.
        Paper.book().write("home", 0L);
        log.clear();
        manager.showHomeAd(activity, 1, pair("home"));
        manager.pauseHomeFullScreen();
        idle();
        assertEquals("home loaded, home closed", logText());
        assertTrue(manager.isExpired("home", MIN));
        manager.showHomeAd(activity, 1, pair("home"));
        idle();
        assertEquals("home loaded, home closed, home loaded, home closed", logText());
        assertFalse(manager.isExpired("home", MIN));

        // Two callers wait on one load: the earlier ends at once, the later is shown the ad.
        Paper.book().write("home", 0L);
        log.clear();
        manager.loadHomeFullScreen(activity, 1);
        manager.showHomeAd(activity, 1, pair("first"));
        manager.showHomeAd(activity, 1, pair("home"));
        assertEquals("first loaded, first closed", logText());
        idle();
        assertEquals("first loaded, first closed, home loaded, home closed", logText());

        // The awaited load fails: the pair still ends.
        AdFill.reset();
        Paper.book().write("home", 0L);
        log.clear();
        manager.loadHomeFullScreen(activity, 1);
        manager.showHomeAd(activity, 1, pair("home"));
        idle();
        assertEquals("home loaded, home closed", logText());
        assertTrue(manager.isExpired("home", MIN));
    }

    @Test
    public void featurePreloadFollowsSetEnabled() {
        AdFill.fill("feature", 10);
        manager.setEnabled(false);
        manager.loadFeatureFullScreenIfEnabled(activity, 1);
        idle();
        manager.showFeatureAd(activity, 1, pair("feature"));
        assertTrue(log.isEmpty());
        idle();
        assertEquals("feature loaded, feature closed", logText());

        Paper.book().write("feature", 0L);
        log.clear();
        manager.setEnabled(true);
        manager.loadFeatureFullScreenIfEnabled(activity, 1);
        idle();
        manager.showFeatureAd(activity, 1, pair("feature"));
        assertEquals("feature loaded", logText());

        // Two callers wait on one load: the earlier ends at once.
        idle();
        Paper.book().write("feature", 0L);
        log.clear();
        manager.loadFeatureFullScreenIfEnabled(activity, 1);
        manager.showFeatureAd(activity, 1, pair("first"));
        manager.showFeatureAd(activity, 1, pair("feature"));
        idle();
        assertEquals("first loaded, first closed, feature loaded, feature closed", logText());
    }

    @Test
    public void gdtBiddingKeepsTheHighestBid() {
        AdConfig.platform = "ylh";
        AdConfig.featureFullScreenId = "f0 f1 f2 f3 f4";
        AdFill.fill("f0", 50);
        AdFill.fill("f1", 5);
        AdFill.fill("f2", 8);
        AdFill.fill("f3", 8);
        manager.showFeatureAd(activity, 1, pair("feature"));
        idle();
        // f2 wins over the 5 it replaced; f1, the equal f3 and the empty f4 lose to 8.
        assertEquals("feature loaded, feature closed", logText());
        assertEquals("{f2=5}", notices(AdFill.wins));
        assertEquals("{f1=8, f3=8, f4=8}", notices(AdFill.losses));
        // The show time goes under the whole id list; the fallback f0 was never shown.
        assertFalse(manager.isExpired("f0 f1 f2 f3 f4", MIN));
        assertTrue(manager.isExpired("f0", MIN));

        // Home round: a lower later bid loses to the first one.
        AdFill.reset();
        AdConfig.homeFullScreenId = "h0 h1 h2";
        AdFill.fill("h1", 4);
        AdFill.fill("h2", 2);
        log.clear();
        manager.showHomeAd(activity, 1, pair("home"));
        idle();
        assertEquals("home loaded, home closed", logText());
        assertEquals("{h1=0}", notices(AdFill.wins));
        assertEquals("{h2=4}", notices(AdFill.losses));
    }

    @Test
    public void gdtBiddingFallsBackToTheFirstId() {
        AdConfig.platform = "ylh";
        AdConfig.featureFullScreenId = "f0 f1 f2";
        AdFill.fill("f0", 5);
        manager.showFeatureAd(activity, 1, pair("feature"));
        idle();
        assertEquals("feature loaded, feature closed", logText());
        assertEquals("{}", notices(AdFill.wins));
        assertEquals("{f1=0, f2=0}", notices(AdFill.losses));
        // The fallback's show time goes under the configured ids, which the next call checks.
        assertFalse(manager.isExpired("f0 f1 f2", MIN));
        // The home ad with two ids loads the first, and saves the time under the configured ids.
        AdConfig.homeFullScreenId = "h0 h1";
        AdFill.fill("h0", 5);
        manager.showHomeAd(activity, 1, pair("home"));
        idle();
        assertFalse(manager.isExpired("h0 h1", MIN));

        // Nothing fills at all: the pair still ends.
        AdFill.reset();
        Paper.book().destroy();
        log.clear();
        manager.showFeatureAd(activity, 1, pair("feature"));
        idle();
        assertEquals("feature loaded, feature closed", logText());
        assertTrue(manager.isExpired("f0 f1 f2", MIN));
    }

    @Test
    public void gdtSplashBiddingShowsTheWinnerOrTheFirstId() {
        AdConfig.platform = "ylh";
        AdConfig.splashId = "s0 s1 s2";
        AdFill.fill("s1", 3);
        AdFill.fill("s2", 9);
        FrameLayout box = new FrameLayout(activity);
        manager.showSplash(activity, box, splashPair());
        idle();
        assertEquals("splash loaded, splash closed", logText());
        assertEquals(1, box.getChildCount());
        assertEquals("{s2=3}", notices(AdFill.wins));
        assertEquals("{s1=9}", notices(AdFill.losses));

        AdFill.reset();
        AdFill.fill("s0", 1);
        log.clear();
        manager.showSplash(activity, box, splashPair());
        idle();
        assertEquals("splash loaded, splash closed", logText());
        assertEquals(1, box.getChildCount());
        assertEquals("{}", notices(AdFill.wins));
        assertEquals("{s1=0, s2=0}", notices(AdFill.losses));
    }
}
