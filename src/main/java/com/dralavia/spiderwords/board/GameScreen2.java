/*
 * Specializes the game screen for a single board where the player drags across orthogonally
 * adjacent cells. Tiles are centered horizontally under the header and sized to fit either the
 * width or the height limit. The four-argument input callback returns true and does nothing else;
 * the three-argument one, while inputEnabled is set, passes the point to selectCell, which either
 * adds one neighbouring cell or backs up one step. createTile also rewrites the board offsets that
 * selectCell tests against. The word-group, hint-panel, word-marking and reset hooks are empty,
 * and the all-first-letters hint is refused.
 */
package com.dralavia.spiderwords.board;

import c.b.a.g_2;

import com.dralavia.spiderwords.LetterTile;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;
import com.dralavia.spiderwords.hint.ActionType;
import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.animation.IdleAnimation;
import com.dralavia.spiderwords.animation.WebAnimation;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.solver.Cell;

import java.util.ArrayList;

public class GameScreen2 extends GameScreen {

    /**
     * Read only by computeCellSize when it chooses the cell size.
     */
    private float maxBoardWidth, maxBoardHeight;

    public GameScreen2(int packIndex, int levelIndex, PuzzleProgress progress) {
        super(packIndex, levelIndex, progress);

        // Uses hintButton and hintPanel, so both must already be set once the superclass
        // constructor returns.
        animateHintOut();
    }

    @Override
    protected LetterTile createTile(int row, int col, char letter) {
        // Centers the grid horizontally: for example, a 720-wide screen with 6 columns of 100
        // gives startX 60.
        float startX = (ScreenMetrics.screenWidth - puzzleBoard.getCols() * cellSize) / 2;
        // Every call rewrites boardOffsetY and boardOffsetX, which selectCell uses for hit
        // testing; neither depends on row or col, so each call yields the same offsets.
        boardOffsetY = headerHeight + ScreenMetrics.tinyHeight * .35f;

        // Rows count downward from the top: with height 1280, cellSize 100 and offset 200, row 0
        // is at 980 and row 1 at 880.
        float startY = ScreenMetrics.screenHeight - (row * cellSize + cellSize + boardOffsetY);

        boardOffsetX = startX;

        LetterTile tile = new LetterTile(pictures.getLetterFrame(letter),
                row, col, cellSize);
        tile.h(col * cellSize + startX);
        tile.i(startY);
        tile.c(cellSize / 2, cellSize / 2);

        return tile;
    }

    @Override
    protected void applyHint(ActionType type) {
        //all first letters hint is not allowed here
        if (type != ActionType.ALL_FIRST_LETTERS) {
            super.applyHint(type);
        }
    }

    @Override
    protected void initGameData(int packIndex, int levelIndex) {
        // Assigned before the super call so they are already in place while it runs.
        manager = ScreenManager.getInstance();

        this.packNumber = packIndex;
        this.levelNumber = levelIndex;
        super.initGameData(packIndex, levelIndex);
    }

    @Override
    protected void initBottomPanel() {
        super.initBottomPanel();

        bottomBackground.f(ScreenMetrics.screenWidth, ScreenMetrics.tinyHeight);

        allLettersButton.H();

    }

    @Override
    protected void initMascot() {
        // Mascot and hint effect get the same size, scaled from 150, and the same calls with
        // size-derived arguments.
        float size = ScreenUtils.scaleDiagonal(150);

        mascot = new IdleAnimation();
        mascot.f(size, size);
        mascot.c(size / 2, size / 2);
        mascot.d(-size, -size);

        stage.a(mascot);

        hintEffect = new WebAnimation();
        hintEffect.f(size, size);
        hintEffect.c(size / 2, size / 2);
        hintEffect.d(-size, -size);

        stage.a(hintEffect.getWebActor());
        stage.a(hintEffect);
    }

    @Override
    protected void computeCellSize() {
        // The board may use the small-board width and two thirds of the screen height, and cells
        // have no gap.
        maxBoardWidth = ScreenMetrics.smallBoardWidth;
        maxBoardHeight = ScreenMetrics.screenHeight * 0.67f;
        cellGap = 0;

        float width = maxBoardWidth / puzzleBoard.getCols();

        float height = maxBoardHeight / puzzleBoard.getRows();

        // Uses the width-limited size when height-based cells, plus one unit of slack, would reach
        // the width limit; otherwise uses the height-limited size. For a 600x670 limit with 6x8
        // cells, 84.75*6 = 508.5 < 600 gives 83.75. With 10 columns, 847.5 >= 600 gives 60.
        if ((1.0f + height) * puzzleBoard.getCols() >= maxBoardWidth) {
            cellSize = width;
        } else {
            cellSize = height;
        }

        halfCellSize = cellSize / 2;
        // Ten less than half a cell, e.g. 30 for an 80 cell.
        connectorWidth = (halfCellSize) - 10;
    }

    @Override
    protected void initBackground() {
        gameBackground = new c.b.a.h.a.b.k(
                pictures.getFrame("bg_game_play"));
        gameBackground.f(ScreenMetrics.screenWidth,
                ScreenMetrics.screenHeight);
        stage.a(gameBackground);
    }

    @Override
    protected void animateHintOut() {
        // hinting is cleared at once, not when the hide action ends.
        hintButton.H();

        TileHideAction hideAction = new TileHideAction(this);
        hideAction.a(0.0f, hintPanel.E());
        hideAction.a(com.badlogic.gdx.math.r.M);
        hintPanel.a(hideAction);

        hintButton.hinting = false;
    }

    @Override
    protected void refreshBoard() {
        char c;
        // Prints each row to standard output as letter-dash pairs, one line per row.
        for (int k = 0; k < puzzleBoard.getRows(); k++) {
            for (int l = 0; l < puzzleBoard.getCols(); l++) {
                c = letters[k][l];

                System.out.print(c + "-");

                // Missing tiles are created, framed, added to the stage and spun; existing tiles
                // only swap their background frame.
                if (tiles[k][l] == null) {
                    tiles[k][l] = createTile(k, l, c);
                    tiles[k][l].a(pictures.getLetterFrame(c));

                    stage.a(tiles[k][l]);

                    tiles[k][l].spin(com.badlogic.gdx.math.s.b(0.1f, 0.3f));
                } else {

                    g_2.a.a("debug_tag", "char = " + (int) c);

                    tiles[k][l].setBackground(pictures.getLetterFrame(c));
                    tiles[k][l].applyBackground();
                }

                // Applied to both new and existing tiles, so a changed letter can change the
                // tile's type.
                setTileType(tiles[k][l], c);

            }
            System.out.println();
        }
    }

    @Override
    protected void initWordGroups() {

    }

    @Override
    protected void hideHintPanel() {

    }


    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        // Consumes the event without selecting anything; a selection begins on the first accepted
        // drag point.
        return true;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        // Returns false while input is disabled, so the event is not consumed; GameEventListener
        // re-enables input when an animation finishes.
        if (inputEnabled == false) return false;
        selectCell(screenX, screenY);
        return true;
    }

    @Override
    protected void resetWords() {
    }

    @Override
    protected void markWordFound(String markWord) {
    }

    @Override
    protected void selectCell(float x, float y) {
        // Rejects points outside the board rectangle anchored at the offsets createTile last set.
        if (x < boardOffsetX || x > boardWidth + boardOffsetX) {
            return;
        }
        if (y < boardOffsetY || y > boardHeight + boardOffsetY) {
            return;
        }

        float combinedSize = cellSize + cellGap;

        float adjustedX = (x - boardOffsetX);
        float adjustedY = (y - boardOffsetY);

        // Truncation picks the cell: with cellSize 100 and no gap, a point 250 past the left
        // offset lands in column 2.
        int col = (int) (adjustedX / combinedSize);
        int row = (int) (adjustedY / combinedSize);

        if (col < 0 || col >= puzzleBoard.getCols() || row < 0 || row >= puzzleBoard.getRows()) {
            return;
        }

        // Dots and spaces are not selectable.
        if (letters[row][col] == '.' || letters[row][col] == ' ') {
            return;
        }

        // Only the four orthogonal neighbours of previousCell count, so diagonal moves are
        // rejected.
        boolean below = previousCell.getRow() + 1 == row && previousCell.getColumn() == col;
        boolean above = previousCell.getRow() - 1 == row && previousCell.getColumn() == col;
        boolean right = previousCell.getRow() == row && previousCell.getColumn() + 1 == col;
        boolean left = previousCell.getRow() == row && previousCell.getColumn() - 1 == col;

        boolean adjacent = below || above || right || left;

        // A previousCell of (-1, -1) means nothing is selected yet, so any cell may start a
        // selection.
        if (previousCell.getRow() != -1 && previousCell.getColumn() != -1 && !adjacent) {
            return;
        }

        //get cell bounds
        float cellCenterX = col * combinedSize + combinedSize / 2 + boardOffsetX;

        float cellCenterY = row * combinedSize + combinedSize / 2 + boardOffsetY;

        float distanceX = x - cellCenterX;
        float distanceY = y - cellCenterY;
        float distanceSquare = distanceX * distanceX + distanceY * distanceY;

        // The point must lie inside the circle inscribed in the cell, so a drag that clips a
        // corner does not pick up that cell. With a 100 cell, a point 40 across and 40 down from
        // the centre gives 3200 >= 2500 and is ignored.
        if (distanceSquare >= (combinedSize / 2) * (combinedSize / 2)) {
            return;
        }

        if (isSelectedAt(row, col)) {
            return;
        }

        g_2.a.a("OnMove", "Moving");

        // Creates the selection list on the first accepted cell and turns connectors on at the
        // same time.
        if (selectedCells == null) {
            selectedCells = new ArrayList<Cell>();
            showConnectors = true;
        }

        boolean inSelection = false;
        for (Cell cell : selectedCells) {
            if (cell.getRow() == row && cell.getColumn() == col) {
                inSelection = true;
                break;
            }
        }

        if (col < 0 || col >= puzzleBoard.getCols() || row < 0 || row >= puzzleBoard.getRows()) {
            return;
        }

        // New cells are appended and become previousCell; the first cell and later cells follow
        // the same steps.
        if (!inSelection && selectedCells.isEmpty()) {
            Cell cell = new Cell(row, col, letters[row][col]);

            previousCell.set(row, col);
            selectedCells.add(cell);

            c.b.a.h.a.b.k connector = createTile(row, col, letters[row][col]);
            tiles[row][col].highlight();

            tiles[row][col].pulse();
            connector.a((c.b.a.h.a.c.i) null);
        } else if (!inSelection) {
            Cell cell = new Cell(row, col, letters[row][col]);
            previousCell.set(row, col);
            selectedCells.add(cell);

            c.b.a.h.a.b.k connector = createTile(row, col, letters[row][col]);
            tiles[row][col].highlight();

            tiles[row][col].pulse();
            connector.a((c.b.a.h.a.c.i) null);
        } else {
            // Touching a cell already in the selection only matters if it is the one before the
            // last. In that case the selection backs up one step: the last cell is dropped, its
            // background restored, and previousCell moved back. Other selected cells are ignored.
            if (selectedCells.size() >= 2) {
                if (row == selectedCells.get(selectedCells.size() - 2).getRow() && col == selectedCells.get(selectedCells.size() - 2).getColumn()) {
                    tiles[row][col].pulse();

                    Cell removedCell = selectedCells.remove(selectedCells.size() - 1);
                    previousCell.set(selectedCells.get(selectedCells.size() - 1).getRow(), selectedCells.get(selectedCells.size() - 1).getColumn());

                    tiles[removedCell.getRow()][removedCell.getColumn()].applyBackground();
                }
            }
        }
    }

}
