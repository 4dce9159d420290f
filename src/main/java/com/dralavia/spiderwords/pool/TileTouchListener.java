/*
 * Callback interface that receives the ActionType of a clicked tile.
 */
package com.dralavia.spiderwords.pool;

import com.dralavia.spiderwords.hint.ActionType;

public interface TileTouchListener {
    public void onTileClicked(ActionType actionType);
}
