/*
 * Answers questions about correct word orders: each stored trie entry is a digit string of 1-based
 * indexes into words, and played words are turned into such a prefix.
 */
package com.dralavia.spiderwords.solver;

import java.util.ArrayList;
import java.util.Iterator;

public class TrieNavigator
{
	private int wordCount;
    private int[][] wayTable;
    private ArrayList<String> words;
    private WordTrie trie;

    public TrieNavigator(int wordCount, int[][] way_table, ArrayList<String> words, WordTrie trie)
    {
        this.wordCount = wordCount;
        this.wayTable = way_table;
        this.words = words;
        this.trie = trie;
    }

    public ArrayList<String> getWords()
    {
        return words;
    }
    
    /**
     * Returns the count of leading played words consistent with some stored order: an unknown word
     * returns the number of words before it, otherwise the prefix is trimmed until the trie has a
     * match. With words CAT,DOG,EEL and played CAT,EEL the prefix is "13"; a trie holding only
     * "123" trims it to "1" and returns 1.
     */
    public int rightWayLength(ArrayList<String> way)
    {
    	System.out.println("TRIE rightWayLength()");
    	if(way == null)
    		throw new IllegalArgumentException();

        // collect way positions
        if(way.size() == 0)
            return 0;
        String wayPositions = "";
        for(int i = 0; i < way.size(); i++)
        {
            int position = words.indexOf(way.get(i)) + 1;
            if(position == 0)
                return i;
            wayPositions += position;
        }
        
        //shorten until we find existing path in trie
        System.out.println("TRIE wayPositions = " + wayPositions);
    	while(!wayPositions.isEmpty()) {
    		int count = 0;
    		for(String word : trie.getWordsWithPrefix(wayPositions))
    			count++;
    		if(count != 0) {
    			break;
    		}
    		wayPositions = wayPositions.substring(0, wayPositions.length() - 1);
    	}
    	return wayPositions.length();
    }

    /**
     * Unknown words add "0"; the first entry the trie returns for the prefix supplies the digit
     * just after it. Played CAT with entry "132" gives digit 3, so EEL; null when nothing matches.
     */
    public String nextRightWord(ArrayList<String> way)
    {
    	System.out.println("TRIE nextRightWord()");
    	System.out.println("TRIE way = " + way);
    	if(way == null)
    		throw new IllegalArgumentException();

        String wayPositions = "";
        for(String s : way) {
            wayPositions += words.indexOf(s) + 1;
            System.out.println("wayPositions = " + wayPositions);
        }
        System.out.println("TRIE wayPositions = " + wayPositions);
        
    	Iterator<String> iter = trie.getWordsWithPrefix(wayPositions).iterator();
    	if(iter.hasNext()) {
    		String word = iter.next();
            System.out.println("mWords.size() = " + words.size());
            System.out.println("TRIE words from iter " + word);
            System.out.println("TRIE word = " + words.get(Integer.parseInt("" + word.charAt(wayPositions.length())) - 1));
            System.out.println("TRIE index = " + Integer.parseInt("" + word.charAt(wayPositions.length())));
    		return words.get(Integer.parseInt("" + word.charAt(wayPositions.length())) - 1);
    	}
    	
    	
    	return null;
    }
}
