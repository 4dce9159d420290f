/*
 * Tutorial step kinds, parsed by exact name through valueOf in TrainingSession.
 */
package com.dralavia.spiderwords.training;

public enum TrainingActionType {
    SELECT_WORD,
    UNDO,
    SHOW_SILHOUETTE,
    SHOW_SILHOUETTE_ALL,
    SHOW_FIRST_LETTER,
    SHOW_ALL_LETTERS
}
