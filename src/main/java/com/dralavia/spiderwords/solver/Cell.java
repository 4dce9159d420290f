package com.dralavia.spiderwords.solver;

/**
 * One grid position, row 0 at the top, with the letter found there. Two cells are equal when they
 * stand at the same row and column, whatever their letters; (-1, -1) marks "no cell".
 */
public class Cell {
    public int row;
    public int col;
    public char letter;

    public Cell(int row, int col, char letter) {
        this.row = row;
        this.col = col;
        this.letter = letter;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return col;
    }

    public void set(int row, int col) {
        this.row = row;
        this.col = col;
    }

    public boolean isAt(int row, int col) {
        return this.row == row && this.col == col;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Cell)) {
            return false;
        }
        Cell other = (Cell) o;
        return row == other.row && col == other.col;
    }

    @Override
    public int hashCode() {
        return 31 * row + col;
    }
}
