/*
 * Orders cells by ascending column and then ascending row, the same ordering
 * ColumnThenRowComparator produces for any pair of cells.
 */
package com.dralavia.spiderwords.solver;

import java.util.Comparator;

class ColumnThenRowOrderComparator implements Comparator<Cell>
{
    final PuzzleGame game;
    ColumnThenRowOrderComparator(PuzzleGame game) {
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
