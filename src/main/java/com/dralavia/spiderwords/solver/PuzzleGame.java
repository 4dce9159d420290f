/*
 * Runs one puzzle session: checkWord accepts a traced cell path, records it and lets the letters
 * above each removed cell fall, and undo lifts them back in reverse order. Hints copy the grid
 * into Letter objects, ask the board's TrieNavigator for the next word of a correct order, and
 * find that word by depth-first search over adjacent cells. The board's grid array is changed in
 * place.
 */
package com.dralavia.spiderwords.solver;

import com.badlogic.gdx.Gdx;
import com.dralavia.spiderwords.game.Localization;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class PuzzleGame
{
	private PuzzleBoard board;
	/**
	 * Marks from the latest move or undo: 0 untouched, 1 shifted, 2 restored by undo, 3 cleared by
	 * a word.
	 */
	private int[][] usage;
	/**
	 * Accepted paths in play order, each in its cell selection order.
	 */
	private ArrayList<ArrayList<Cell>> playedWays;
	private Set<String> vocabulary;
	/**
	 * Words refused on their last attempt; only key presence matters, and the next attempt of that
	 * word reports a status.
	 */
	private Map<String, Integer> rejectedWords;
	private GameMode mode;
	
	
	public PuzzleGame(PuzzleBoard board, GameMode mode)
	{
		this.board = board;
		usage = new int[board.getRows()][board.getCols()];
		playedWays = new ArrayList<ArrayList<Cell>>();

		this.mode = mode;
		// vocabulary is an instance field, so this always holds and each new game rereads the
		// file.
		if(vocabulary == null)  {
			vocabulary = new TreeSet<String>();
			loadVocabulary();
		}
		rejectedWords = new HashMap<String, Integer>();
	}
	
	/**
	 * Rebuilds each word from the letters stored in its history cells.
	 */
	private synchronized ArrayList<String> playedWords()
	{
		// list of all played ways + words
		ArrayList<String> res = new ArrayList<String>();
		for(ArrayList<Cell> way : playedWays)
		{
			StringBuilder sb = new StringBuilder();
			for(Cell c : way) sb.append(c.letter);
			res.add(sb.toString());
		}
		return res;
	}
	
	
	private void loadVocabulary()
	{
		try {
			InputStream is = null;

			// Chooses by the global Localization.gameMode, not this game's mode; every mode but
			// NORMAL_MODE reads the training list.
			if (Localization.gameMode == GameMode.NORMAL_MODE) {
				is = Gdx.files.a(Localization.getString("vocabulary_path")).j();
			} else {
				is = Gdx.files.a(Localization.getString("vocabulary_path_training")).j();
			}

			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			// Each line becomes one entry; on IOException the set keeps what was read.
			while (true) {
				String s = reader.readLine();
				if (s == null) {
					break;
				} else {
					vocabulary.add(s);
				}
			}
		}catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
	
	/**
	 * Returns null for words of two letters or fewer and for a first refused attempt; a word
	 * outside the vocabulary gives null, then NOT_IN_VOCABULARY on the next try, then null again.
	 * The solution list is checked only in NORMAL_MODE, and an accepted word returns an entry with
	 * a null status after the grid is updated.
	 */
	public WordEntry checkWord(ArrayList<Cell> way)
	{
		StringBuilder sb = new StringBuilder();
		for(Cell c : way)
			sb.append(c.letter);
        Gdx.app.a("puzz__", sb.toString());
        	    
		WordEntry we = new WordEntry(sb.toString(), null);
		// rules
		if(we.getWord().length() <= 2)
			return null;
		if(!isInVocabulary(we)) {
            if(rejectedWords.containsKey(we.getWord())) {
                rejectedWords.remove(we.getWord());
                return new WordEntry(null, WordStatus.NOT_IN_VOCABULARY);
            }
            else {
                rejectedWords.put(we.getWord(), 1);
            }
            return null;
        }
		else if(mode == GameMode.NORMAL_MODE && !getWords().contains(we.getWord())) {
			if(rejectedWords.containsKey(we.getWord())) {
			     rejectedWords.remove(we.getWord());
                 return new WordEntry(null, WordStatus.VOCABULARY_NOT_SOLUTION);
			}
			else {
				rejectedWords.put(we.getWord(), 1);
			}

			return null;
		}
		
		
		// add way to history
		playedWays.add((ArrayList<Cell>) way.clone());

		System.out.println("BUG__playedHistorySize" + playedWays.size());
			
		// clear usage
		resetUsage(usage);
		
		// set true all boxes above cleared letters
		for(Cell c : way)
		{
			int r = c.row;
			if(r > 0)
				if(usage[r][c.col] == 0)
					while(r >= 0 && getGrid()[r][c.col] != '.')
						usage[r--][c.col] = 1;
		}
		
		// set true all cleared cell
		for(Cell c : way)
			usage[c.row][c.col] = 3;
						
		// shift blocks by Column (and by Row)
		Collections.sort(way, new ColumnThenRowComparator(this));
		for(Cell c : way)
		{
			// Copies each letter one row down; a '.' above acts as a wall, so the cell under it
			// becomes blank and nothing past it falls.
			for(int r = c.row; r > 0; r--)
			{
				if(getGrid()[r - 1][c.col] == '.')
				{
					getGrid()[r][c.col] = ' ';
					break;
				}
				else  {
					getGrid()[r][c.col] = getGrid()[r - 1][c.col];
					
					// Without a wall, the vacated row 0 becomes blank.
					if(r == 1 && getGrid()[0][c.col] != '.')
						getGrid()[0][c.col] = ' ';
				}
			}
			if(c.row == 0)
				getGrid()[0][c.col] = ' ';
		}
		
		return we;
	}

	public char[][] getGrid()
	{
		return board.getGrid();
	}

	public int[][] getStates()
	{
		return usage;
	}

	public int getMoveCount()
	{
		return playedWays.size();
	}

	public PuzzleBoard getBoard()
	{
		return board;
	}
	
	public ArrayList<Cell> getHintWord()
	{
		Letter[][] currentStatus = new Letter[board.getRows()][board.getCols()];
		for(int r = 0; r < board.getRows(); r++)
			for(int c = 0; c < board.getCols(); c++)
				currentStatus[r][c] = new Letter(board.getGrid()[r][c]);

		// Searches a fresh copy, so the real grid is untouched; nextWordFor yields the trie's next
		// word.
		return searchWord(currentStatus, nextWordFor(playedWords()));
	}
	

	/**
	 * Returns at most one path: none when the trie has no next word, else the found cells, or an
	 * empty path if the word is not on the grid.
	 */
	public ArrayList<ArrayList<Cell>> getSolutionWords()
	{
		ArrayList<ArrayList<Cell>> res = new ArrayList<ArrayList<Cell>>();

		Letter[][] currentStatus = new Letter[board.getRows()][board.getCols()];
		for(int r = 0; r < board.getRows(); r++)
			for(int c = 0; c < board.getCols(); c++)
				currentStatus[r][c] = new Letter(board.getGrid()[r][c]);

		ArrayList<String> words = playedWords();
		String nextword = nextWordFor(words);
		if(nextword != null) {
			System.out.println("TRIE currentword = " + nextword);
			System.out.println("TRIE playedWords = " + Arrays.toString(words.toArray()));
			words.add(nextword);
			ArrayList<Cell> way = searchWord(currentStatus, nextword);
			ArrayList<Cell> newWay = new ArrayList<Cell>();
			if (way != null) {
				// Subtracting shift maps a simulated position back to the real grid row; letters
				// copied fresh start at shift 0.
				for (Cell c : way)
					newWay.add(new Cell(c.row
							- currentStatus[c.row][c.col].shift, c.col,
							c.letter));
			}


            res.add(newWay);

            if (way != null)
                shiftLetters(currentStatus, way);
		}
		
		return res;
	}

	/**
	 * Solved once every cell is blank or a '.' wall.
	 */
	public boolean isSolved() 
	{
		for(int r = 0; r < board.getRows(); r++)
			for(int c = 0; c < board.getCols(); c++)
				if(board.getGrid()[r][c] != ' ' && board.getGrid()[r][c] != '.')
                    return false;
			
		return true;
	}

	/**
	 * Counts leading played words that fit some stored solution order.
	 */
	public int getCorrectMoveCount()
	{
		return board.getTrie().rightWayLength(playedWords());
	}

	public synchronized boolean undo()
	{
		if(playedWays.size() == 0) return false;

		ArrayList<Cell> way = playedWays.remove(playedWays.size() - 1);

		// put the letters of the removed way back
		restoreLetters(way);

		return true;
	}

	private void restoreLetters(ArrayList<Cell> way)
	{
		// clear usage map
		resetUsage(usage);

		// inverse play for paste cleared blocks
		Collections.sort(way, new ColumnThenReverseRowComparator(this));

		for(int i = 0; i < way.size(); i++) {

			// restore cleared letters
			Cell c = way.get(i);

			// find the empty cell above the cleared letter
			int r = c.row;

			while(r >= 0 && getGrid()[r][c.col] != ' ')
				r--;

			// shift blocks up to free the cleared cell
			while(r < c.row) {
				getGrid()[r][c.col] = getGrid()[r + 1][c.col];
				usage[r++][c.col] = 1;
			}

			getGrid()[c.row][c.col] = c.letter;
			usage[c.row][c.col] = 2;
		}
	}

	private String nextWordFor(ArrayList<String> playedWords)
	{
		return board.getTrie().nextRightWord(playedWords);
	}
	
	public ArrayList<Cell> findWayForWord(String word) {
		Letter[][] currentStatus = new Letter[board.getRows()][board.getCols()];
		for(int r = 0; r < board.getRows(); r++)
			for(int c = 0; c < board.getCols(); c++)
				currentStatus[r][c] = new Letter(board.getGrid()[r][c]);

		return searchWord(currentStatus, word);
	}
	

	/**
	 * Replays checkWord's fall on Letter objects so shift records how many rows each letter
	 * dropped.
	 */
	private void shiftLetters(Letter[][] currentStatus, ArrayList<Cell> way)
	{
		// shift blocks by Column (and by Row)
		Collections.sort(way, new ColumnThenRowOrderComparator(this));
		for(Cell c : way)
		{
			for(int r = c.row; r > 0; r--)
			{
				if(currentStatus[r - 1][c.col].letter == '.')
				{
					currentStatus[r][c.col] = new Letter(' ');
					break;
				}
				else  {
					currentStatus[r][c.col] = currentStatus[r - 1][c.col];
					currentStatus[r][c.col].shift++;
					if(r == 1 && currentStatus[0][c.col].letter != '.')
						currentStatus[0][c.col] = new Letter(' ');
				}
			}
			if(c.row == 0)
				currentStatus[0][c.col] = new Letter(' ');
		}
	}

	private ArrayList<Cell> searchWord(Letter[][] currentStatus, String word)
	{
		System.out.println("BUG__" + word);
		for(int r = 0; r < currentStatus.length; r++)
		{
			for(int c = 0; c < currentStatus[r].length; c++)
			{
				if(currentStatus[r][c].letter == word.charAt(0))
				{
					ArrayList<Cell> way = new ArrayList<Cell>();
					Cell start = new Cell(r, c, currentStatus[r][c].letter);
					// Success arrives as an Exception with message "finish", thrown before
					// extendPath's backtracking removals, so way still holds the full path; a
					// failed search leaves way empty.
					try {
						extendPath(word, start, 1, way, currentStatus);
					} catch(Exception e) {
						//end of recursion reaching end of word
						if(e.getMessage().equals("finish")) {
							return way;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Tries up, left, down, then right; a neighbor must hold the next character and, by contains
	 * and thus Cell.equals, not already be in the path.
	 */
	private void extendPath(String word, Cell currentCell, int currentPosition, ArrayList<Cell> currentWay, Letter[][] currentStatus) throws Exception
	{
		// add currentCell to our way
		currentWay.add(currentCell);

		// check if word end reached
		if(currentPosition == word.length())
			throw new Exception("finish");
		
		// check if we can step up (if entered cell is not First row && char for this step from word matches the hinting word)
		if(currentCell.row > 0 && word.charAt(currentPosition) == currentStatus[currentCell.row - 1][currentCell.col].letter)
		{
			// calculate cell which we are stepping into
			Cell newCell = new Cell(currentCell.row - 1, currentCell.col, currentStatus[currentCell.row - 1][currentCell.col].letter);
			// check if it is already in our way
			if(!currentWay.contains(newCell))
				extendPath(word, newCell, currentPosition + 1, currentWay, currentStatus);
		}
		
		// check if we can step left
		if(currentCell.col > 0 && word.charAt(currentPosition) == currentStatus[currentCell.row][currentCell.col - 1].letter)
		{
			Cell newCell = new Cell(currentCell.row, currentCell.col - 1, currentStatus[currentCell.row][currentCell.col - 1].letter);
			if(!currentWay.contains(newCell))
				extendPath(word, newCell, currentPosition + 1, currentWay, currentStatus);
		}
		
		// check if we can step down
		if(currentCell.row < board.getRows() - 1 && word.charAt(currentPosition) == currentStatus[currentCell.row + 1][currentCell.col].letter)
		{
			Cell newCell = new Cell(currentCell.row + 1, currentCell.col, currentStatus[currentCell.row + 1][currentCell.col].letter);
			if(!currentWay.contains(newCell))
				extendPath(word, newCell, currentPosition + 1, currentWay, currentStatus);
		}
		
		// check if we can step right
		if(currentCell.col < board.getCols() - 1 && word.charAt(currentPosition) == currentStatus[currentCell.row][currentCell.col + 1].letter)
		{
			Cell newCell = new Cell(currentCell.row, currentCell.col + 1, currentStatus[currentCell.row][currentCell.col + 1].letter);
			if(!currentWay.contains(newCell))
				extendPath(word, newCell, currentPosition + 1, currentWay, currentStatus);
		}
		
		//erase last element from current way
		currentWay.remove(currentWay.size() - 1);
	}
	
	
	public ArrayList<String> getWords()
	{
		return board.getTrie().getWords();
	}


	/**
	 * Logs the first 11 entries (logsLeft runs from 10 down to 0), then does an exact,
	 * case-sensitive lookup.
	 */
	private boolean isInVocabulary(WordEntry we)
	{
		int logsLeft = 10;
		for (String voc_string : vocabulary) {
			if (logsLeft < 0) {
				break;
			}
			logsLeft--;
            Gdx.app.a("puzz__", "voc_string = " + voc_string);
		}
		return vocabulary.contains(we.getWord());
	}
	
	public void resetUsage(int[][] usage)
	{
		for(int i = 0; i < usage.length; i++)
			for(int k = 0; k < usage[i].length; k++)
				usage[i][k] = 0;
	}

	/**
	 * Inner representation of Letter for simulated playing
	 */
	static class Letter
	{
		int shift;
		char letter;
		
		public Letter(char letter) { this.letter = letter;	}

		@Override
		public String toString()
		{
			return "(letter = " + letter + " shift = " + shift + ")";
		}
	}

}
