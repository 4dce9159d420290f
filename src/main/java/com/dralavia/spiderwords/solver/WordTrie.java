/*
 * Stores strings of the digits '1' to '9' as paths through nodes that have one child slot per
 * digit value, and marks the node where each added string ends. add creates missing nodes
 * recursively and counts each distinct string once, so adding a duplicate changes nothing.
 * getWordsWithPrefix walks down to the prefix's node with findNode, then collect gathers every
 * marked string below it, and iteration returns all stored strings in that order; an unknown
 * prefix gives an empty result.
 */
package com.dralavia.spiderwords.solver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Trie of digit strings, one child slot per digit value
 */

public class WordTrie implements Iterable<String>{

	public static int ALPHABET_SIZE = 10;
	/**
	 * Characters outside '1' to '9' have no entry, so get returns null and unboxing it in insert
	 * or findNode throws NullPointerException.
	 */
	private static HashMap<Character, Integer> DIGIT_VALUES = new HashMap();
	private static final char[] DIGITS = {'1', '2', '3', '4', '5', '6', '7', '8', '9'};
	private TrieNode root;
	private int wordCount;

	static {
		DIGIT_VALUES.put(DIGITS[0], 1);
		DIGIT_VALUES.put(DIGITS[1], 2);
		DIGIT_VALUES.put(DIGITS[2], 3);
		DIGIT_VALUES.put(DIGITS[3], 4);
		DIGIT_VALUES.put(DIGITS[4], 5);
		DIGIT_VALUES.put(DIGITS[5], 6);
		DIGIT_VALUES.put(DIGITS[6], 7);
		DIGIT_VALUES.put(DIGITS[7], 8);
		DIGIT_VALUES.put(DIGITS[8], 9);
	}

	private static class TrieNode {
		private boolean endOfWord;
		private TrieNode[] children = new TrieNode[ALPHABET_SIZE];
	}

	private TrieNode findNode(TrieNode node, String word, int index){
		if (node == null)
			return null;
		if (index == word.length())
			return node;
		char ch = word.charAt(index);
		return findNode(node.children[DIGIT_VALUES.get(ch)], word, index+1);
	}

	public void add(String word){
		root = insert(root, word, 0);
	}

	@Override
	public Iterator<String> iterator() {
		return getWordsWithPrefix("").iterator();
	}

	private TrieNode insert(TrieNode node, String word, int index){
		if (node == null){
			node = new TrieNode();
		}
		if (index == word.length()) {
			if(!node.endOfWord)
				++wordCount;
			node.endOfWord = true;
		} else {
			char ch = word.charAt(index);
			node.children[DIGIT_VALUES.get(ch)] = insert(node.children[DIGIT_VALUES.get(ch)], word, index + 1);
		}
		return node;
	}


	public Iterable<String> getWordsWithPrefix(String prefix) {
		Queue<String> queue = new LinkedList<>();
		TrieNode node = findNode(root, prefix, 0);
		collect(node, new StringBuilder(prefix), queue);
		return queue;
	}

	// depth-first walk that appends each child index as a digit to the prefix
	private void collect(TrieNode node, StringBuilder prefix, Queue<String> queue){
		if (node == null)
			return;
		if (node.endOfWord)
			queue.add(prefix.toString());
		// Slots are visited from 0 upward, so a stored string comes before its extensions and
		// lower digits come first, giving for example 12, 123, 13.
		for (int i = 0; i < ALPHABET_SIZE; i++) {
			prefix.append(i);
			collect(node.children[i], prefix, queue);
			prefix.deleteCharAt(prefix.length()-1);
		}
	}
}
