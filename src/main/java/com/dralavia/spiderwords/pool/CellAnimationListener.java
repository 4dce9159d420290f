/*
 * Callback for animation events: implementers receive cell changes by table row and action type,
 * and finish notices by AnimationType.
 */
package com.dralavia.spiderwords.pool;

import com.dralavia.spiderwords.hint.ActionType;

public interface CellAnimationListener {
    public void onCellChanged(int tableRow, ActionType actionType);
    public void onAnimationFinished(AnimationType type);
}
