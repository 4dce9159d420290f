// Stand-in for the game framework's scene2d Table (short name c.b.a.h.a.b.D): actors in cells, laid out in rows and
// columns from each cell's size, paddings, spacing, expand, fill and alignment, and the table's own padding and
// alignment; a background drawable is kept (nothing is drawn).
package c.b.a.h.a.b;

import c.b.a.h.a.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import java.util.ArrayList;

public class D extends WidgetGroup {
    final ArrayList<d_2> cells = new ArrayList<>();
    private boolean implicitEndRow;
    float padTop, padLeft, padBottom, padRight;
    int align = 1;
    c.b.a.h.a.c.i background;

    public D() {
        a(c.b.a.h.a.j.childrenOnly);
    }

    // ---- building ----

    /** add(actor) */
    public Cell d(b_2 actor) {
        // Unlike Table.add, which starts a cell from the table's cell defaults and any column and
        // row defaults, this cell begins from a plain new Cell.
        Cell newCell = new Cell();
        d_2 cell = newCell;
        cell.table = this;
        cell.actor = actor;
        if (implicitEndRow) {
            implicitEndRow = false;
            if (!cells.isEmpty()) cells.get(cells.size() - 1).endRow = true;
        }
        if (!cells.isEmpty()) {
            d_2 last = cells.get(cells.size() - 1);
            if (!last.endRow) {
                cell.column = last.column + last.colspan;
                cell.row = last.row;
            } else {
                cell.column = 0;
                cell.row = last.row + 1;
            }
        }
        cells.add(cell);
        if (actor != null) addActor(actor);
        invalidate();
        return newCell;
    }

    /** row(): the next cell starts a new row */
    public Cell ea() {
        if (!cells.isEmpty()) {
            cells.get(cells.size() - 1).endRow = true;
            invalidate();
        }
        implicitEndRow = false;
        // Unlike Table, whose row() returns the row defaults that later cells in the row take
        // their settings from, this returns a new Cell that nothing keeps, so settings made on it
        // have no effect.
        Cell defaults = new Cell();
        return defaults;
    }

    /** getCell(actor) */
    public Cell e(b_2 actor) {
        for (d_2 cell : cells) if (cell.actor == actor) return (Cell) cell;
        return null;
    }

    /** clearChildren: removes every actor and cell */
    public void N() {
        clearChildren();
    }

    /** clear: removes every actor and cell (the short name the dialogs call before filling a table) */
    public void W() {
        // Unlike Table.clear, which also drops the table's actions and listeners and resets its
        // defaults, this removes only the children and cells.
        clearChildren();
    }

    @Override
    public void clearChildren() {
        super.clearChildren();
        cells.clear();
        implicitEndRow = false;
        invalidate();
    }

    @Override
    public boolean removeActor(b_2 actor, boolean unfocus) {
        if (!super.removeActor(actor, unfocus)) return false;
        d_2 cell = e(actor);
        if (cell != null) cell.actor = null;
        return true;
    }

    // ---- table settings ----

    /** align(alignment) of the cells as a whole within the table */
    public D e(int align) {
        this.align = align;
        invalidate();
        return this;
    }

    /** left */
    public D da() {
        align |= 8;
        align &= ~16;
        invalidate();
        return this;
    }

    /** right */
    public D ca() {
        align |= 16;
        align &= ~8;
        invalidate();
        return this;
    }

    /** center */
    public D V() {
        align = 1;
        invalidate();
        return this;
    }

    /** setBackground(drawable) */
    public void a(Drawable background) {
        // Unlike Table, the background's border sizes do not become the table's padding here. The
        // background is used only for its minimum size, in getPrefWidth and getPrefHeight, and it
        // is not drawn.
        this.background = (c.b.a.h.a.c.i) background;
        invalidateHierarchy();
    }

    /** background(drawable) */
    public D b(Drawable background) {
        a(background);
        return this;
    }

    /** setFillParent */
    public void d(boolean fillParent) {
        // setClip below has an empty body, so the flag is ignored. Table instead stores it, turns
        // transform on or off to match, and invalidates.
        setFillParent(fillParent);
    }

    /** setClip: nothing is drawn */
    public void a(boolean clip) {
    }

    /** padTop */
    public D k(float padTop) {
        this.padTop = padTop;
        invalidate();
        return this;
    }

    // ---- layout ----

    private int columns() {
        int columns = 0;
        for (d_2 cell : cells) columns = Math.max(columns, cell.column + cell.colspan);
        return columns;
    }

    private int rows() {
        return cells.isEmpty() ? 0 : cells.get(cells.size() - 1).row + 1;
    }

    private float cellPadWidth(d_2 c) {
        return c.padLeft.get(c.actor) + c.padRight.get(c.actor) + (c.column > 0 ? c.spaceLeft.get(c.actor) : 0)
                + c.spaceRight.get(c.actor);
    }

    private float cellPadHeight(d_2 c) {
        return c.padTop.get(c.actor) + c.padBottom.get(c.actor) + (c.row > 0 ? c.spaceTop.get(c.actor) : 0)
                + c.spaceBottom.get(c.actor);
    }

    private float[][] computeColumnsAndRows() {
        int columns = columns(), rows = rows();
        float[] columnWidth = new float[columns];
        float[] rowHeight = new float[rows];
        for (d_2 c : cells) {
            float w = Math.max(c.prefWidthOf(), c.minWidthOf()) + cellPadWidth(c);
            float h = Math.max(c.prefHeightOf(), c.minHeightOf()) + cellPadHeight(c);
            rowHeight[c.row] = Math.max(rowHeight[c.row], h);
            if (c.colspan == 1) columnWidth[c.column] = Math.max(columnWidth[c.column], w);
        }
        for (d_2 c : cells) {
            if (c.colspan <= 1) continue;
            float w = Math.max(c.prefWidthOf(), c.minWidthOf()) + cellPadWidth(c);
            float spanned = 0;
            int end = Math.min(columns, c.column + c.colspan);
            for (int n = c.column; n < end; n++) spanned += columnWidth[n];
            if (w > spanned) {
                float extra = (w - spanned) / (end - c.column);
                for (int n = c.column; n < end; n++) columnWidth[n] += extra;
            }
        }
        // uniform cells share the largest size of their kind
        float uniformWidth = 0;
        for (d_2 c : cells) if (c.uniformX && c.colspan == 1) uniformWidth = Math.max(uniformWidth, columnWidth[c.column]);
        for (d_2 c : cells) if (c.uniformX && c.colspan == 1) columnWidth[c.column] = uniformWidth;
        float uniformHeight = 0;
        for (d_2 c : cells) if (c.uniformY) uniformHeight = Math.max(uniformHeight, rowHeight[c.row]);
        for (d_2 c : cells) if (c.uniformY) rowHeight[c.row] = uniformHeight;
        return new float[][] {columnWidth, rowHeight};
    }

    private float backgroundMinWidth() {
        return background == null ? 0 : background.getMinWidth();
    }

    private float backgroundMinHeight() {
        return background == null ? 0 : background.getMinHeight();
    }

    @Override
    public float getPrefWidth() {
        float[][] sizes = computeColumnsAndRows();
        float width = padLeft + padRight;
        for (float w : sizes[0]) width += w;
        return Math.max(width, backgroundMinWidth());
    }

    @Override
    public float getPrefHeight() {
        float[][] sizes = computeColumnsAndRows();
        float height = padTop + padBottom;
        for (float h : sizes[1]) height += h;
        return Math.max(height, backgroundMinHeight());
    }

    @Override
    public void layout() {
        float[][] sizes = computeColumnsAndRows();
        float[] columnWidth = sizes[0], rowHeight = sizes[1];
        int columns = columnWidth.length, rows = rowHeight.length;
        float availableWidth = C() - padLeft - padRight;
        float availableHeight = q() - padTop - padBottom;

        float contentWidth = 0, contentHeight = 0;
        for (float w : columnWidth) contentWidth += w;
        for (float h : rowHeight) contentHeight += h;

        // extra space goes to the expanding columns and rows
        int[] expandColumn = new int[columns];
        int[] expandRow = new int[rows];
        for (d_2 c : cells) {
            if (c.expandX != 0 && c.colspan == 1) expandColumn[c.column] = Math.max(expandColumn[c.column], c.expandX);
            if (c.expandY != 0) expandRow[c.row] = Math.max(expandRow[c.row], c.expandY);
        }
        int totalExpandX = 0, totalExpandY = 0;
        for (int e : expandColumn) totalExpandX += e;
        for (int e : expandRow) totalExpandY += e;
        if (totalExpandX == 0) {
            for (d_2 c : cells) {
                if (c.expandX != 0 && c.colspan > 1) {
                    for (int n = c.column; n < Math.min(columns, c.column + c.colspan); n++) expandColumn[n] = 1;
                }
            }
            for (int e : expandColumn) totalExpandX += e;
        }
        float extraWidth = availableWidth - contentWidth;
        if (extraWidth > 0 && totalExpandX > 0) {
            for (int n = 0; n < columns; n++) columnWidth[n] += extraWidth * expandColumn[n] / totalExpandX;
            contentWidth = availableWidth;
        }
        float extraHeight = availableHeight - contentHeight;
        if (extraHeight > 0 && totalExpandY > 0) {
            for (int n = 0; n < rows; n++) rowHeight[n] += extraHeight * expandRow[n] / totalExpandY;
            contentHeight = availableHeight;
        }

        // the cells as a whole are placed by the table's alignment
        float startX = padLeft;
        if ((align & 16) != 0) startX += availableWidth - contentWidth;
        else if ((align & 8) == 0) startX += (availableWidth - contentWidth) / 2;
        float top = q() - padTop;
        if ((align & 4) != 0) top -= availableHeight - contentHeight;
        else if ((align & 2) == 0) top -= (availableHeight - contentHeight) / 2;

        float[] columnX = new float[columns + 1];
        columnX[0] = startX;
        for (int n = 0; n < columns; n++) columnX[n + 1] = columnX[n] + columnWidth[n];
        float[] rowTop = new float[rows + 1];
        rowTop[0] = top;
        for (int n = 0; n < rows; n++) rowTop[n + 1] = rowTop[n] - rowHeight[n];

        for (d_2 c : cells) {
            if (c.actor == null) continue;
            int endColumn = Math.min(columns, c.column + c.colspan);
            float cellX = columnX[c.column] + c.padLeft.get(c.actor) + (c.column > 0 ? c.spaceLeft.get(c.actor) : 0);
            float cellWidth = columnX[endColumn] - columnX[c.column] - cellPadWidth(c);
            float cellTop = rowTop[c.row] - c.padTop.get(c.actor) - (c.row > 0 ? c.spaceTop.get(c.actor) : 0);
            float cellHeight = rowHeight[c.row] - cellPadHeight(c);

            float prefWidth = c.prefWidthOf(), prefHeight = c.prefHeightOf();
            float minWidth = c.minWidthOf(), minHeight = c.minHeightOf();
            float width = c.fillX > 0 ? cellWidth * c.fillX : Math.min(prefWidth, cellWidth);
            float height = c.fillY > 0 ? cellHeight * c.fillY : Math.min(prefHeight, cellHeight);
            if (c.maxWidth != null) width = Math.min(width, Math.max(c.maxWidth.get(c.actor), minWidth));
            if (c.maxHeight != null) height = Math.min(height, Math.max(c.maxHeight.get(c.actor), minHeight));
            width = Math.max(width, minWidth);
            height = Math.max(height, minHeight);

            float x = cellX;
            if ((c.align & 16) != 0) x += cellWidth - width;
            else if ((c.align & 8) == 0) x += (cellWidth - width) / 2;
            float y = cellTop - cellHeight;
            if ((c.align & 2) != 0) y += cellHeight - height;
            else if ((c.align & 4) == 0) y += (cellHeight - height) / 2;
            c.actor.setBounds(x, y, width, height);
        }
    }
}
