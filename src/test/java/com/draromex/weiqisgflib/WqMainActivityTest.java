/*
 * Tests the game-record viewer by writing SGF text to a temporary file in a chosen charset,
 * launching WqMainActivity through `startWithSgf`, and then clicking its navigation buttons,
 * advancing the main looper's clock or sending touches. Board state is read by reflection from the
 * activity's private `nodeGrid` and `manual` fields and turned into short strings. `at` gives X, O
 * or . per point, `marks` and `labels` list each point's mark and label, and `highlights` records
 * the rectangles the board draws. `open` sets `controller` and `activity`, so every helper assumes
 * `open` ran first in the test.
 */
package com.draromex.weiqisgflib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draromex.weiqisgflib.go.ChessManual;
import com.draromex.weiqisgflib.go.GoBoard;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import board.GoGrid;
import board.GridPoint;

/**
 * The game-record viewer (jobs 4, 5 and 6), opened as the app opens it: startWithSgf on a file.
 */
@RunWith(RobolectricTestRunner.class)
public class WqMainActivityTest {
    /**
     * 9x9: setup stones, a capture (B[bd] takes cd), comments with escapes, markup on move 1,
     * a variation on the last move. Nodes: 0 root, 1 ce, 2 ii, 3 bd, 4-12 row g, 13 ah, 14 ch.
     */
    private static final String RECORD = "(;GM[1]FF[4]SZ[9]PB[Black]PW[White]"
            + "AB[cc][dd]AW[cd]C[Start \\] a\\\\b]"
            + ";B[ce]C[one]SQ[aa]TR[ba]CR[ca]MA[da]L[ea][fa]LB[ga:X][hb:12][ha:]"
            + ";W[ii];B[bd]C[take]"
            + ";W[ag];B[bg];W[cg];B[dg];W[eg];B[fg];W[gg];B[hg];W[ig];B[ah]"
            + "(;W[ch]C[end])(;W[dh]))";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ActivityController<WqMainActivity> controller;
    private WqMainActivity activity;

    @Test
    public void job4_replaysMovesCapturesAndComments() throws Exception {
        open(RECORD, "UTF-8");
        // At the root only the setup stones cc, dd (black) and cd (white) stand, and the comment's
        // escapes are resolved to "Start ] a\b".
        assertState(3, "XXO..", "Start ] a\\b");
        click(R.id.tv_jin);
        assertState(4, "XXOX.", "one");
        click(R.id.tv_jin);
        click(R.id.tv_jin);
        // After ce, ii and bd there would be 6 stones, but bd takes cd, leaving 5.
        assertState(5, "XX.XX", "take");
        click(R.id.tv_tui);
        // One step back returns to node 2: cd is back, bd is gone, and node 2 has no comment.
        assertState(5, "XXOX.", "");
        // The fast buttons move ten nodes: from node 2 to node 12 gives 5 + 9 row-g stones = 14,
        // with ah still empty.
        click(R.id.tv_kuaijin);
        assertState(14, "XX.XX", "");
        assertEquals("O.", at("ig", "ah"));
        click(R.id.tv_zhong);
        // The end follows the first variation, so ch (not dh) is played after ah, giving 16
        // stones.
        assertState(16, "XX.XX", "end");
        assertEquals("XO", at("ah", "ch"));
        click(R.id.tv_kuaitui);
        // Ten nodes back from node 14 is node 4, where ag alone of row g is on the board: 6
        // stones.
        assertState(6, "XX.XX", "");
        assertEquals("O.", at("ag", "bg"));
        click(R.id.tv_kai);
        assertState(3, "XXO..", "Start ] a\\b");
    }

    @Test
    public void job4_drawsMarkupLabelsAndVariations() throws Exception {
        open(RECORD, "UTF-8");
        click(R.id.tv_jin);
        // SQ, TR, CR, MA, then L as letters 1 and 2; LB "pt:text", and "ha:" too short to draw.
        assertEquals("-3 -2 -4 -5 1 2 ", marks("aa", "ba", "ca", "da", "ea", "fa"));
        assertEquals("X|12||", labels("ga", "hb", "ha"));
        click(R.id.tv_jin);
        // On the next node every mark reads -1 and every label is empty, so markup belongs only to
        // the node that carries it.
        assertEquals("-1 -1 -1 -1 -1 -1 ", marks("aa", "ba", "ca", "da", "ea", "fa"));
        assertEquals("|||", labels("ga", "hb", "ha"));

        // On ch, its sibling dh is marked as a variation point while ch itself is not; one step
        // back to ah neither point shows one.
        click(R.id.tv_zhong);
        assertEquals("dh", point("dh").getVariationNode().data().getProperty("W"));
        assertNull(point("ch").getVariationNode());
        click(R.id.tv_tui);
        assertNull(point("dh").getVariationNode());
    }

    @Test
    public void captureRules_takeEnemiesFirstAndPutThemBackOnUndo() throws Exception {
        // A 19-line record built so each of the last black moves captures: aa, sa, cs and ji each
        // take white stones.
        open("(;SZ[19]AB[ca][bb][qa][rb][sc][ar][br][ij][jk][kj]AW[ba][ab][ra][sb][as][bs][jj]"
                + ";B[aa];W[pp];B[sa];W[pq];B[cs];W[pr];B[ji])", "UTF-8");
        click(R.id.tv_zhong);
        // aa has no liberty until it takes ba; ab keeps its liberty at ac
        assertEquals("X.O", at("aa", "ba", "ab"));
        // two groups at once
        assertEquals("X..", at("sa", "ra", "sb"));
        // a group of two
        assertEquals("X..", at("cs", "as", "bs"));
        // a single stone
        assertEquals("X.", at("ji", "jj"));
        click(R.id.tv_tui);
        assertEquals(".O", at("ji", "jj"));
        click(R.id.tv_kai);
        // Back at the root every captured white stone is on the board again and the played black
        // stones are gone.
        assertEquals(".OO.OO.OO", at("aa", "ba", "ab", "sa", "ra", "sb", "cs", "as", "bs"));
    }

    @Test
    public void job4_readsGbkFileWithItsNames() throws Exception {
        Intent intent = open("(;GM[1]SZ[19]PB[柯洁]PW[李世石]EV[围棋比赛]"
                + "C[黑棋先行，注意右上角的变化。];B[pd])", "GBK");
        // The file was written as GBK, and the manual reports GB18030, a superset of GBK; the
        // names and the comment below decode intact.
        assertEquals("GB18030",
                ((ChessManual) intent.getSerializableExtra("ChessManual")).getCharset());
        Object manual = field(activity, "manual");
        assertEquals("柯洁", field(manual, "blackName"));
        assertEquals("李世石", field(manual, "whiteName"));
        assertEquals("围棋比赛", field(manual, "matchName"));
        assertEquals("黑棋先行，注意右上角的变化。", comment());
    }

    @Test
    public void job5_autoPlayIsOffByDefault() throws Exception {
        open(RECORD, "UTF-8");
        // With no `auto_play` preference, ten seconds of looper time leave the board at the root's
        // 3 stones.
        idle(10_000);
        assertEquals(3, stones());
    }

    @Test
    public void job5_autoPlayStepsEachIntervalAndStopsWhilePaused() throws Exception {
        // An interval that does not parse gives 2000 ms; the next step reads the new value.
        // (Starting the screen moves the clock a little past the first post.)
        prefs().edit().putBoolean("auto_play", true).putString("auto_play_interval", "x").commit();
        open(RECORD, "UTF-8");
        prefs().edit().putString("auto_play_interval", "500").commit();
        // Trace: the first step is due about 2000 ms after start, so after 1700 ms nothing has
        // moved, and after 2100 ms move one is shown; the next step uses 500 ms, so ii lands by
        // 2600 ms for 5 stones, and after `pause` another 5000 ms adds none.
        idle(1700);
        assertEquals(3, stones());
        idle(400);
        assertEquals("one", comment());
        idle(200);
        assertEquals(4, stones());
        idle(300);
        assertEquals(5, stones());
        controller.pause();
        idle(5000);
        assertEquals(5, stones());
    }

    @Test
    public void job4_fileThatDoesNotParseLeavesAnEmptyBoard() throws Exception {
        // Auto play is on, but for a file that does not parse the viewer shows the failure toast,
        // and neither the buttons nor 2000 ms of looper time place any stone.
        prefs().edit().putBoolean("auto_play", true).putString("auto_play_interval", "500").commit();
        open("Not Found", "UTF-8");
        assertEquals("棋谱读取失败！", ShadowToast.getTextOfLatestToast());
        click(R.id.tv_jin);
        click(R.id.tv_zhong);
        click(R.id.tv_kuaitui);
        click(R.id.tv_kai);
        idle(2000);
        assertEquals(0, stones());
    }

    @Test
    public void job6_touchHighlightsTheNearestPointUntilReleased() throws Exception {
        open(RECORD, "UTF-8");
        RelativeLayout layout = activity.findViewById(R.id.board_layout);
        GoBoard board = (GoBoard) layout.getChildAt(0);
        // The 9-line record gets a tenth of the width a cell, as 19 lines get a twentieth.
        int cell = activity.getResources().getDisplayMetrics().widthPixels / 10;
        int half = cell / 2;
        // The touch lands 3 pixels right of and 4 pixels above the centre of column 2, row 3; the
        // highlight's centre snaps to that point, then follows the move to column 5, row 1, and is
        // gone after the release.
        touch(board, MotionEvent.ACTION_DOWN, half + 2 * cell + 3, half + 3 * cell - 4);
        assertEquals("[" + (half + 2 * cell) + "," + (half + 3 * cell) + "]", highlights(board));
        touch(board, MotionEvent.ACTION_MOVE, half + 5 * cell - 2, half + cell);
        assertEquals("[" + (half + 5 * cell) + "," + (half + cell) + "]", highlights(board));
        touch(board, MotionEvent.ACTION_UP, half + 5 * cell, half + cell);
        assertEquals("", highlights(board));
    }

    /**
     * Writes the record, starts the viewer as the app does and returns the intent it was given.
     */
    private Intent open(String sgf, String charset) throws Exception {
        // Each call gets a fresh file holding the record's bytes in the given charset, so decoding
        // depends on how the viewer reads the file.
        File file = tmp.newFile();
        Files.write(file.toPath(), sgf.getBytes(charset));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WqMainActivity.startWithSgf(host, file);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Built from the intent `startWithSgf` fired; `controller` is kept so a test can pause the
        // screen.
        controller = Robolectric.buildActivity(WqMainActivity.class, intent).setup();
        activity = controller.get();
        return intent;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String comment() {
        return ((TextView) activity.findViewById(R.id.text_comment)).getText().toString();
    }

    /**
     * The stone count, cc dd cd ce bd, and the comment.
     */
    private void assertState(int stones, String points, String comment) throws Exception {
        assertEquals(stones, stones());
        assertEquals(points, at("cc", "dd", "cd", "ce", "bd"));
        assertEquals(comment, comment());
    }

    private GridPoint point(String vertex) throws Exception {
        GoGrid grid = (GoGrid) field(activity, "nodeGrid");
        // An SGF vertex gives the column letter first: "cd" becomes row 3, column 2.
        return grid.point(vertex.charAt(1) - 'a', vertex.charAt(0) - 'a');
    }

    /**
     * X black, O white, . empty for each point.
     */
    private String at(String... vertices) throws Exception {
        StringBuilder s = new StringBuilder();
        for (String v : vertices) {
            GridPoint p = point(v);
            // Colour 1 prints X and any other colour prints O.
            s.append(p.getStone() == null ? '.' : p.getStone().getColor() == 1 ? 'X' : 'O');
        }
        return s.toString();
    }

    private int stones() throws Exception {
        GoGrid grid = (GoGrid) field(activity, "nodeGrid");
        int n = 0;
        // Counts every point holding a stone over the whole `size` by `size` grid.
        for (int r = 0; r < grid.size(); r++) {
            for (int c = 0; c < grid.size(); c++) {
                n += grid.point(r, c).getStone() == null ? 0 : 1;
            }
        }
        return n;
    }

    private String marks(String... vertices) throws Exception {
        StringBuilder s = new StringBuilder();
        for (String v : vertices) {
            s.append(point(v).getMark()).append(' ');
        }
        return s.toString();
    }

    private String labels(String... vertices) throws Exception {
        StringBuilder s = new StringBuilder();
        for (String v : vertices) {
            s.append(point(v).getLabel()).append('|');
        }
        return s.toString();
    }

    private static void touch(View board, int action, int x, int y) {
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * The centres of the rectangles the board draws; on the root node (no SQ) only the highlight.
     */
    private static String highlights(GoBoard board) {
        List<String> rects = new ArrayList<>();
        // A Canvas subclass that records the rounded centre of each `drawRect` call instead of
        // drawing it; every other draw call goes to the base Canvas.
        board.draw(new Canvas() {
            @Override
            public void drawRect(float l, float t, float r, float b, Paint paint) {
                rects.add("[" + Math.round((l + r) / 2) + "," + Math.round((t + b) / 2) + "]");
            }
        });
        return String.join("", rects);
    }

    private android.content.SharedPreferences prefs() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The name is the package plus `"_preferences"` with mode 0, the file that default shared
        // preferences use, so these edits are what the viewer sees.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward and runs the tasks that fall due, so timed steps
        // run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Object field(Object owner, String name) throws Exception {
        // `getDeclaredField` finds only fields declared on the runtime class itself, not inherited
        // ones.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
