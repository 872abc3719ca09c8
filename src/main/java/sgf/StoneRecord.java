package sgf;

/**
 * The state a point had before a node changed it, kept so that stepping back can restore it.
 */
public class StoneRecord {
    public final int row;
    public final int col;
    /**
     * 1 black, -1 white, 0 empty.
     */
    public final int color;
    public final int moveNumber;

    public StoneRecord(int row, int col, int color, int moveNumber) {
        this.row = row;
        this.col = col;
        this.color = color;
        this.moveNumber = moveNumber;
    }
}
