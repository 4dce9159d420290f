/*
 * Pairs a word with the WordStatus given to it; both are fixed at construction.
 */
package com.dralavia.spiderwords.solver;

public class WordEntry {

	private String word;
	private WordStatus status;

	public WordEntry(String word, WordStatus status){
		this.word = word;
		this.status = status;
	}

	public WordStatus getStatus(){
		return status;
	}

	public String getWord(){
		return word;
	}
}
