package com.draromex.education.activity.other;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draromex.weiqi.R;
import com.draromex.weiqisgflib.WqMainActivity;
import com.draromex.weiqisgflib.go.ChessManual;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestSupport;

/**
 * Jobs 2 and 3: the technique list from the server, and opening a record through the download.
 */
@RunWith(RobolectricTestRunner.class)
public class JiqiaoActivityTest {
    /**
     * The toast text both tests wait for on a failed request or download; it has to match the
     * activity's message exactly.
     */
    private static final String ERROR = "网络连接错误，请重试！";
    private Application app;
    private JiqiaoActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Started before the activity is built, so its first list request reaches a live server.
        TestSupport.startServer();
        // started as the launcher starts it, from an activity
        Activity host = Robolectric.setupActivity(Activity.class);
        // The activity is then built from the Intent that start actually queued on host, not from
        // a hand-made one.
        JiqiaoActivity.start(host);
        activity = Robolectric.buildActivity(JiqiaoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        // A test may have stopped the server, so it is started again for the next test.
        TestSupport.startServer();
    }

    /** The bytes the server answers at url. */
    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * size=1000 asks for one page large enough that the tests take its data array as the whole
     * category.
     */
    static JsonArray list(String categoryId) throws Exception {
        String json = new String(fetch("http://127.0.0.1:8089/api/list?categoryId=" + categoryId
                + "&page=1&size=1000"), StandardCharsets.UTF_8);
        return new Gson().fromJson(json, JsonObject.class).getAsJsonArray("data");
    }

    /**
     * Returns data.content of the detail answer, which the tests use as the record's download URL.
     */
    static String content(String id) throws Exception {
        String json = new String(fetch("http://127.0.0.1:8089/api/detail?id=" + id),
                StandardCharsets.UTF_8);
        return new Gson().fromJson(json, JsonObject.class).getAsJsonObject("data")
                .get("content").getAsString();
    }

    /** Lays the list out and gives its row views in adapter order. */
    static View[] rows(RecyclerView list) {
        // Exact 1080 by 4000 specs give the list a fixed viewport tall enough for every row to get
        // a view holder; a row laid out past it would make findViewHolderForAdapterPosition return
        // null.
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY);
        list.measure(width, height);
        list.layout(0, 0, 1080, 4000);
        View[] rows = new View[list.getAdapter().getItemCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.findViewHolderForAdapterPosition(i).itemView;
        }
        return rows;
    }

    static String[] texts(View[] rows) {
        String[] texts = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            texts[i] = ((TextView) rows[i].findViewById(R.id.tv_title)).getText().toString();
        }
        return texts;
    }

    static String[] titles(JsonArray items) {
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).getAsJsonObject().get("title").getAsString();
        }
        return titles;
    }

    private void waitForTitles(RecyclerView list, String[] titles) {
        // Count and texts are checked together, and layout is redone on each poll, since the
        // adapter can change whenever the response arrives.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == titles.length
                && Arrays.equals(texts(rows(list)), titles));
    }

    @Test
    public void tabsListTheirCategoriesAndAnErrorToasts() throws Exception {
        RecyclerView tabs = activity.findViewById(R.id.rv_category);
        RecyclerView items = activity.findViewById(R.id.rv_list);
        // Category 131, the first tab, loads without a click, so its titles are awaited before the
        // tabs are read.
        waitForTitles(items, titles(list("131")));
        View[] tabRows = rows(tabs);
        assertArrayEquals(new String[]{"国际赛事", "标准中国流", "高中国流", "小中国流", "名局"},
                texts(tabRows));
        assertTrue(tabRows[0].isSelected());

        String[] ids = {"131", "132", "133", "134", "135"};
        // Going from tab 4 down to 1 makes each click change the selection; after each one only
        // the clicked tab may be selected.
        for (int tab = 4; tab >= 1; tab--) {
            rows(tabs)[tab].performClick();
            waitForTitles(items, titles(list(ids[tab])));
            View[] now = rows(tabs);
            for (int i = 0; i < now.length; i++) {
                assertEquals(i == tab, now[i].isSelected());
            }
        }

        // With the server down, going back to tab 0 has to fail and show the error toast.
        TestSupport.stopServer();
        rows(tabs)[0].performClick();
        TestSupport.waitFor(() -> ERROR.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void itemOpensThroughDownloadThenFromCacheAndAFailedDownloadToasts() throws Exception {
        RecyclerView items = activity.findViewById(R.id.rv_list);
        JsonArray entries = list("131");
        waitForTitles(items, titles(entries));
        String url = content(entries.get(0).getAsJsonObject().get("id").getAsString());
        // The cache name is the last path segment before the query, URL-decoded: a URL ending in
        // /a%20b.sgf?x=1 gives "a b.sgf".
        String name = URLDecoder.decode(url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('?')),
                "UTF-8");
        File cached = new File(activity.getCacheDir(), name);
        assertFalse(cached.exists());

        rows(items)[0].performClick();
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(WqMainActivity.class.getName(), viewer.getComponent().getClassName());
        ChessManual manual = (ChessManual) viewer.getSerializableExtra("ChessManual");
        assertEquals(cached.getAbsolutePath(), manual.getSgfUrl());
        // The cached file must hold exactly the bytes the server gives at url.
        assertArrayEquals(fetch(url), Files.readAllBytes(cached.toPath()));
        TextView loading = ShadowDialog.getLatestDialog().findViewById(
                com.draromex.utillib.R.id.tv_loading);
        // The loading dialog shows digits then a percent sign, such as 100%.
        assertTrue(loading.getText().toString().matches("\\d+%"));

        // cached: opened as it is, not downloaded again
        Files.write(cached.toPath(), "(;C[kept])".getBytes(StandardCharsets.UTF_8));
        rows(items)[0].performClick();
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(WqMainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The unchanged text shows the file was used as it was; a new download would have written
        // the server's bytes over it.
        assertEquals("(;C[kept])", new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8));

        // a download that cannot be written (a folder holds the name) fails with the toast
        String url2 = content(entries.get(1).getAsJsonObject().get("id").getAsString());
        File blocked = new File(activity.getCacheDir(), URLDecoder.decode(
                url2.substring(url2.lastIndexOf('/') + 1, url2.lastIndexOf('?')), "UTF-8"));
        // mkdirs returns true only when it made the folders, so a folder left from an earlier run
        // fails this check first.
        assertTrue(new File(blocked, "x").mkdirs());
        rows(items)[1].performClick();
        TestSupport.waitFor(() -> ERROR.equals(ShadowToast.getTextOfLatestToast()));
        // No viewer is started for the failed download.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
