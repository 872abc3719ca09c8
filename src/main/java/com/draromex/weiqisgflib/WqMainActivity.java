/*
 * Shows a Go game record on screen and lets the user walk its main line, either with six buttons
 * or with a timed auto-play. An SGF file named by the launching intent is parsed, and the first
 * game's root becomes currentNode. Two models mirror the position that GoBoard draws: boardState
 * and nodeGrid. Stepping forward applies a node's moves, setup stones and captures, and stores the
 * old state of each changed point in that node; stepping back restores those points. refreshBoard
 * then redraws this node's marks, labels, sibling-variation hints and comment, so the models stay
 * consistent only when moves are walked one node at a time.
 */
package com.draromex.weiqisgflib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draromex.utillib.activity.BaseActivity;
import com.draromex.weiqisgflib.databinding.WqActivityMainBinding;
import com.draromex.weiqisgflib.go.ChessManual;
import com.draromex.weiqisgflib.go.GoBoard;
import com.draromex.weiqisgflib.go.GoException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import ads.AdManager;

import config.AppPrefs;

import board.GameInfo;
import board.GoGrid;
import board.StoneInfo;

import sgf.BoardState;
import sgf.GameNode;
import sgf.ListNode;
import sgf.NodeData;
import sgf.SgfGame;
import sgf.SgfPoint;
import sgf.SgfProperty;
import sgf.StoneRecord;

import util.SgfFileUtil;

public class WqMainActivity extends BaseActivity {
    /**
     * All games parsed from the file; only element 0 is ever shown.
     */
    private Vector<SgfGame> games;
    private SgfGame currentGame;
    /**
     * 当前节点
     */
    private GameNode currentNode;
    /**
     * 当前的局面信息，包括每个点颜色，手数，标记等
     */
    private BoardState boardState;

    /**
     * Model that GoBoard draws from; loadGame replaces it once the record's size is known, and
     * every stone change writes both this grid and boardState.
     */
    private GoGrid nodeGrid;
    private GoBoard board;
    private TextView commentView;
    private RelativeLayout boardLayout;
    /**
     * Set from the record in loadGame; until then it is 0, so isOnBoard rejects every point and
     * refreshBoard's loops do nothing.
     */
    private int boardSize;
    /**
     * Comes from the intent extra; type 1 means its sgfUrl is a file path to read.
     */
    private ChessManual manual;
    /**
     * Filled from the root node's header properties in loadGame; stays null if no file was loaded,
     * and applyGameInfo then copies nothing.
     */
    private GameInfo gameInfo;
    /**
     * Created in initViews on the main thread and used only for the auto-play loop.
     */
    protected Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WqActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        // initViews must run before loadManualFromIntent, because loadGame resizes the board and
        // grid it creates, and before scheduleAutoPlay, which needs handler.
        initViews();
        loadManualFromIntent();
        scheduleAutoPlay();
        loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();

        // Removes the pending auto-play step so no moves are played while the screen is hidden;
        // onResume schedules it again.
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts auto-play again after a pause, in place of any step still pending.
        handler.removeCallbacks(autoPlayTask);
        scheduleAutoPlay();
    }

    private void loadManualFromIntent() {
        Intent go = getIntent();
        if (go != null) {
            // The key must match the one startWithSgf writes.
            manual = (ChessManual) go.getExtras().getSerializable("ChessManual");
            applyGameInfo();
        }
    }

    private void loadAd() {
        AdManager.getInstance().showFeatureAd(this, 1, new AdManager.AdCallback() {
            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    /**
     * For a type 1 manual, reads the file first and then copies each non-empty header value found
     * in it (players, event, result, date, raw text) onto manual; a missing or empty property
     * keeps the manual's own value.
     */
    private void applyGameInfo() {

        if (manual != null) {
            if (manual.getType() == 1) {
                loadSgfFile();
            }
            if (gameInfo != null) {
                if (!TextUtils.isEmpty(gameInfo.blackName)) {
                    manual.setBlackName(gameInfo.blackName);
                }
                if (!TextUtils.isEmpty(gameInfo.whiteName)) {
                    manual.setWhiteName(gameInfo.whiteName);
                }
                if (!TextUtils.isEmpty(gameInfo.matchName)) {
                    manual.setMatchName(gameInfo.matchName);
                }

                if (!TextUtils.isEmpty(gameInfo.matchResult)) {
                    manual.setMatchResult(gameInfo.matchResult);
                }
                if (!TextUtils.isEmpty(gameInfo.matchTime)) {
                    manual.setMatchTime(gameInfo.matchTime);
                }
                if (!TextUtils.isEmpty(gameInfo.sgfContent)) {
                    manual.setSgfContent(gameInfo.sgfContent);
                }
            }
        }
    }

    // Initialize UI elements, grid, board, and listeners.
    private void initViews() {
        handler = new Handler();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        boardLayout = findViewById(R.id.board_layout);
        commentView = findViewById(R.id.text_comment);
        findViewById(R.id.tv_jin).setOnClickListener((p) -> onForwardClicked(p));
        findViewById(R.id.tv_tui).setOnClickListener((p) -> onBackClicked(p));
        findViewById(R.id.tv_kuaitui).setOnClickListener((p) -> onFastBackClicked(p));
        findViewById(R.id.tv_kuaijin).setOnClickListener((p) -> onFastForwardClicked(p));
        findViewById(R.id.tv_kai).setOnClickListener((p) -> onStartClicked(p));
        findViewById(R.id.tv_zhong).setOnClickListener((p) -> onEndClicked(p));

        // The grid is created with 19 lines before any file is read; loadGame sizes it to the
        // record.
        nodeGrid = new GoGrid(19);
        // Cell size is a twentieth of the screen width, with half a cell as offset: a 1080-pixel
        // screen gives 54-pixel cells, so 19 lines span 18 × 54 = 972 pixels, starting 27 pixels
        // in.
        int gridPixels = Math.round(dm.widthPixels / 20);
        board = new GoBoard(this, nodeGrid, gridPixels / 2, gridPixels / 2,
                gridPixels, gridPixels, density);

        // Square layout, as wide and as tall as the screen width.
        RelativeLayout.LayoutParams boardParams = new RelativeLayout.LayoutParams(dm.widthPixels,
                dm.widthPixels);
        boardParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        board.setFocusable(true);
        board.setClickable(true);
        board.setFocusableInTouchMode(true);
        // Passes down, move and up positions, rounded to whole pixels, to the board; returning
        // false leaves the event unconsumed for the view's own click handling.
        board.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    board.onTouchUp(Math.round(e.getX()),
                            Math.round(e.getY()));
                } else if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    board.onTouchDown(Math.round(e.getX()),
                            Math.round(e.getY()));
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    board.onTouchMove(Math.round(e.getX()),
                            Math.round(e.getY()));
                }
                return false;
            }
        });

        boardLayout.addView(board, boardParams);
    }

    private void onForwardClicked(View p) {
        // Each button handler changes the position and then asks the board view to redraw;
        // postInvalidate may be called from any thread.
        forwardAndRefresh();
        board.postInvalidate();
    }

    private void onBackClicked(View p) {
        backAndRefresh();
        board.postInvalidate();
    }

    private void onFastForwardClicked(View p) {
        fastForward();
        board.postInvalidate();
    }

    private void onFastBackClicked(View p) {
        fastBackward();
        board.postInvalidate();
    }

    private void onStartClicked(View p) {
        goToStart();
        board.postInvalidate();
    }

    private void onEndClicked(View p) {
        goToEnd();
        board.postInvalidate();
    }

    /**
     * Always returns true.
     */
    private boolean forwardAndRefresh() {
        stepForward();

        refreshBoard();

        return true;
    }

    private boolean backAndRefresh() {
        stepBackward();

        refreshBoard();

        return true;
    }

    // Move forward 10 steps, refreshing the board once.
    private void fastForward() {
        // stepForward makes no change at a leaf, so with fewer than 10 moves left this just stops
        // at the end. Because refreshBoard runs only after the loop, marks and comments of the
        // skipped nodes are never drawn.
        for (int i = 0; i < 10; i++)
            stepForward();
        refreshBoard();
    }

    private void fastBackward() {
        // stepBackward stops at the root, so near the start this lands there.
        for (int i = 0; i < 10; i++)
            stepBackward();
        refreshBoard();
    }

    private void goToStart() {
        // Undoes one node at a time up to the root, because each undo restores only the points
        // that the current node changed.
        while (currentNode.parent() != null) {
            stepBackward();
        }
        refreshBoard();
    }

    // Follow the first children to the end of the line.
    private void goToEnd() {
        // Stops at the first node without a child.
        while (currentNode.hasChild()) {
            stepForward();
        }
        refreshBoard();
    }

    // Go to the 1st child, keep the board update-to-date.
    private void stepForward() {
        // At a leaf nothing changes.
        if (!currentNode.hasChild()) return;

        currentNode = currentNode.firstChild();

        // Applying the node plays its stones and records each point's earlier contents, which
        // stepBackward later needs.
        applyCurrentNode();

        updateLastMove();
    }

    // Restore the information of previous node, update board information.
    private void stepBackward() {
        // The root has nothing to undo.
        if (currentNode.parent() == null)
            return;

        // Undo must run while currentNode is still the child, because the records are kept in its
        // data.
        undoCurrentNode();

        currentNode = currentNode.parent();
        updateLastMove();
    }

    // Whether the point lies on the board.
    private boolean isOnBoard(int row, int col) {
        // Both indices must lie in 0..boardSize-1; on a 19-line board an index of 19 is rejected.
        return row >= 0 && row < boardSize && col >= 0 && col < boardSize;
    }

    // Put back the stones recorded by this node, newest first.
    private void undoCurrentNode() {
        NodeData node = currentNode.data();
        // Walking from the newest record to the oldest matters when one node changed a point
        // twice, as when a stone is placed and later removed: the oldest record holds the point's
        // state from before the node, is applied last, and so wins.
        for (ListNode it = node.lastRecord(); it != null; it = it.prev()) {
            StoneRecord r = (StoneRecord) it.value();
            boardState.setColor(r.row, r.col, r.color);
            boardState.setMoveNumber(r.row, r.col, r.moveNumber);
            setStone(r.row, r.col, r.color, r.moveNumber);
            update(r.row, r.col);
        }
        node.clearRecords();
        // The running capture totals lose exactly what this node added; the node's records are
        // already cleared, and applyCurrentNode rebuilds them the next time the node is applied.
        capturedWhite -= node.whiteCaptured;
        capturedBlack -= node.blackCaptured;
    }

    private boolean suppressRefresh;

    private void update(int row, int col) {
    }

    /**
     * 这个方法，点的mark不是一个int吗？这种一个mark显示多种图形的模式，是不是会冲突？需要测试下
     */
    // Update the whole board view to reflect the current game state.
    private void refreshBoard() {
        // Update comment field and mark stones.
        String comment = "";
        NodeData node = currentNode.data();

        // All annotations are cleared across the whole board first, since they belong to a single
        // node and must not carry over after a step; this node's properties are applied only after
        // that.
        for (int x = 0; x < boardSize; ++x) {
            for (int y = 0; y < boardSize; ++y) {
                if (boardState.getVariation(x, y) != null) {
                    boardState.setVariation(x, y, null);

                    nodeGrid.point(x, y).setVariationNode(null);
                    update(x, y);
                }
                if (boardState.getSymbol(x, y) != 0) {
                    boardState.setSymbol(x, y, 0);

                    // Symbols and letter marks share the grid's single mark slot, so clearing
                    // either one resets that slot to -1.
                    nodeGrid.point(x, y).setMark(-1);
                    update(x, y);
                }
                if (boardState.getMark(x, y) != 0) {
                    boardState.setMark(x, y, 0);

                    nodeGrid.point(x, y).setMark(-1);
                    update(x, y);
                }
                if (boardState.hasText(x, y)) {
                    boardState.clearText(x, y);

                    nodeGrid.point(x, y).setLabel("");
                    update(x, y);
                }
            }
        }
        // Letters from L are numbered in order across all L values of the node, starting at 1;
        // only on-board points use up a number, so the third valid point gets 3.
        int alpha = 1;
        for (ListNode iprop = node.properties(); iprop != null; iprop = iprop.next()) {
            SgfProperty prop = (SgfProperty) iprop.value();

            // Only the first value of C is used.
            if (prop.identifier().equals("C")) {
                // Comment
                comment = (String) prop.values().value();
            } else if (prop.identifier().equals("SQ")) {
                // Square
                for (ListNode ipt = prop.values(); ipt != null; ipt = ipt.next()) {
                    String vertex = (String) ipt.value();
                    // The value from SgfPoint.row is used as the first index into boardState and
                    // the grid, and SgfPoint.col as the second; playMove and the other handlers
                    // use the same pairing.
                    int col = SgfPoint.row(vertex);
                    int row = SgfPoint.col(vertex);

                    if (isOnBoard(col, row)) {
                        // Each symbol kind sets a boardState symbol code and a grid mark code as a
                        // pair; SQ and SL give the same pair.
                        boardState.setSymbol(col, row, 2);
                        nodeGrid.point(col, row).setMark(-3);
                        update(col, row);
                    }
                }
            } else if (prop.identifier().equals("SL")) {
                // Square
                for (ListNode ipt = prop.values(); ipt != null; ipt = ipt.next()) {
                    String vertex = (String) ipt.value();
                    int col = SgfPoint.row(vertex);
                    int row = SgfPoint.col(vertex);

                    if (isOnBoard(col, row)) {
                        boardState.setSymbol(col, row, 2);
                        nodeGrid.point(col, row).setMark(-3);
                        update(col, row);
                    }
                }
            } else if (prop.identifier().equals("MA") || prop.identifier().equals("M")
                    || prop.identifier().equals("TW") || prop.identifier().equals("TB")) {
                // X-shape
                for (ListNode ipt = prop.values(); ipt != null; ipt = ipt.next()) {
                    String vertex = (String) ipt.value();
                    int col = SgfPoint.row(vertex);
                    int row = SgfPoint.col(vertex);

                    if (isOnBoard(col, row)) {
                        // All four identifiers give the same pair of codes.
                        boardState.setSymbol(col, row, 1);
                        nodeGrid.point(col, row).setMark(-5);
                        update(col, row);
                    }
                }
            } else if (prop.identifier().equals("TR")) {
                // Triangle
                for (ListNode ipt = prop.values(); ipt != null; ipt = ipt.next()) {
                    String vertex = (String) ipt.value();
                    int col = SgfPoint.row(vertex);
                    int row = SgfPoint.col(vertex);

                    if (isOnBoard(col, row)) {
                        boardState.setSymbol(col, row, 3);
                        nodeGrid.point(col, row).setMark(-2);
                        update(col, row);
                    }
                }
            } else if (prop.identifier().equals("CR")) {
                // Circle
                for (ListNode ipt = prop.values(); ipt != null; ipt = ipt.next()) {
                    String vertex = (String) ipt.value();
                    int col = SgfPoint.row(vertex);
                    int row = SgfPoint.col(vertex);

                    if (isOnBoard(col, row)) {
                        boardState.setSymbol(col, row, 4);
                        nodeGrid.point(col, row).setMark(-4);
                        update(col, row);
                    }
                }
            } else if (prop.identifier().equals("L")) {
                // Alphabet labels
                for (ListNode ipt = prop.values(); ipt != null; ipt = ipt.next()) {
                    String vertex = (String) ipt.value();
                    int col = SgfPoint.row(vertex);
                    int row = SgfPoint.col(vertex);

                    if (isOnBoard(col, row)) {
                        // Letters use positive mark numbers in the same slot as the negative
                        // symbol codes, so on a point named by both, the property that comes later
                        // in the node wins.
                        boardState.setMark(col, row, alpha);
                        nodeGrid.point(col, row).setMark(alpha);
                        alpha++;
                        update(col, row);
                    }
                }
            } else if (prop.identifier().equals("LB")) {
                // Custom labels
                for (ListNode ipt = prop.values(); ipt != null; ipt = ipt.next()) {
                    String vertex = (String) ipt.value();
                    int col = SgfPoint.row(vertex);
                    int row = SgfPoint.col(vertex);

                    if (isOnBoard(col, row)) {
                        // An LB value has the form point, colon, text, so "dd:A" puts "A" on that
                        // point; a value with no text after the colon is skipped.
                        if (vertex.length() >= 4 && vertex.charAt(2) == ':') {
                            boardState.setText(col, row, vertex.substring(3));
                            nodeGrid.point(col, row).setLabel(vertex.substring(3));
                            update(col, row);
                        }
                    }
                }
            }
        }

        // Paint variation stones.
        int row, col;

        // Variation hints come from the siblings of the current node. The parent's first child
        // holds the list of alternatives, and each sibling other than the current node marks the
        // point of its first B or W move; the root has no siblings, so none are drawn there.
        GameNode p = currentNode.parent();
        ListNode varList;
        if (p != null) {
            varList = p.firstChild().variations();
        } else {
            varList = null;
        }

        for (; varList != null; varList = varList.next()) {
            GameNode varNode = (GameNode) varList.value();
            if (varNode == currentNode) continue;
            for (ListNode p2 = varNode.data().properties(); p2 != null; p2 = p2.next()) {
                SgfProperty setup = (SgfProperty) p2.value();
                if (setup.identifier().equals("W") || setup.identifier().equals("B")) {
                    String vertex = (String) setup.values().value();
                    col = SgfPoint.row(vertex);
                    row = SgfPoint.col(vertex);

                    if (isOnBoard(col, row)) {
                        boardState.setVariation(col, row, varNode);
                        nodeGrid.point(col, row).setVariationNode(varNode);
                        update(col, row);
                    }
                    // Only the first move property of each sibling is used.
                    break;
                }
            }
        }

        final String text = comment;
        // The comment text is set inside runOnUiThread so the view is only changed on the main
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                commentView.setText(text);
            }
        });
    }

    private int variationIndex;
    private int moveCount = 1;
    /**
     * Indices of the most recent move, or -1 when the current node has none.
     */
    private int lastMoveRow = -1, lastMoveCol = 0;

    /**
     * Running totals of removed stones, kept in step with each node's own counts so that undo can
     * subtract them.
     */
    private int capturedBlack;
    private int capturedWhite;

    /**
     * Each run plays one step and schedules the next while the preference is on; once the
     * preference is off the chain stops until onResume starts it again. At a leaf each step
     * changes nothing, but the task keeps rescheduling.
     */
    private Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (AppPrefs.isAutoPlayEnabled(WqMainActivity.this)) {
                forwardAndRefresh();
                board.postInvalidate();
                scheduleAutoPlay();
            }
        }
    };

    private void loadSgfFile() {
        BufferedReader reader = null;
        try {
            // The file is decoded with the manual's charset, then turned back into bytes and read
            // with the platform default charset, so the parser receives the same text.
            String text = SgfFileUtil.readText(new FileInputStream(manual.getSgfUrl()), manual.getCharset());
            reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(text.getBytes())));
            loadGame(reader);
            // gameInfo exists only after loadGame succeeds, so the raw text is stored on it here.
            gameInfo.sgfContent = text;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // A file that cannot be read or parsed leaves an empty game, so the controls and
            // auto-play find no move to go to.
            currentNode = new GameNode(null);
            showToast("棋谱读取失败！");
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void loadGame(BufferedReader in) throws IOException {
        // Parse failures raise exceptions that loadSgfFile catches.
        games = SgfGame.parseGames(in);
        suppressRefresh = false;
        update(lastMoveRow, lastMoveCol);
        suppressRefresh = true;
        // Clears the last-move point, so the first move played has no earlier point to unmark.
        lastMoveCol = -1;
        lastMoveRow = -1;
        currentGame = games.elementAt(0);
        variationIndex = 0;
        // boardSize must be known before the grid, the board geometry and BoardState are built
        // from it.
        boardSize = currentGame.boardSize();
        // The grid follows the record's size, with cells in the same proportion as initViews.
        nodeGrid = new GoGrid(boardSize);
        // The same proportion as initViews: a 9-line board on a 1080-pixel screen gives 1080 / 10
        // = 108-pixel cells and a 54-pixel offset.
        int gridPixels = Math.round(getResources().getDisplayMetrics().widthPixels / (boardSize + 1));
        board.setGrid(nodeGrid, gridPixels / 2, gridPixels / 2, gridPixels, gridPixels);
        boardState = new BoardState(boardSize);
        currentNode = currentGame.rootNode();

        NodeData root = currentNode.data();
        gameInfo = new GameInfo();

        // Each header field takes the root's value for the matching SGF property.
        gameInfo.gameName = root.getProperty("GN");
        gameInfo.matchTime = root.getProperty("DT");
        gameInfo.blackName = root.getProperty("PB");
        gameInfo.whiteName = root.getProperty("PW");
        gameInfo.blackTeam = root.getProperty("BT");
        gameInfo.whiteTeam = root.getProperty("WT");
        gameInfo.matchResult = root.getProperty("RE");
        gameInfo.blackRank = root.getProperty("BR");
        gameInfo.whiteRank = root.getProperty("WR");
        gameInfo.komi = root.getProperty("KM");
        gameInfo.handicap = root.getProperty("HA");
        gameInfo.timeLimit = root.getProperty("TM");
        gameInfo.matchName = root.getProperty("EV");
        gameInfo.place = root.getProperty("PC");
        gameInfo.comment = root.getProperty("GC");
        gameInfo.source = root.getProperty("SO");

        gameInfo.boardSize = boardSize;
        // Setup stones and any move on the root are applied before the first redraw, so they show
        // at once.
        applyCurrentNode();
        refreshBoard();
    }

    private void applyCurrentNode() {
        NodeData node = currentNode.data();
        // moveCount follows the node even when the node has no properties and is otherwise left
        // alone.
        moveCount = node.moveCount();
        ListNode iprop = node.properties();
        if (iprop == null) {
            return;
        }

        // Records and capture counts are reset first, so applying a node again after an undo
        // rebuilds them instead of adding to them.
        node.clearRecords();
        node.blackCaptured = 0;
        node.whiteCaptured = 0;

        for (ListNode iprop2 = node.properties(); iprop2 != null; iprop2 = iprop2.next()) {
            SgfProperty prop = (SgfProperty) iprop2.value();
            // In boardState black is 1 and white is -1; negating a color gives the other player.
            if (prop.identifier().equals("B")) {
                playMove(node, prop, 1);
            } else if (prop.identifier().equals("W")) {
                playMove(node, prop, -1);
            }
            // AB is checked apart from the B/W chain, while AW and AE share one chain.
            if (prop.identifier().equals("AB")) {
                applySetupStones(node, prop, 1);
            }
            if (prop.identifier().equals("AW")) {
                applySetupStones(node, prop, -1);
            } else if (prop.identifier().equals("AE")) {
                removeSetupStones(node, prop);
            }
        }
    }

    private void playMove(NodeData node, SgfProperty move, int c) {
        String vertex = (String) move.values().value();
        int col = SgfPoint.row(vertex);
        int row = SgfPoint.col(vertex);

        if (!isOnBoard(col, row)) return;

        // The point's earlier color and move number are recorded before it is overwritten, so undo
        // can restore them.
        node.addRecord(new StoneRecord(col, row, boardState.colorAt(col, row), boardState.moveNumber(col,
                row)));
        boardState.setColor(col, row, c);
        boardState.setMoveNumber(col, row, node.moveCount() - 1);

        // A GoException from the grid is printed and the step goes on; boardState already holds
        // the new stone.
        setStoneSafely(col, row, c, node.moveCount() - 1);

        suppressRefresh = false;
        update(lastMoveRow, lastMoveCol);
        suppressRefresh = true;
        // The move's first and second indices become the last-move point.
        lastMoveRow = col;
        lastMoveCol = row;
        update(col, row);

        boardState.setTurn(-c);

        // Captures are resolved after the stone is placed, so the stone can take an enemy group's
        // last liberty before its own group is checked.
        captureAround(col, row, node);
    }

    /**
     * Maps boardState colors to stone colors (1 stays 1, -1 becomes 2) and clears the point for 0;
     * any other value does nothing.
     */
    private void setStoneSafely(int row, int col, int color, int moveNum) {
        StoneInfo stone = new StoneInfo();
        if (color == 1) {
            try {
                stone.setColor(1);
                stone.setMoveNumber(moveNum);
                nodeGrid.placeStoneChecked(row, col, stone);
            } catch (GoException e) {
                e.printStackTrace();
            }
        } else if (color == -1) {
            try {
                stone.setColor(2);
                stone.setMoveNumber(moveNum);
                nodeGrid.placeStoneChecked(row, col, stone);
            } catch (GoException e) {
                e.printStackTrace();
            }
        } else if (color == 0) {
            try {
                nodeGrid.removeStoneChecked(row, col);
            } catch (GoException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The same mapping as setStoneSafely, but without catching exceptions; undo, setup stones and
     * captures use it.
     */
    private void setStone(int row, int col, int color, int moveNum) {
        StoneInfo stone = new StoneInfo();
        if (color == 1) {
            stone.setColor(1);
            stone.setMoveNumber(moveNum);
            nodeGrid.placeStone(row, col, stone);
        } else if (color == -1) {
            stone.setColor(2);
            stone.setMoveNumber(moveNum);
            nodeGrid.placeStone(row, col, stone);
        } else if (color == 0) {
            nodeGrid.removeStone(row, col);
        }
    }

    private void updateLastMove() {
        // Clears the old last-move point and sets it to this node's B or W point. If the node has
        // several, the last on-board one wins; with none, the point stays -1. The turn goes to the
        // opponent of the stone now on that point, which after an undo is the stone put back
        // there.
        ListNode pp = currentNode.data().properties();

        int r, c;
        r = lastMoveRow;
        c = lastMoveCol;
        lastMoveRow = -1;
        lastMoveCol = -1;
        update(r, c);

        for (; pp != null; pp = pp.next()) {
            SgfProperty prop = (SgfProperty) pp.value();

            if (prop.identifier().equals("B") || prop.identifier().equals("W")) {
                String vertex = (String) prop.values().value();
                int row = SgfPoint.row(vertex);
                int col = SgfPoint.col(vertex);

                if (isOnBoard(row, col)) {
                    lastMoveRow = row;
                    lastMoveCol = col;
                    update(row, col);
                    boardState.setTurn(-boardState.colorAt(row, col));
                }
            }
        }
    }

    private void applySetupStones(NodeData node, SgfProperty setup, int color) {
        // Setup stones are drawn with move number -1; boardState keeps the point's earlier move
        // number and no captures are checked.
        for (ListNode p = setup.values(); p != null; p = p.next()) {
            String vertex = (String) p.value();
            int col = SgfPoint.row(vertex);
            int row = SgfPoint.col(vertex);
            if (!isOnBoard(col, row)) continue;
            node.addRecord(new StoneRecord(col, row, boardState.colorAt(col, row), boardState.moveNumber(col,
                    row)));
            boardState.setColor(col, row, color);

            setStone(col, row, color, -1);
            update(col, row);
        }
    }

    /**
     * AE clears points and adds any stone it removes to the same capture totals as real captures,
     * so undo subtracts them again.
     */
    private void removeSetupStones(NodeData node, SgfProperty setup) {
        for (ListNode p = setup.values(); p != null; p = p.next()) {
            String vertex = (String) p.value();
            int row = SgfPoint.row(vertex);
            int col = SgfPoint.col(vertex);
            if (!isOnBoard(row, col)) {
                continue;
            }
            node.addRecord(new StoneRecord(row, col, boardState.colorAt(row, col), boardState.moveNumber(row,
                    col)));
            if (boardState.colorAt(row, col) < 0) {
                node.whiteCaptured++;
                capturedWhite++;
            } else if (boardState.colorAt(row, col) > 0) {
                node.blackCaptured++;
                capturedBlack++;
            }
            boardState.setColor(row, col, 0);

            setStone(row, col, 0, -1);
            update(row, col);
        }
    }

    /**
     * Number of stones removed by the latest move.
     */
    int captureCount = 0;
    /**
     * Point of the last stone removed by the latest move.
     */
    int removedRow, removedCol;

    // Removes enemy groups next to the new stone, then checks the stone's own group.
    private void captureAround(int row, int col, NodeData data) {
        // enemy is the opposite of the stone just placed; with black (1) on the point, enemy is
        // -1.
        int enemy = -boardState.colorAt(row, col);
        captureCount = 0;
        // Each neighbour inside the board is checked, up to four; a point on an edge or corner
        // skips the missing sides.
        if (row > 0) {
            captureGroup(row - 1, col, enemy, data);
        }
        if (col > 0) {
            captureGroup(row, col - 1, enemy, data);
        }
        if (row < boardSize - 1) {
            captureGroup(row + 1, col, enemy, data);
        }
        if (col < boardSize - 1) {
            captureGroup(row, col + 1, enemy, data);
        }

        // The mover's own group is tested after enemy captures, so a move that captures keeps the
        // liberties it just freed.
        if (boardState.colorAt(row, col) == -enemy) {
            captureGroup(row, col, -enemy, data);
        }

        // captureCount stays 1 only when exactly one stone was taken and the new stone then has
        // exactly one liberty; otherwise it becomes 0.
        if (captureCount == 1) {
            if (boardState.libertyCount(row, col) != 1) {
                captureCount = 0;
            }
        }
    }

    // Removes the group at the point if it has the given color and no liberty left.
    private void captureGroup(int row, int col, int color, NodeData node) {
        // Points of any other color, including empty ones, are skipped.
        if (boardState.colorAt(row, col) != color) {
            return;
        }

        // When isLibertyFree finds no liberty, each point that boardState reports as marked is
        // removed. The scan covers all boardSize × boardSize points, which is 361 on a 19-line
        // board.
        if (!boardState.isLibertyFree(row, col, 0)) {
            for (int r = 0; r < boardSize; ++r) {
                for (int c = 0; c < boardSize; ++c) {
                    if (boardState.isMarked(r, c)) {
                        node.addRecord(new StoneRecord(r, c, boardState.colorAt(r, c),
                                boardState.moveNumber(r, c)));
                        // Positive colors count as black and every other color as white.
                        if (boardState.colorAt(r, c) > 0) {
                            capturedBlack++;
                            node.blackCaptured++;
                        } else {
                            capturedWhite++;
                            node.whiteCaptured++;
                        }
                        boardState.setColor(r, c, 0);
                        setStone(r, c, 0, -1);
                        update(r, c);
                        captureCount++;
                        removedRow = r;
                        removedCol = c;
                    }
                }
            }
        }
    }


    private void scheduleAutoPlay() {
        // The preference is read as a delay in milliseconds. Text that does not parse keeps 2000,
        // and zero or a negative number becomes 1, so "-5" gives a 1 ms delay.
        String intervalText = AppPrefs.getAutoPlayInterval(this);
        int interval = 2000;
        try {
            interval = Integer.valueOf(intervalText);
        } catch (Exception e) {
        }
        if (interval <= 0) interval = 1;

        handler.postDelayed(autoPlayTask, interval);
    }

    /**
     * Detects the file's charset and stores it with the absolute path in a type 1 manual, then
     * starts this activity with that manual under the key loadManualFromIntent reads.
     */
    public static void startWithSgf(Context context, File sgfFile) {
        String charset = SgfFileUtil.detectCharset(sgfFile);

        ChessManual chessManual = new ChessManual();
        chessManual.setCharset(charset);
        chessManual.setType(1);
        chessManual.setSgfUrl(sgfFile.getAbsolutePath());

        Intent intent = new Intent(context, WqMainActivity.class);
        intent.putExtra("ChessManual", chessManual);
        context.startActivity(intent);
    }

    /**
     * Set in onCreate before any view is used.
     */
    private WqActivityMainBinding binding;

}
