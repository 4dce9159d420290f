package com.dralavia.spiderwords.game;

/**
 * Deferred animateBounce call with the amount fixed at construction.
 */
class PieceBounceRunnable implements Runnable {
    final float amount;
    final DraggablePiece piece;

    PieceBounceRunnable(DraggablePiece pieceRef, float size) {
        this.piece = pieceRef;
        this.amount = size;
    }

    @Override
    public void run() {
        this.piece.animateBounce(this.amount);
    }
}
