package board;

import sgf.GameNode;

/**
 * What the board draws at one point: the stone, a mark, a label and a variation hint.
 */
public class GridPoint {
    private StoneInfo stone;
    private int mark = -1;
    private String label = "";
    private GameNode variationNode;

    /**
     * The stone on the point, or null.
     */
    public StoneInfo getStone() {
        return stone;
    }

    void setStone(StoneInfo stone) {
        this.stone = stone;
    }

    public int getMark() {
        return mark;
    }

    /**
     * -1 none, -2 triangle, -3 square, -4 circle, -5 X; from 1 up the letter A, B, ...
     */
    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getLabel() {
        return label;
    }

    /**
     * A text drawn on the point; "" for none.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public GameNode getVariationNode() {
        return variationNode;
    }

    /**
     * The sibling node whose move is played here, drawn as a hint; null for none.
     */
    public void setVariationNode(GameNode variationNode) {
        this.variationNode = variationNode;
    }
}
