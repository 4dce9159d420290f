package com.dralavia.spiderwords.board;

class TileHideAction extends c.b.a.h.a.a.g {
    final GameScreen2 tile;

    TileHideAction(GameScreen2 tile) {
        this.tile = tile;
    }

    @Override
    protected void c(float percent) {
        super.c(percent);
        // Threshold scales with hintScale; at 1.0 percent must reach 1.1.
        if (percent >= this.tile.hintButton.hintScale * 1.1) {
            this.tile.hintButton.b(false);
        }
    }
}
