/*
 * Runs ShipinActivity against the test server that setUp starts, and checks what the screen shows
 * for each type. `start` fires the intent through `ShipinActivity.start` on a host activity and
 * then builds the screen from that intent. `waitForVideos` waits until the adapter count equals
 * the category list from the shared `JiqiaoActivityTest` helpers plus any ad rows. `AdConfig` and
 * `AdFill` are static and shared by every test, so `tearDown` puts back the values captured when
 * the test instance was made. The tests cover titles per type, feed ads among the rows, keeping
 * the type across recreation, the watch-later popup writing through the video DAO, and playing a
 * tapped video.
 */
package com.draromex.education.activity.other;

import static com.draromex.education.activity.other.JiqiaoActivityTest.content;
import static com.draromex.education.activity.other.JiqiaoActivityTest.list;
import static com.draromex.education.activity.other.JiqiaoActivityTest.rows;
import static com.draromex.education.activity.other.JiqiaoActivityTest.texts;
import static com.draromex.education.activity.other.JiqiaoActivityTest.titles;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.draromex.showlib.R;
import com.draromex.showlib.db.entity.VideoData;
import com.draromex.showlib.video.VideoActivity;
import com.draromex.utillib.adapter.NativeAdAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import adsdk.AdFill;
import config.AdConfig;
import db.DatabaseManager;
import db.VideoDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import testsupport.TestSupport;

/**
 * Jobs 7, 8 and 9: the video list, watch later and the video screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipinActivityTest {
    /**
     * Captured when the test instance is built, before any test body changes `AdConfig`, so
     * `tearDown` can restore the static value for the next test.
     */
    private final String feedId = AdConfig.feedId;
    private final int adEnabled = AdConfig.adEnabled;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The video lists come from this server, so it must be running before any screen is
        // started.
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Clears the fill a test may have registered, such as `"feed-test"`, so a later test gets
        // no ad rows and its row count still equals the video count.
        AdFill.reset();
        AdConfig.feedId = feedId;
        AdConfig.adEnabled = adEnabled;
    }

    private ActivityController<ShipinActivity> start(int type) {
        // The intent is taken from the host's shadow rather than built here, so each test sees the
        // extras that `ShipinActivity.start` itself puts on it.
        Activity host = Robolectric.setupActivity(Activity.class);
        ShipinActivity.start(host, type);
        return Robolectric.buildActivity(ShipinActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
    }

    private static RecyclerView listOf(ShipinActivity activity) {
        return activity.findViewById(R.id.rv_list);
    }

    private static String titleOf(ShipinActivity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar).findViewById(R.id.tv_title))
                .getText().toString();
    }

    /** Waits for the rows of the category's videos and gives the row views. */
    private static View[] waitForVideos(ShipinActivity activity, JsonArray videos, int ads) {
        RecyclerView list = listOf(activity);
        // The expected count is the video count plus ads: for example, a category of 10 videos
        // with one ad must reach 11 items before the rows are read.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == videos.size() + ads);
        return rows(list);
    }

    @Test
    public void eachTypeShowsItsTitleAndCategory() throws Exception {
        // Each pair holds the toolbar title expected for type 1, 2 and 3 and the category id whose
        // list that type should show; `type - 1` turns the type into the row index.
        String[][] types = {{"新手", "117"}, {"入门", "118"}, {"进阶", "123"}};
        for (int type = 1; type <= 3; type++) {
            ShipinActivity activity = start(type).get();
            assertEquals(types[type - 1][0], titleOf(activity));
            JsonArray videos = list(types[type - 1][1]);
            View[] rows = waitForVideos(activity, videos, 0);
            // With no ads the row titles must match the category list exactly and in the same
            // order.
            assertArrayEquals(titles(videos), texts(rows));
            JsonObject first = videos.get(0).getAsJsonObject();
            assertEquals(first.get("view").getAsString(),
                    ((TextView) rows[0].findViewById(R.id.tv_view)).getText().toString());
        }
    }

    @Test
    public void feedAdsShowAsRowsAmongTheVideos() throws Exception {
        AdConfig.adEnabled = 1;
        AdConfig.feedId = "feed-test";
        // The fill uses the same id the screen is configured to request, so one ad becomes
        // available to it.
        AdFill.fill("feed-test", 100);
        ActivityController<ShipinActivity> controller = start(1);
        JsonArray videos = list("117");
        // With one ad the adapter holds one item more than the videos; the ad takes position 1,
        // after the first video, so the second video's title moves to row 2.
        View[] rows = waitForVideos(controller.get(), videos, 1);
        NativeAdAdapter adapter = (NativeAdAdapter) listOf(controller.get()).getAdapter();
        TTFeedAd ad = (TTFeedAd) adapter.getItem(1);
        // The ad's own view is hosted inside row 1, which shows that this row is the ad.
        assertSame(rows[1], ad.getAdView().getParent());
        assertEquals(videos.get(1).getAsJsonObject().get("title").getAsString(),
                ((TextView) rows[2].findViewById(R.id.tv_title)).getText().toString());

        // Destroying the activity must detach the ad view from its row, leaving it with no parent.
        controller.destroy();
        assertNull(ad.getAdView().getParent());
    }

    @Test
    public void typeSurvivesRecreation() throws Exception {
        ActivityController<ShipinActivity> controller = start(3);
        // `recreate` keeps the original intent, so type 3's title must come back.
        assertEquals("进阶", titleOf(controller.recreate().get()));

        // after the process is gone the screen may come back with its saved state only
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // The rebuilt activity gets an intent with no type extra, so its title and list can come
        // only from the saved `Bundle`.
        ShipinActivity restored = Robolectric.buildActivity(ShipinActivity.class,
                new Intent(app, ShipinActivity.class)).setup(state).get();
        assertEquals("进阶", titleOf(restored));
        JsonArray videos = list("123");
        assertArrayEquals(titles(videos), texts(waitForVideos(restored, videos, 0)));
    }

    /**
     * Tapping a row's menu icon opens a popup; the latest popup window on the application's shadow
     * is that one, and it must be showing.
     */
    private PopupWindow openPopup(View row) {
        row.findViewById(R.id.iv_menu).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void watchLaterStoresANewRecordAndKeepsAnExistingOne() throws Exception {
        ShipinActivity activity = start(2).get();
        JsonArray videos = list("118");
        View[] rows = waitForVideos(activity, videos, 0);
        VideoDao dao = DatabaseManager.getInstance(app).getDatabase().videoDao();
        JsonObject first = videos.get(0).getAsJsonObject();
        // Taken before any click, so it bounds the stored `houDate` from below.
        long before = System.currentTimeMillis();

        PopupWindow popup = openPopup(rows[0]);
        TextView button = popup.getContentView().findViewById(R.id.tv_watch_later);
        assertEquals("稍后看", button.getText().toString());
        button.performClick();
        assertEquals("添加至稍后看！", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
        // The record is looked up by the video's id and must copy `title`, `cover` and `view` from
        // the list entry, with `isHou` set to 1 and `houDate` stamped between `before` and now.
        VideoData stored = dao.query(first.get("id").getAsString());
        assertEquals(first.get("title").getAsString(), stored.title);
        assertEquals(first.get("cover").getAsString(), stored.cover);
        assertEquals(first.get("view").getAsString(), stored.view);
        assertEquals(1, stored.isHou);
        assertTrue(stored.houDate >= before && stored.houDate <= System.currentTimeMillis());

        String secondId = videos.get(1).getAsJsonObject().get("id").getAsString();
        VideoData old = new VideoData();
        old.videoId = secondId;
        old.title = "旧标题";
        old.cover = "old.png";
        old.view = "7";
        // A record already stored for the second video with other field values; watch later on
        // that row must keep its `title`, `cover` and `view` and only set `isHou` and `houDate`.
        dao.insert(old);
        openPopup(rows[1]).getContentView().findViewById(R.id.tv_watch_later).performClick();
        VideoData kept = dao.query(secondId);
        assertEquals("旧标题", kept.title);
        assertEquals("old.png", kept.cover);
        assertEquals("7", kept.view);
        assertEquals(1, kept.isHou);
        assertTrue(kept.houDate >= before);
    }

    @Test
    public void aTappedVideoPlaysFromItsDetail() throws Exception {
        ShipinActivity activity = start(1).get();
        JsonArray videos = list("117");
        // Row 1 is tapped so the check covers a video other than the first in the category.
        waitForVideos(activity, videos, 0)[1].performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());

        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoView view = video.findViewById(R.id.video_view);
        // The video path is set after the screen opens, so the test waits for it, then expects the
        // content address the helper builds from the tapped video's id, and the view in its
        // started state.
        TestSupport.waitFor(() -> shadowOf(view).getVideoPath() != null);
        assertEquals(content(videos.get(1).getAsJsonObject().get("id").getAsString()),
                shadowOf(view).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
    }
}
