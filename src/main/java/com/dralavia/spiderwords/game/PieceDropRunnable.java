/*
 * Carries a piece, a delay and a target Y so that the delayed sequence built by scheduleDrop can
 * later call dropAt with those values.
 */
package com.dralavia.spiderwords.game;

class PieceDropRunnable implements Runnable {
    final DraggablePiece piece;
    final float delay;
    final float targetY;

    PieceDropRunnable(DraggablePiece pieceRef, float delay, float targetY) {
        this.piece = pieceRef;
        this.delay = delay;
        this.targetY = targetY;
    }

    @Override
    public void run() {
        this.piece.dropAt(this.delay, this.targetY);
    }
}
