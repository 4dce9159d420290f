/*
 * Lists the three status values a WordEntry can carry.
 */
package com.dralavia.spiderwords.solver;

public enum WordStatus {
	NOT_IN_VOCABULARY,
	VOCABULARY_NOT_SOLUTION,
	SOLUTION_NOT_TURN
}
