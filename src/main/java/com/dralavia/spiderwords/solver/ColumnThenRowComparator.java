/*
 * Orders cells by ascending column and, within one column, by ascending row, so row 0 sorts first.
 */
package com.dralavia.spiderwords.solver;

import java.util.Comparator;

class ColumnThenRowComparator implements Comparator<Cell>
{
    final PuzzleGame game;
    ColumnThenRowComparator(PuzzleGame game) {
        this.game = game;
    }
    
    @Override
    public int compare(Cell c1, Cell c2) {
    	if(c1.col == c2.col)
    		return c1.row - c2.row;
    	else
    		return c1.col - c2.col;
    }
}
