/*
 * Orders cells by ascending column and, within one column, by descending row, so the largest row
 * index comes first.
 */
package com.dralavia.spiderwords.solver;

import java.util.Comparator;

class ColumnThenReverseRowComparator implements Comparator<Cell>
{
    final PuzzleGame game;
    ColumnThenReverseRowComparator(PuzzleGame game) {
        this.game = game;
    }
    
    @Override
    public int compare(Cell c1, Cell c2) {
    	if(c1.col == c2.col)
    		return c2.row - c1.row;
    	else
    		return c1.col - c2.col;
    }
}
