/*
 * Holds one loaded puzzle: the letter grid with its size, difficulty, level id, clue counts, the
 * solution-order navigator and, for training, preset cell paths. PuzzleLoader fills it through
 * setters, and PuzzleGame edits the array from getGrid in place, because the getter returns the
 * stored array itself.
 */
package com.dralavia.spiderwords.solver;

import java.util.ArrayList;

public class PuzzleBoard
{
	private char[][] grid;
	private int rows, cols;
	private int difficulty;
	private int[] clueCounts;
	private TrieNavigator trie;
	private  int levelId;
	
	/**
	 * Null unless the loader ran in a training mode.
	 */
	private ArrayList<ArrayList<Cell>> trainingWays;
	
	public PuzzleBoard()
	{
	}
	
	public char[][] getGrid()
	{
		return grid;
	}
	
	public int getRows()
	{
		return rows;
	}
	
	public int getCols()
	{
		return cols;
	}
	
	public TrieNavigator getTrie()
	{
		return trie;
	}

	public ArrayList<ArrayList<Cell>> getSolutionPaths()
	{
		return trainingWays;
	}
	
	public int[] getWordLengths() {
		return clueCounts;
	}
	
	public void setGrid(char[][] grid)
	{
		this.grid = grid;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setCols(int cols)
	{
		this.cols = cols;
	}

	public void setLevelId(int levelId)
	{
		this.levelId = levelId;
	}

	public void setDifficulty(int difficulty)
	{
		this.difficulty = difficulty;
	}

	public void setClueCounts(int[] clueCounts)
	{
		this.clueCounts = clueCounts;
	}

	public void setTrie(TrieNavigator trie)
	{
		this.trie = trie;
	}

	public void setTrainingWays(ArrayList<ArrayList<Cell>> trainingWays)
	{
		this.trainingWays = trainingWays;
	}
	
}
