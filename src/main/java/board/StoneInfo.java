package board;

/**
 * A stone on the GoGrid.
 */
public class StoneInfo {
    /**
     * 1 black, 2 white.
     */
    private int color;
    private int moveNumber;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * The move that played the stone; -1 for a setup stone.
     */
    public void setMoveNumber(int moveNumber) {
        this.moveNumber = moveNumber;
    }
}
