package sgf;

import java.util.Arrays;

/**
 * The position the viewer shows: for each point its colour (1 black, -1 white, 0 empty), move
 * number, symbol, mark, label text and variation node, and the side to move.
 */
public class BoardState {
    private static final int[] DR = {-1, 1, 0, 0};
    private static final int[] DC = {0, 0, -1, 1};

    private final int size;
    private final int[][] color;
    private final int[][] moveNumber;
    private final int[][] symbol;
    private final int[][] mark;
    private final String[][] text;
    private final GameNode[][] variation;
    /**
     * The group found by the last isLibertyFree search.
     */
    private final boolean[][] marked;
    private int turn = 1;

    public BoardState(int size) {
        this.size = size;
        color = new int[size][size];
        moveNumber = new int[size][size];
        symbol = new int[size][size];
        mark = new int[size][size];
        text = new String[size][size];
        variation = new GameNode[size][size];
        marked = new boolean[size][size];
    }

    public int colorAt(int row, int col) {
        return color[row][col];
    }

    public void setColor(int row, int col, int c) {
        color[row][col] = c;
    }

    public int moveNumber(int row, int col) {
        return moveNumber[row][col];
    }

    public void setMoveNumber(int row, int col, int number) {
        moveNumber[row][col] = number;
    }

    public int getSymbol(int row, int col) {
        return symbol[row][col];
    }

    public void setSymbol(int row, int col, int s) {
        symbol[row][col] = s;
    }

    public int getMark(int row, int col) {
        return mark[row][col];
    }

    public void setMark(int row, int col, int m) {
        mark[row][col] = m;
    }

    public boolean hasText(int row, int col) {
        return text[row][col] != null;
    }

    public void setText(int row, int col, String t) {
        text[row][col] = t;
    }

    public void clearText(int row, int col) {
        text[row][col] = null;
    }

    public GameNode getVariation(int row, int col) {
        return variation[row][col];
    }

    public void setVariation(int row, int col, GameNode node) {
        variation[row][col] = node;
    }

    /**
     * 1 when black is to move, -1 for white.
     */
    public void setTurn(int turn) {
        this.turn = turn;
    }

    /**
     * Marks the whole group of the stone at the point (see isMarked) and tells whether the group
     * touches an empty point. depth is the depth of the search: 0 starts a new one and clears
     * the marks of the last.
     */
    public boolean isLibertyFree(int row, int col, int depth) {
        if (depth == 0) {
            for (boolean[] line : marked) {
                Arrays.fill(line, false);
            }
        }
        marked[row][col] = true;
        boolean free = false;
        for (int i = 0; i < 4; i++) {
            int r = row + DR[i];
            int c = col + DC[i];
            if (r < 0 || r >= size || c < 0 || c >= size) {
                continue;
            }
            if (color[r][c] == 0) {
                free = true;
            } else if (color[r][c] == color[row][col] && !marked[r][c]
                    && isLibertyFree(r, c, depth + 1)) {
                free = true;
            }
        }
        return free;
    }

    /**
     * Whether the last isLibertyFree search marked the point as part of its group.
     */
    public boolean isMarked(int row, int col) {
        return marked[row][col];
    }

    /**
     * The number of empty points next to the group at the point.
     */
    public int libertyCount(int row, int col) {
        isLibertyFree(row, col, 0);
        int count = 0;
        for (int r = 0; r < size; r++) {
            for (int c = 0; c < size; c++) {
                if (color[r][c] == 0 && !marked[r][c] && touchesMarked(r, c)) {
                    count++;
                }
            }
        }
        return count;
    }

    private boolean touchesMarked(int row, int col) {
        for (int i = 0; i < 4; i++) {
            int r = row + DR[i];
            int c = col + DC[i];
            if (r >= 0 && r < size && c >= 0 && c < size && marked[r][c]) {
                return true;
            }
        }
        return false;
    }
}
