/*
 * Starts the app from the launch intent the manifest resolves, waits for the splash container to
 * be hidden, and checks the visible texts and the screens two of the entries open.
 * `collectVisibleTexts` walks the decor view depth first, so the texts come in view-tree order.
 * The texts are also printed, and `restoreConfig` puts the static `AdConfig` values back after the
 * test.
 */
package com.draromex.weiqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draromex.education.activity.other.JiqiaoActivity;
import com.draromex.education.activity.other.ShipinActivity;

import config.AdConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestSupport;

/**
 * Job 1, from the manifest's Application and launcher activity. Also the README's way to start the
 * app in its host: it prints the texts of the visible screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * Saved when the test instance is built so `restoreConfig` can put back the app id this test
     * overrides; `adEnabled` is set to 1 rather than restored.
     */
    private final String appId = AdConfig.appId;

    @After
    public void restoreConfig() {
        AdConfig.appId = appId;
        AdConfig.adEnabled = 1;
    }

    @Test
    public void startEndsOnFourEntriesThatOpenTheScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WeiqiApplication);
        // A configured app id takes the SDK path; with nothing filled the splash closes at once.
        AdConfig.appId = "5001";
        // The launcher class is looked up from the package manager, so the test follows whichever
        // activity the manifest marks as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View splash = activity.findViewById(R.id.splash_container);
        TestSupport.waitFor(() -> splash.getVisibility() == View.GONE);

        List<String> texts = new ArrayList<>();
        collectVisibleTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Visible screen: " + texts);
        // Only shown TextViews with non-empty text count, so views inside the hidden splash add
        // nothing to the list.
        assertEquals(List.of("技巧", "新手", "入门", "进阶"), texts);

        activity.findViewById(R.id.btn_jiqiao).performClick();
        assertEquals(JiqiaoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_rumen).performClick();
        Intent shipin = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShipinActivity.class.getName(), shipin.getComponent().getClassName());
        // The default of 0 makes a missing extra fail; the second entry must pass type 2.
        assertEquals(2, shipin.getIntExtra("type", 0));
    }

    private static void collectVisibleTexts(View view, List<String> texts) {
        // `isShown` is false when the view or any ancestor is not visible, so a hidden group cuts
        // off its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectVisibleTexts(group.getChildAt(i), texts);
            }
        }
    }
}
