/*
 * Each test starts from a snapshot-and-reset cycle: setUpAds copies every public AdConfig field,
 * starts Paper storage and a Robolectric activity, then calls resetAds; tearDownAds resets again
 * and writes the snapshot back. The factories pair, splashPair and initCallback log fixed strings,
 * so a test compares the whole order of callbacks as one logText string.
 */
package ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import adsdk.AdFill;

import io.paperdb.Paper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import config.AdConfig;

/**
 * Gives each ad test a fresh AdManager, plain ad settings, no fills and no stored times, and puts
 * back the AdConfig values it found. Callbacks write what they see into log.
 */
public abstract class AdTestBase {
    /**
     * One minute in milliseconds, the unit the tests pass as show-time windows: 30 * MIN is
     * 1,800,000.
     */
    static final long MIN = 60 * 1000L;

    final List<String> log = new ArrayList<>();
    private final Map<Field, Object> savedConfig = new HashMap<>();
    Activity activity;
    AdManager manager;

    @Before
    public void setUpAds() throws Exception {
        // getFields gives only public fields, and get(null) reads each as a static, so every
        // public AdConfig field has to be static for this to work.
        for (Field field : AdConfig.class.getFields()) {
            savedConfig.put(field, field.get(null));
        }
        Paper.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        resetAds();
    }

    @After
    public void tearDownAds() throws Exception {
        resetAds();
        // Runs after resetAds, because the reset overwrites the config with test defaults; the
        // other order would leave those defaults behind.
        for (Map.Entry<Field, Object> entry : savedConfig.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
    }

    void resetAds() throws ReflectiveOperationException {
        AdFill.reset();
        Paper.book().destroy();
        // Clearing the static instance field makes getInstance build a new manager, so no load or
        // state from an earlier test carries over.
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        manager = AdManager.getInstance();
        log.clear();

        // The defaults every test starts from; tests then change single fields, and tearDownAds
        // puts the real values back.
        AdConfig.platform = "csj";
        AdConfig.appId = "app";
        AdConfig.splashId = "splash";
        AdConfig.splashSlotCode = "slot";
        AdConfig.homeFullScreenId = "home";
        AdConfig.featureFullScreenId = "feature";
        AdConfig.bannerId = "banner";
        AdConfig.feedId = "feed";
        AdConfig.adEnabled = 1;
        AdConfig.splashEnabled = 1;
        AdConfig.homeFullScreenEnabled = 1;
        AdConfig.featureFullScreenEnabled = 1;
        AdConfig.bannerEnabled = 1;
        AdConfig.feedEnabled = 1;
        AdConfig.adIntervalMinutes = 30;
        AdConfig.homeIntervalMinutes = 20;
        AdConfig.homeStartDelayMinutes = 3;
        AdConfig.homeResetOnLaunch = 0;
        AdConfig.featureIntervalMinutes = 30;
        AdConfig.featureStartDelayMinutes = 5;
    }

    AdManager.AdCallback pair(String name) {
        return new AdManager.AdCallback() {
            @Override
            public void onLoadFinished() {
                log.add(name + " loaded");
            }

            @Override
            public void onAdClose() {
                log.add(name + " closed");
            }
        };
    }

    AdManager.SplashCallback splashPair() {
        return new AdManager.SplashCallback() {
            @Override
            public void onSplashLoadFinished() {
                log.add("splash loaded");
            }

            @Override
            public void onAdClose() {
                log.add("splash closed");
            }
        };
    }

    AdManager.InitCallback initCallback() {
        return new AdManager.InitCallback() {
            @Override
            public void onInitFailed() {
                log.add("init failed");
            }

            @Override
            public void onSuccess() {
                log.add("init ok");
            }
        };
    }

    String logText() {
        return String.join(", ", log);
    }

    /**
     * Runs every task queued on the paused main looper, so posted callbacks reach log only when
     * this is called.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The raw stored show time for key, or 0 when none was written.
     */
    static long stored(String key) {
        return Paper.book().read(key, 0L);
    }
}
