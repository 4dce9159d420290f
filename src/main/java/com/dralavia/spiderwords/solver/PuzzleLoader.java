/*
 * Reads a puzzle text asset into a PuzzleBoard: level id, difficulty, size, grid lines, clue
 * counts, a table of solution orders fed into a WordTrie, the solution words and, in training
 * modes, preset paths. parseBoard does all reading in one try block, prints any exception, and
 * still returns the board, which stays empty when parsing fails before the setters run. A single
 * lazily created instance serves every caller.
 */
package com.dralavia.spiderwords.solver;

import com.badlogic.gdx.Gdx;
import com.dralavia.spiderwords.game.Localization;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

public class PuzzleLoader
{
	private static PuzzleLoader instance = null;
	
	private PuzzleLoader()
	{
	}


	private PuzzleBoard parseBoard(final String puzzle)
	{
		PuzzleBoard res = new PuzzleBoard();
		InputStream fileStream = Gdx.files.a(puzzle).j();
		WordTrie trie = new WordTrie();

		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(fileStream));

			int level_id = Integer.parseInt(reader.readLine());

			int difficulty = Integer.parseInt(reader.readLine());

			String[] rowsCols = reader.readLine().split(" ");
			int rowCount = Integer.parseInt(rowsCols[0]);
			int colCount = Integer.parseInt(rowsCols[1]);
			System.out.println("READER__ width = " + colCount);
			System.out.println("READER__ height = " + rowCount);

			char[][] grid = new char[rowCount][colCount];
			// Only the first colCount characters of each grid line are read; a shorter line throws
			// and aborts the load.
			for(int i = 0; i < rowCount; i++) {
				String line = reader.readLine();
				for(int j = 0; j < colCount; j++)
					grid[i][j] = line.charAt(j);
			}

			String[] clues = reader.readLine().split(" ");
			int[] clueCounts = new int[clues.length];
			for(int i = 0; i < clueCounts.length; i++) {
				clueCounts[i] = Integer.parseInt(clues[i]);
			}

			int wordCount;
			int[][] trie_table;

			String line = reader.readLine();
			String[] dimensions = line.split(" ");
			System.out.println("READER__ line = " + Arrays.toString(dimensions));

			trie_table = new int[Integer.parseInt(dimensions[0])][Integer.parseInt(dimensions[1])];
			for(int i = 0; i < trie_table.length; i++) {
				// Each table row becomes one digit string, e.g. "1 3 2" gives "132", an order of
				// 1-based word indexes; TrieNavigator reads one character per position, so each
				// index takes a single digit.
				String row = "";
				line = reader.readLine();
				dimensions = line.split(" ");

				for(int j = 0; j < trie_table[i].length; j++)
				{
					trie_table[i][j] = Integer.parseInt(dimensions[j]);
					row += dimensions[j];
				}
				System.out.println("TRIE__reader = " + row);
				trie.add(row);
			}
			wordCount = Integer.parseInt(reader.readLine());
			ArrayList<String> words = new ArrayList<String>();
			for(int i = 0; i < wordCount; i++)
				words.add(reader.readLine());

			res.setLevelId(level_id);
			res.setClueCounts(clueCounts);
			res.setRows(rowCount);
			res.setCols(colCount);
			res.setDifficulty(difficulty);
			res.setGrid(grid);
			res.setTrie(new TrieNavigator(wordCount, trie_table, words, trie));

			// check training mode
			if(Localization.gameMode == GameMode.NORMAL_TRAINING_MODE || Localization.gameMode == GameMode.HARD_TRAINING_MODE) {
				// parse training part
				int ways_count = Integer.parseInt(reader.readLine());
				ArrayList<ArrayList<Cell>> trainingWays = new ArrayList<ArrayList<Cell>>();
				int row = 0;
				for(int i = 0; i < ways_count; i++) {
					trainingWays.add(new ArrayList<Cell>());
					String[] way = reader.readLine().split(" ");
					// Tokens alternate row then column: "2 0 2 1" gives cells (2,0) and (2,1),
					// each with a blank letter.
					for(int pos = 0; pos < way.length; pos++)
						if(pos % 2 == 0) {
                            row = Integer.parseInt(way[pos]);
                        }
						else {
							trainingWays.get(i).add(new Cell(row, Integer.parseInt(way[pos]), ' '));
						}
				}
				res.setTrainingWays(trainingWays);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if(reader != null) {
				try	{
					reader.close();
				}catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		return res;
	}
		
	public PuzzleBoard loadTrainingBoard(int trainingNumber)
	{
		// For HARD_TRAINING_MODE and 3 this builds train_puzzle_location/hard/training_puzzle3,
		// using GameMode's label.
		return parseBoard(Localization.getString("train_puzzle_location") + "/" + Localization.gameMode.toString() + "/training_puzzle" + trainingNumber);
	}
	
	
	public PuzzleBoard load(final String puzzle)
	{
		return parseBoard(puzzle);
	}	
	
	
	
	
	static public PuzzleLoader getInstance()
	{
		if(instance == null)
			instance = new PuzzleLoader();
		return instance;
	}
}
