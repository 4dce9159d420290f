/*
 * Animation kinds passed to onAnimationFinished; MessageAnimation reports INCORRECT_ANIMATION.
 */
package com.dralavia.spiderwords.pool;

public enum AnimationType {
    THROW_AWAY_ANIMATION,
    MOVE_DOWN_ANIMATION,
    MOVE_UP_ANIMATION,
    SHOW_CELL_ANIMATION,
    INCORRECT_ANIMATION}
