package board;

import com.draromex.weiqisgflib.go.GoException;

/**
 * The points of a square board, size by size, addressed as (row, col).
 */
public class GoGrid {
    private final GridPoint[][] points;

    public GoGrid(int size) {
        points = new GridPoint[size][size];
        for (GridPoint[] line : points) {
            for (int i = 0; i < size; i++) {
                line[i] = new GridPoint();
            }
        }
    }

    public int size() {
        return points.length;
    }

    public GridPoint point(int row, int col) {
        return points[row][col];
    }

    /**
     * Puts the stone on the point, replacing what is there.
     */
    public void placeStone(int row, int col, StoneInfo stone) {
        points[row][col].setStone(stone);
    }

    public void removeStone(int row, int col) {
        points[row][col].setStone(null);
    }

    /**
     * Puts the stone on an empty point of the grid; fails for a point off the grid or taken.
     */
    public void placeStoneChecked(int row, int col, StoneInfo stone) throws GoException {
        if (!contains(row, col)) {
            throw new GoException("Point off the grid: " + row + "," + col);
        }
        if (points[row][col].getStone() != null) {
            throw new GoException("Point already taken: " + row + "," + col);
        }
        placeStone(row, col, stone);
    }

    /**
     * Takes the stone off the point; fails for a point off the grid or empty.
     */
    public void removeStoneChecked(int row, int col) throws GoException {
        if (!contains(row, col)) {
            throw new GoException("Point off the grid: " + row + "," + col);
        }
        if (points[row][col].getStone() == null) {
            throw new GoException("Point already empty: " + row + "," + col);
        }
        removeStone(row, col);
    }

    private boolean contains(int row, int col) {
        return row >= 0 && row < points.length && col >= 0 && col < points.length;
    }
}
