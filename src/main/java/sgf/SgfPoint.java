package sgf;

/**
 * Reads the coordinates of an SGF point value such as "pd": the first letter is the column, the
 * second the row, "a" being 0.
 */
public final class SgfPoint {
    private SgfPoint() {
    }

    /**
     * The row of the point, or -1 for a value too short to name one (a pass "" for instance).
     * "tt", the old pass, gives 19, which lies off a 19 board.
     */
    public static int row(String vertex) {
        return vertex.length() < 2 ? -1 : vertex.charAt(1) - 'a';
    }

    /**
     * The column of the point, or -1 for a value too short to name one.
     */
    public static int col(String vertex) {
        return vertex.length() < 2 ? -1 : vertex.charAt(0) - 'a';
    }
}
