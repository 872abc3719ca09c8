/*
 * Paints a GoGrid at pixel positions offsetX + col × cellWidth and offsetY + row × cellHeight,
 * with a translucent highlight square that follows touches. The constructor or setGrid supplies
 * the grid and geometry. onDraw fills the background, draws the lines, then draws each point
 * through drawPoint (stone or variation hint, then mark, then label through drawText), and paints
 * the highlight last so it lies over everything. One Paint is shared, so each drawing step sets
 * its own style and colour before it draws.
 */
package com.draromex.weiqisgflib.go;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import board.GoGrid;
import board.GridPoint;
import board.StoneInfo;

/**
 * Draws a GoGrid: the lines, the stones, the marks, labels and variation hints of each point,
 * and a highlight on the point nearest a touch.
 */
public class GoBoard extends View {
    private static final int BOARD_COLOR = 0xFFDCB35C;
    private static final int HIGHLIGHT_COLOR = 0x66FF0000;

    private GoGrid grid;
    /**
     * Pixel position of the point (0, 0) and the distance between two lines.
     */
    private int offsetX;
    private int offsetY;
    private int cellWidth;
    private int cellHeight;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The highlighted point; -1 when none.
     */
    private int touchRow = -1;
    private int touchCol = -1;

    public GoBoard(Context context, GoGrid grid, int offsetX, int offsetY, int cellWidth,
                   int cellHeight, float density) {
        super(context);
        this.grid = grid;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.density = density;
    }

    /**
     * Shows another grid, drawn with the given geometry.
     */
    public void setGrid(GoGrid grid, int offsetX, int offsetY, int cellWidth, int cellHeight) {
        this.grid = grid;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        invalidate();
    }

    /**
     * Highlights the point nearest to the touch.
     */
    public void onTouchDown(int x, int y) {
        highlight(x, y);
    }

    public void onTouchMove(int x, int y) {
        highlight(x, y);
    }

    /**
     * Clears the highlight.
     */
    public void onTouchUp(int x, int y) {
        touchRow = -1;
        touchCol = -1;
        invalidate();
    }

    private void highlight(int x, int y) {
        // The grid is drawn as square, so one last index clamps both axes; grid must not be null
        // when a touch arrives.
        int last = grid.size() - 1;
        // Rounding snaps to the nearest line, and clamping keeps the result on the board, e.g.
        // offsetX 20, cellWidth 40, x 75: 55 / 40 = 1.375 gives column 1, while x 5 gives −0.375,
        // which rounds to 0.
        touchCol = Math.max(0, Math.min(last, Math.round((x - offsetX) / (float) cellWidth)));
        touchRow = Math.max(0, Math.min(last, Math.round((y - offsetY) / (float) cellHeight)));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BOARD_COLOR);
        int size = grid.size();
        paint.setStrokeWidth(density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        for (int i = 0; i < size; i++) {
            // Each pass draws row i and column i, and the lines span only from the first
            // intersection to the last, not to the view's edges.
            canvas.drawLine(x(0), y(i), x(size - 1), y(i), paint);
            canvas.drawLine(x(i), y(0), x(i), y(size - 1), paint);
        }
        for (int row = 0; row < size; row++) {
            for (int col = 0; col < size; col++) {
                drawPoint(canvas, grid.point(row, col), x(col), y(row));
            }
        }
        // The highlight methods always set touchRow and touchCol together, so testing one of them
        // is enough.
        if (touchRow >= 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(HIGHLIGHT_COLOR);
            // The square is one cell wide and high, centred on the intersection.
            canvas.drawRect(x(touchCol) - cellWidth / 2f, y(touchRow) - cellHeight / 2f,
                    x(touchCol) + cellWidth / 2f, y(touchRow) + cellHeight / 2f, paint);
        }
    }

    private void drawPoint(Canvas canvas, GridPoint point, float x, float y) {
        // Neighbouring centres are at least the smaller cell side apart, so subtracting density
        // leaves a gap of at least 2 × density, e.g. cells of 40 × 36 with density 2 give radius
        // 16.
        float radius = Math.min(cellWidth, cellHeight) / 2f - density;
        StoneInfo stone = point.getStone();
        if (stone != null) {
            paint.setStyle(Paint.Style.FILL);
            // Only colour 1 is drawn black; any other value of a present stone is drawn white.
            paint.setColor(stone.getColor() == 1 ? Color.BLACK : Color.WHITE);
            canvas.drawCircle(x, y, radius, paint);
            // The non-black stone also gets a black outline at the same radius.
            if (stone.getColor() != 1) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                canvas.drawCircle(x, y, radius, paint);
            }
        } else if (point.getVariationNode() != null) {
            // The sibling's move as a half-transparent stone of its colour.
            boolean black = point.getVariationNode().data().getProperty("B") != null;
            // The hint is drawn black when the variation node has a B property and white
            // otherwise.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(black ? 0x80000000 : 0x80FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
        }

        // Marks and labels contrast with the stone below them.
        int ink = stone != null && stone.getColor() == 1 ? Color.WHITE : Color.BLACK;
        // Negative marks select a shape, and a positive mark n is the letter n places from A, e.g.
        // 1 gives A and 3 gives C.
        int mark = point.getMark();
        // The shapes fit inside half the stone radius.
        float r = radius / 2;
        paint.setColor(ink);
        paint.setStyle(Paint.Style.STROKE);
        if (mark == -2) {
            Path triangle = new Path();
            // The three vertices lie on a circle of radius r, and 0.87 is about √3 / 2, so the
            // triangle is equilateral.
            triangle.moveTo(x, y - r);
            triangle.lineTo(x + r * 0.87f, y + r / 2);
            triangle.lineTo(x - r * 0.87f, y + r / 2);
            triangle.close();
            canvas.drawPath(triangle, paint);
        } else if (mark == -3) {
            canvas.drawRect(x - r, y - r, x + r, y + r, paint);
        } else if (mark == -4) {
            canvas.drawCircle(x, y, r, paint);
        } else if (mark == -5) {
            canvas.drawLine(x - r, y - r, x + r, y + r, paint);
            canvas.drawLine(x - r, y + r, x + r, y - r, paint);
        } else if (mark > 0) {
            drawText(canvas, String.valueOf((char) ('A' + mark - 1)), x, y, stone, ink);
        }
        // A label is drawn after any mark, over it, and getLabel must not return null.
        if (point.getLabel().length() > 0) {
            drawText(canvas, point.getLabel(), x, y, stone, ink);
        }
    }

    private void drawText(Canvas canvas, String text, float x, float y, StoneInfo stone, int ink) {
        paint.setStyle(Paint.Style.FILL);
        if (stone == null) {
            // Hides the lines behind the text.
            paint.setColor(BOARD_COLOR);
            // On an empty point, a disc the size of a stone in the board colour covers the
            // crossing lines.
            canvas.drawCircle(x, y, Math.min(cellWidth, cellHeight) / 2f - density, paint);
        }
        paint.setColor(ink);
        // The text height is 60% of the cell height.
        paint.setTextSize(cellHeight * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs on y, e.g. ascent −20 and descent 5 put the baseline at y + 7.5.
        canvas.drawText(text, x, y - (paint.ascent() + paint.descent()) / 2, paint);
    }

    private float x(int col) {
        return offsetX + col * cellWidth;
    }

    private float y(int row) {
        return offsetY + row * cellHeight;
    }
}
