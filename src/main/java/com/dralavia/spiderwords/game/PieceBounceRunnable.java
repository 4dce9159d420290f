package com.dralavia.spiderwords.game;

/**
 * Deferred animateBounce call with the target fixed at construction.
 */
class PieceBounceRunnable implements Runnable {
    final float targetY;
    final DraggablePiece piece;

    PieceBounceRunnable(DraggablePiece pieceRef, float targetY) {
        this.piece = pieceRef;
        this.targetY = targetY;
    }

    @Override
    public void run() {
        this.piece.animateBounce(this.targetY);
    }
}
