/*
 * Three cell kinds; WordBoard tags each answer tile LETTER and only shifts LETTER tiles.
 */
package com.dralavia.spiderwords.board;

public enum CellType {
    LETTER, BRICK, EMPTY;
}
