package com.dralavia.spiderwords.game;

class PieceDropRunnable implements Runnable {
    final DraggablePiece piece;
    final float targetX;
    final float targetY;

    PieceDropRunnable(DraggablePiece pieceRef, float x, float y) {
        this.piece = pieceRef;
        this.targetX = x;
        this.targetY = y;
    }

    @Override
    public void run() {
        // targetX and targetY reach dropAt in that order, as its originalTargetY and newTargetY.
        this.piece.dropAt(this.targetX, this.targetY);
    }
}
